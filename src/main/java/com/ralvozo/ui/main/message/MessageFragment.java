package com.ralvozo.ui.main.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.utils.NotifyUtils;
import com.ralvozo.binding.FragmentMessageBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

import uni.UNI1E9A11C.R;

/**
 * The messages tab: entries for system notifications, article and course replies and feedback
 * with their unread counts, the chat conversations, and a tip to turn notifications on while they
 * are off.
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, MessageFragmentViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        binding.setAdapter(viewModel.adapter = new ConversationAdapter(viewModel.itemClickListener));
        binding.superTextView.setOnClickListener(v -> NotifyUtils.openNotifyPermissionSetting(requireContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.rootLayout.setVisibility(NotifyUtils.isNotifyPermissionOpen(requireContext()) ? View.GONE : View.VISIBLE);
    }
}
