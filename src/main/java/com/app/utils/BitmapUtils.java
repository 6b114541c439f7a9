/*
 * Renders a view into a bitmap by handing it to the mvvmhabit ImageUtils helper.
 */
package com.app.utils;

import android.graphics.Bitmap;
import android.view.View;

import me.goldze.mvvmhabit.utils.ImageUtils;

public class BitmapUtils {

    public static Bitmap getBitmapFromView(View view) {
        return ImageUtils.getBitmapFromView(view);
    }
}
