/*
 * Supplies the banner's pages, one full-size zoomable PhotoView per photo, each loaded from that
 * photo's image. When a PhotoItemClickListener has been set through the chainable setListener,
 * taps on a page are forwarded with the page position and the photo.
 */
package com.ralvozo.ui.photodetails;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.photoview.PhotoView;
import com.youth.banner.adapter.BannerAdapter;
import com.ralvozo.callback.PhotoItemClickListener;
import com.ralvozo.model.PhotoModel;
import com.app.utils.ImageLoaderUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * Banner图片适配器
 */

public class PhotoDetailsAdapter extends BannerAdapter<PhotoModel, PhotoDetailsAdapter.PhotoViewHolder> {
    public PhotoItemClickListener listener;
    public PhotoDetailsAdapter(List<PhotoModel> mDatas) {
        //设置数据
        super(mDatas);
    }

    /**
     * Returns this so the call can be chained after the constructor. It only affects pages bound
     * afterwards, because onBindView checks the listener at bind time.
     */
    public PhotoDetailsAdapter setListener(PhotoItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public PhotoViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //创建布局
        PhotoView view = new PhotoView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole image to fit the page while keeping its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindView(PhotoViewHolder holder, PhotoModel data, int position, int size) {
        //加载图片
        //将ImageView ...等控件，适配到holder里面了
        ImageLoaderUtils.loadPhotoDetails(data.getImage(),holder.photoView);
        KLog.d("onReceiveValue==000===" + data.getImage());
        if (listener != null) {
            // Only the first tap in each one-second window is forwarded.
            RxView.clicks(holder.photoView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->
                    listener.onItemClick(position, data));
        }

    }

    /**
     * The PhotoView is both the holder's itemView and the stored photoView; it is held by its
     * ImageView type.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;

        public PhotoViewHolder( ImageView photoView) {
            super(photoView);
            this.photoView = photoView;

        }
    }

}
