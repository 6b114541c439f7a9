/*
 * Builds and shows the app's three AlertDialogs: a confirm box, a pay-type list and a share sheet.
 * Each method returns its dialog already shown. Clicks are forwarded to the caller's listener
 * together with the dialog, so the listener can act on it. The share sheet closes itself on cancel
 * and on every platform except "more".
 */
package com.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import uni.UNI1E9A11C.R;

/**
 * The app's confirm, pay-type and share dialogs. Listeners dismiss the dialog themselves.
 */
public class DialogUtils {

    public interface ConfirmListener {
        void onOK(AlertDialog dialog);

        void onCancel(AlertDialog dialog);
    }

    public interface PayListener {
        void onCancel(AlertDialog dialog);

        /** payType 0 is Alipay, 2 is WeChat Pay. */
        void onSelect(AlertDialog dialog, int payType);
    }

    public interface ShareListener {
        void onSelect(AlertDialog dialog, SHARE_MEDIA media);

        void onCancel(AlertDialog dialog);
    }

    /** A null title shows none; a null cancelText leaves only the OK button. */
    public static AlertDialog dialogConfirm(Context context, String title, String content, String cancelText,
                                            String okText, ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content);
        // A one-element array lets the click lambdas, built before create(), reach the dialog once
        // it exists. It is filled before show(), so no click can read null.
        AlertDialog[] dialog = new AlertDialog[1];
        builder.setPositiveButton(okText, (d, which) -> listener.onOK(dialog[0]));
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, (d, which) -> listener.onCancel(dialog[0]));
        }
        dialog[0] = builder.create();
        dialog[0].show();
        return dialog[0];
    }

    public static AlertDialog dialogPay(Activity activity, String title, PayListener listener) {
        AlertDialog[] dialog = new AlertDialog[1];
        // Maps list position to pay type: row 0 (支付宝) reports 0 and row 1 (微信支付) reports 2.
        int[] payTypes = {0, 2};
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle(title == null ? "选择支付方式" : title)
                .setItems(new String[]{"支付宝", "微信支付"}, (d, which) -> listener.onSelect(dialog[0], payTypes[which]))
                .setNegativeButton("取消", (d, which) -> listener.onCancel(dialog[0]))
                .create();
        dialog[0].show();
        return dialog[0];
    }

    /** Platform buttons, and the hidden share card that the "more" choice fills. */
    public static AlertDialog shareDialog(Activity activity, Bitmap preview, ShareListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        if (preview != null) {
            ((ImageView) view.findViewById(R.id.image_iv)).setImageBitmap(preview);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // ids and media are parallel arrays: the button at index i reports media[i], so both must
        // keep the same order and length.
        int[] ids = {R.id.share_wx, R.id.share_wx_circle, R.id.share_qq, R.id.share_qzone, R.id.share_sina,
                R.id.share_more, R.id.share_link};
        SHARE_MEDIA[] media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA, SHARE_MEDIA.MORE, SHARE_MEDIA.LINE};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a local so each click lambda keeps its own platform rather than the loop
            // index.
            SHARE_MEDIA m = media[i];
            view.findViewById(ids[i]).setOnClickListener(v -> {
                // "More" leaves the sheet open. Every other platform closes it before the listener
                // runs.
                if (m != SHARE_MEDIA.MORE) {
                    dialog.dismiss();
                }
                listener.onSelect(dialog, m);
            });
        }
        // Cancel closes the sheet first and then notifies the listener.
        view.findViewById(R.id.share_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel(dialog);
        });
        dialog.show();
        return dialog;
    }
}
