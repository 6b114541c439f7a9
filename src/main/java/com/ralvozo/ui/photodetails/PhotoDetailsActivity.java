/*
 * Shows a full-screen pager of photos passed in through the intent and saves the photo on screen
 * to shared storage. initData copies the serializable photo list and the start index from the
 * extras into the view model, gives the list to the banner adapter, keeps an "n/total" title in
 * step with page changes, and finally jumps to the start index without animation. The download
 * button first requests storage read and write permissions. Only when they are granted does
 * downImage fetch the current page's image through DownLoadManager and, on success, ask for the
 * saved file to be scanned into the gallery.
 */
package com.ralvozo.ui.photodetails;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.listener.OnPageChangeListener;
import com.ralvozo.binding.PhotoDetailsBinding;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.model.PhotoModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import uni.UNI1E9A11C.R;

public class PhotoDetailsActivity extends BaseActivity<PhotoDetailsBinding, PhotoDetailsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //恢复被推迟的转场动画
        supportStartPostponedEnterTransition();
        return R.layout.activity_photo_details;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setColor(this, Color.parseColor("#000000"), 255);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        //获得传递过来的数据
        viewModel.photos.addAll((List<PhotoModel>) getIntent().getExtras().getSerializable("intent_data"));
        // The extras must hold a non-empty List of PhotoModel under "intent_data", because get(0)
        // reads the first photo right after the list is copied in.
        KLog.d("onReceiveValue==" + viewModel.photos.get(0).toString());
        viewModel.position = getIntent().getExtras().getInt("position", 0);
        //addBannerLifecycleObserver(this)将轮播图与本页面绑定生命周期
        binding.banner.addBannerLifecycleObserver(this).setAdapter(new PhotoDetailsAdapter(viewModel.photos));
        // The addition runs left to right before the string join, so start index 0 with 5 photos
        // shows "1/5".
        binding.titleText.setText(viewModel.position + 1 + "/" + viewModel.photos.size());
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes are 0-based and the title is 1-based: selecting page 2 of 5 shows
                // "3/5".
                binding.titleText.setText(position + 1 + "/" + viewModel.photos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //下载按钮
        binding.backButton.setOnClickListener(v -> {
            // Nothing is downloaded when the permissions are refused; the request simply ends
            // without a message.
            new RxPermissions(PhotoDetailsActivity.this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(grant -> {
                        if (grant) {
                            // The photo is chosen by the banner's current item, so the saved image
                            // is the one on screen.
                            downImage(viewModel.photos.get(binding.banner.getCurrentItem()));
                        }
                    });
        });
        //滑到指定位置
        binding.banner.setCurrentItem(viewModel.position,false);
    }

    private void downImage(PhotoModel data) {
        // The millisecond timestamp in the name keeps repeated saves from overwriting each other,
        // for example enjoy_<millis>.png.
        String fileName = "enjoy_" + System.currentTimeMillis() + ".png";
        String savePath;
        // The "xiaomi" check is case-sensitive while the Huawei check ignores case. Both brands
        // save into DCIM/Camera, and every other brand saves into the DCIM root.
        if (Build.BRAND.equals("xiaomi")) { // 小米手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else if (Build.BRAND.equalsIgnoreCase("Huawei")) { // 华为手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else { // 其他手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        // This is the same path that ProgressCallBack receives as savePath plus fileName, so
        // onSuccess scans exactly the file that was written.
        String filePath = savePath + fileName;
        // Any value starting with "http", including https, is used as is. Any other value is
        // treated as relative and prefixed with ApiConfig.baseUrl.
        String url = data.getImage().startsWith("http") ? data.getImage() :  ApiConfig.baseUrl + data.getImage();
        DownLoadManager.getInstance().load(url, new ProgressCallBack(savePath, fileName) {

            @Override
            public void onError(Throwable e) {
                // Failures are only logged and shown as a toast; nothing is retried.
                KLog.e("--error---" + e.getMessage());
                ToastUtils.showShort("保存失败");
            }

            @Override
            public void onSuccess(Object t) {
                //刷新系统相册
                ImageUtils.scanPhoto(PhotoDetailsActivity.this, filePath);
                // The gallery scan happens before the success toast, so the photo can appear in
                // the gallery as soon as the user is told.
                ToastUtils.showShort("保存成功");
            }

            @Override
            public void progress(long progress, long total) {

            }

        });
    }
}
