/*
 * Holds the photo list and the current photo index that PhotoDetailsActivity fills from its intent
 * and then reads for the pager title and for downloads.
 */
package com.ralvozo.ui.photodetails;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ralvozo.model.PhotoModel;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class PhotoDetailsViewModel extends BaseViewModel {
    public ObservableList<PhotoModel> photos = new ObservableArrayList<>();
    //当前所在图片的位置
    public int position;

    public PhotoDetailsViewModel(@NonNull Application application) {
        super(application);
    }
}
