// Stands in for MVVMHabit (fork) API: the data-binding fragment base class.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    public VM viewModel;
    private ProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(new OwnerLifecycleProvider(this));
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        // Only the progress dialog is dismissed here; the library's BaseFragment also unregisters
        // the view model from Messenger and unbinds the binding when its view is destroyed.
        super.onDestroyView();
        dismissDialog();
    }

    /** The layout id to bind. */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** The BR id of the view-model variable. */
    public abstract int initVariableId();

    /** By default the view model of the class's generic type, from this fragment's store. */
    public VM initViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(BaseViewModel.<VM>viewModelClass(getClass()));
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    private void registerUIChangeLiveDataCallBack() {
        viewModel.uc.startActivityEvent.observe(this, intent -> startActivity(intent));
        viewModel.uc.finishEvent.observe(this, v -> requireActivity().finish());
        viewModel.uc.onBackPressedEvent.observe(this, v -> requireActivity().onBackPressed());
        viewModel.uc.showDialogEvent.observe(this, this::showDialog);
        viewModel.uc.dismissDialogEvent.observe(this, v -> dismissDialog());
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showDialog(String title) {
        if (dialog == null) dialog = new ProgressDialog(requireContext());
        dialog.setMessage(title);
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
