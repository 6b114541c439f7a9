/*
 * Shows a curriculum log's notes as HTML in a WebView whose text-selection menu offers two
 * actions: the note action opens a bottom dialog quoting the selection and passes the typed note
 * and quote to the view model's collect, and the copy action puts the selection on the clipboard.
 * initData first restores the log from the "intent_data" argument into the view model, then
 * configures the WebView, and finally renders through setData. onDestroy detaches and destroys the
 * WebView.
 */
package com.ralvozo.ui.curriculum.catalog.catalog_note;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.shuyu.action.web.ActionSelectListener;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.binding.FragmentCatalogNoteBinding;
import com.app.utils.ClipboardUtils;
import com.app.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

import uni.UNI1E9A11C.R;

public class CatalogNoteFragment extends BaseFragment<FragmentCatalogNoteBinding, CatalogNoteViewModel> {

    /**
     * Builds a bottom-styled dialog. The quote is shown in desc_tv and later read back from that
     * view, so the quote sent is exactly the displayed text.
     */
    private void showAddNoteDialog(String quote) {
        AlertDialog.Builder build = new AlertDialog.Builder(getContext(), R.style.trans_bottom_dialog);
        build.setCancelable(true);
        View dialogContainer = getLayoutInflater().inflate(R.layout.dialog_add_note, null);
        TextView descTV = dialogContainer.findViewById(R.id.desc_tv);
        EditText noteET = dialogContainer.findViewById(R.id.note_et);

        ImageButton cancelBtn = dialogContainer.findViewById(R.id.cancel_btn);
        TextView okBtn = dialogContainer.findViewById(R.id.ok_btn);
        descTV.setText(quote);

        build.setView(dialogContainer);
        AlertDialog dialog = build.create();
        dialog.show();
        // The window is anchored to the bottom with the slide animation and stretched to full
        // width with wrap-content height.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed before validation, so an empty or whitespace-only note still
        // closes it. In that case only the input hint is toasted and nothing is sent. A non-empty
        // note is sent untrimmed.
        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (noteET.getText().toString().trim().length() == 0) {
                ToastUtils.showCustomShortW(noteET.getHint().toString());
                return;
            }
            viewModel.collect(noteET.getText().toString(), descTV.getText().toString());
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are optional. Without them curriculumLog keeps its previous value, and if that
        // is null the setData call at the end renders nothing.
        if (getArguments() != null) {
            viewModel.curriculumLog.set((CurriculumLogBean) getArguments().getSerializable("intent_data"));
        }
        // These titles are also the keys matched in the listener's switch below, so a title must
        // be changed in both places.
        List<String> actionList = new ArrayList<>();
        actionList.add("记笔记");
        actionList.add("复制");
        binding.webView.setWebViewClient(new WebViewUtils.DarkThemeWebViewClient());
        binding.webView.setActionList(actionList);
        binding.webView.linkJSInterface();

        //设置了这两个不然每次加载文章都会弹出间奏的缩放按钮
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setDisplayZoomControls(false);
        // 能够和js交互
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //和LocalStorage有关的东西
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Color 0 is fully transparent, so the page is drawn over whatever lies behind the
        // WebView.
        binding.webView.setBackgroundColor(0);
        binding.webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                // A title that matches neither case is ignored.
                switch (title) {
                    case "记笔记":
                        showAddNoteDialog(selectText);
                        break;
                    case "复制":
                        ClipboardUtils.copyText(getContext(), selectText);
                        ToastUtils.showCustomShortS("已复制");
                        break;
                }
            }
        });
        setData(viewModel.curriculumLog.get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.e("destroy");
        // The view is removed from its parent before destroy(), so the destroyed WebView no longer
        // sits in the layout.
        if (binding.webView != null) {
            binding.webView.clearHistory();
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.destroy();
        }
    }

    /**
     * Loads the notes as HTML with about:blank as the base URL and makes data the log that new
     * notes are saved against. Null data or null notes leave the current page unchanged.
     */
    public void setData(CurriculumLogBean data) {
        KLog.e("setData");
        KLog.d("setData(CurriculumLogBean " + data);
        if (data != null && data.notes != null) {
            viewModel.curriculumLog.set(data);
            binding.webView.loadDataWithBaseURL("about:blank", WebViewUtils.buildHtmlData(data.notes), "text/html", "utf-8", null);
        }
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_catalog_note;
    }
}
