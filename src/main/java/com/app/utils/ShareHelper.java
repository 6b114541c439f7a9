/*
 * Shows a share dialog for a page and routes the chosen target. Social platforms get a web link
 * card sent through the share SDK. The "more" option fills a card inside the dialog with a title,
 * description, picture and a QR code of the link, and that card can be saved as a PNG. The
 * link-copy option puts the URL on the clipboard. Saving asks for storage permission at runtime
 * before the card bitmap is written. The optional UMShareListener is read each time an event
 * fires, so it may be set before or after share is called.
 */
package com.app.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import uni.UNI1E9A11C.R;

public class ShareHelper {
    /**
     * RxPermissions is built from this activity, which is why it must be a FragmentActivity.
     */
    FragmentActivity activity;
    UMShareListener shareListener;

    public ShareHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for both storage permissions, then writes the bitmap under a name made unique by the
     * current time in milliseconds. The write runs in the permission callback, after this method
     * has already returned. A null bitmap is only logged, and an exception while saving is logged
     * without any toast.
     */
    private void saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            KLog.e("bitmap 空 保存图片失败");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) { // 申请成功
                try {
                    boolean res = ImageUtils.saveBitmap(activity, "jzzj_s_a_" + System.currentTimeMillis() + ".png", bitmap);
                    if (res)
                        ToastUtils.showCustomShortS("已保存");
                    else
                        ToastUtils.showCustomShortE("保存失败");
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                }
            } else {
                ToastUtils.showCustomShortW("无存储权限");
            }
        });
    }

    /**
     * Shows the same confirmation toast as the dialog's link-copy option.
     */
    public void copy(String text) {
        ClipboardUtils.copyText(activity, text);
        ToastUtils.showCustomShortS("已复制");
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public ShareHelper setUmShareListener(UMShareListener umShareListener) {
        this.shareListener = umShareListener;
        return this;
    }

    /**
     * The dialog preview is captured from bitmapView when share is called, not when a target is
     * picked. url drives both the platform share and the QR code, while imageUrl is used only for
     * the card inside the dialog.
     */
    public void share(View bitmapView, String url, String imageUrl, String title, String desc) {
        DialogUtils.shareDialog(
                this.activity,
                BitmapUtils.getBitmapFromView(bitmapView),
                new DialogUtils.ShareListener() {
                    @Override
                    public void onSelect(AlertDialog alertDialog, SHARE_MEDIA media) {
                        // Targets not listed here fall to default and do nothing.
                        switch (media) {
                            case WEIXIN:
                            case WEIXIN_CIRCLE:
                            case QQ:
                            case QZONE:
                            case SINA:
                                share(media, url, title, desc);
                                break;
                            case MORE:
                                // Reveals the card and fills it; title and description go through
                                // fixNullStr before they are displayed.
                                alertDialog.findViewById(R.id.card_v).setVisibility(View.VISIBLE);
                                ((TextView) alertDialog.findViewById(R.id.title_tv)).setText(StringUtils.fixNullStr(title));
                                ((TextView) alertDialog.findViewById(R.id.desc_tv)).setText(StringUtils.fixNullStr(desc));
                                ImageLoaderUtils.loadPhotoDetails(imageUrl, (ImageView) alertDialog.findViewById(R.id.image_iv));
                                Bitmap bm = QrCodeUtils.createQRCodeBitmap(url);
                                // If QR generation returns null, the QR view keeps whatever it
                                // showed before.
                                if (bm != null)
                                    ((ImageView) alertDialog.findViewById(R.id.qr_code_iv)).setImageBitmap(bm);
                                // A new click listener is attached each time MORE is picked,
                                // replacing the earlier one.
                                alertDialog.findViewById(R.id.save_tv).setOnClickListener(v -> {
                                    // The save button is hidden while card_v is captured and shown
                                    // again right after. The capture happens at once, but
                                    // saveImage finishes later, after the dialog has been
                                    // dismissed.
                                    alertDialog.findViewById(R.id.save_tv).setVisibility(View.GONE);
                                    Bitmap bitmap = ImageUtils.getBitmapFromView(alertDialog.findViewById(R.id.card_v));
                                    saveImage(bitmap);
                                    alertDialog.findViewById(R.id.save_tv).setVisibility(View.VISIBLE);
                                    alertDialog.dismiss();
                                });
                                break;
                            case LINE:
                                ClipboardUtils.copyText(activity, url);
                                ToastUtils.showCustomShortS("已复制");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCancel(AlertDialog alertDialog) {

                    }
                }
        );
    }

    /**
     * Builds a web link share that uses the launcher icon as its thumbnail. An empty or null title
     * or description is replaced by the app name.
     */
    public void share(SHARE_MEDIA share_media, String url, String title, String desc) {

        UMWeb web = new UMWeb(url);
        web.setTitle(StringUtils.isEmpty(title) ? activity.getString(R.string.app_name) : title);
        web.setDescription(StringUtils.isEmpty(desc) ? activity.getString(R.string.app_name) : desc);
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (shareListener != null) shareListener.onStart(share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (shareListener != null) shareListener.onResult(share_media);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (shareListener != null) shareListener.onError(share_media, throwable);

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (shareListener != null) shareListener.onCancel(share_media);
                    }
                })
                .share();
    }
}
