// Stand-in for Android-PickerView's OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A single-choice list of the first-level options (items shown with toString(), the select option checked at
 * first); the submit button reports the checked position. Only the first level is offered: options2/options3 are
 * always reported as 0. In a test: ShadowAlertDialog.getLatestAlertDialog(), shadowOf(dialog).clickOnItem(i), then
 * dialog.getButton(BUTTON_POSITIVE).performClick().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private int checked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
    }

    @Override
    protected void buildDialog(AlertDialog.Builder builder) {
        int count = options1Items == null ? 0 : options1Items.size();
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = options1Items.get(i) + (mPickerOptions.labels[0] == null ? "" : mPickerOptions.labels[0]);
        }
        checked = Math.max(0, Math.min(mPickerOptions.option1, count - 1));
        builder.setSingleChoiceItems(labels, count == 0 ? -1 : checked, (d, which) -> checked = which);
    }

    @Override
    public void returnData() {
        if (options1Items != null && !options1Items.isEmpty() && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(checked, 0, 0, submitView());
        }
        dismiss();
    }
}
