/*
 * Draws a horizontal row of page-indicator dots, each an ImageView centred inside a square
 * RelativeLayout cell. init builds the row with the first dot selected, the selectTo overloads
 * swap the selected and default images as pages change, and updateIndicator shows, hides or
 * appends dots to match a new page count. Every dot shares the two bitmaps held in fields; they
 * are recycled on detach and decoded again on the next attach, where each dot is remapped by the
 * identity of its old bitmap.
 */
package me.welrenor.spcharedittool.emoji

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import uni.UNI1E9A11C.R
import app.common.util.display.DpUtils
import java.util.ArrayList

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class EmojiconIndicatorView @JvmOverloads constructor(mContext: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, set, defStyleAttr) {
    private val mContext: Context = mContext

    /**
     * 画小圆点
     */
    private var selected_bitmap: Bitmap = BitmapFactory.decodeResource(mContext.resources, R.mipmap.common_emoj_dot_selected)
    private var default_bitmap: Bitmap= BitmapFactory.decodeResource(mContext.resources, R.mipmap.common_emoj_dot_unselected)
    /**
     * 定义一个数组，用来存放生成的圆点view
     */
    private var dotsImageArray: MutableList<ImageView> = ArrayList()

    /**
     * 小圆点的大小
     */
    private var dotSize: Int = 0

    init {
        this.gravity = Gravity.CENTER_HORIZONTAL
        // dotSize is 12dp in pixels and is used for both width and height of each cell, so every
        // cell is square.
        dotSize = DpUtils.dp2px(this.context, 12f)
    }

    /**
     * 设置圆点view的个数
     *
     * @param size
     */
    fun init(size: Int) {
        // page counts dots added so far; with size 3 the loop runs for pages 0, 1 and 2, and only
        // page 0 gets the selected image. Any size of 0 or less adds nothing, and a second call
        // appends further dots.
        var page = 0
        // 动态生成圆点图片view，并把它放入数组里
        if (size > 0) {
            while (true) {
                val bg_rl = RelativeLayout(mContext)
                val bg_params = LinearLayout.LayoutParams(dotSize, dotSize)

                val dot_params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dot_params.addRule(RelativeLayout.CENTER_IN_PARENT)
                val imageView = ImageView(mContext)
                if (page == 0) {
                    imageView.setImageBitmap(selected_bitmap)
                    bg_rl.addView(imageView, dot_params)
                } else {
                    imageView.setImageBitmap(default_bitmap)
                    bg_rl.addView(imageView, dot_params)
                }
                addView(bg_rl, bg_params)
                dotsImageArray.add(imageView)
                if (++page >= size) break
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A previous detach recycled these bitmaps, so they must be decoded again before the dots
        // can draw.
        if (selected_bitmap.isRecycled || default_bitmap.isRecycled) {
            val oldSelected = selected_bitmap
            selected_bitmap = BitmapFactory.decodeResource(mContext.resources, R.mipmap.common_emoj_dot_selected)
            default_bitmap = BitmapFactory.decodeResource(mContext.resources, R.mipmap.common_emoj_dot_unselected)
            for (dot in dotsImageArray) {
                val bmp = (dot.drawable as? BitmapDrawable)?.bitmap
                // A dot that held the old selected bitmap keeps the selected state; every other
                // dot gets the default image.
                dot.setImageBitmap(if (bmp === oldSelected) selected_bitmap else default_bitmap)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The dots still point at these recycled bitmaps until onAttachedToWindow replaces them.
        selected_bitmap.recycle()
        default_bitmap.recycle()
    }

    /**
     * 滑动viewpager到新的页面后，圆点要做相应的动画
     *
     * @param page
     */
    fun selectTo(page: Int) {
        // Resets every dot, then marks one; page must be a valid index into dotsImageArray.
        for (myImage in dotsImageArray) {
            myImage.setImageBitmap(default_bitmap)
        }
        dotsImageArray[page].setImageBitmap(selected_bitmap)
    }

    /**
     * 刷新圆点个数
     *
     * @param count
     */
    fun updateIndicator(count: Int) {
        // Hiding the parent cell with GONE as well removes its space from the row; with 4 dots and
        // count 2, dots 0 and 1 show and dots 2 and 3 are gone.
        for (i in 0..dotsImageArray.size-1) {
            // 显示前count个小圆点，隐藏其余的
            if (i < count) {
                dotsImageArray[i].visibility = View.VISIBLE
                (dotsImageArray[i].parent as View).visibility = View.VISIBLE
            } else {
                dotsImageArray[i].visibility = View.GONE
                (dotsImageArray[i].parent as View).visibility = View.GONE
            }
        }
        if (count > dotsImageArray.size) {
            // With 3 dots and count 5, addcount is 2 and the loop appends two unselected dots.
            val addcount = count - dotsImageArray.size
            if (addcount > 0) {
                var page = 0
                while (true) {
                    val bg_rl = RelativeLayout(mContext)
                    val bg_params = LinearLayout.LayoutParams(dotSize, dotSize)

                    val dot_params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dot_params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    val imageView = ImageView(mContext)
                    imageView.setImageBitmap(default_bitmap)
                    page++
                    bg_rl.addView(imageView, dot_params)
                    // new dots fall within count, so show them
                    bg_rl.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                    addView(bg_rl, bg_params)
                    dotsImageArray.add(imageView)
                    if (addcount <= page) break
                }
            }
        }
    }

    /**
     * 滑动viewpager成第二个到第一个页面的动画
     *
     * @param page1
     * @param page2
     */
    fun selectTo(page1: Int, page2: Int) {
        // Only these two dots change, so the correct result depends on page1 being the currently
        // selected dot; both indices must exist.
        val im1 = dotsImageArray[page1]
        val im2 = dotsImageArray[page2]
        im1.setImageBitmap(default_bitmap)
        im2.setImageBitmap(selected_bitmap)
    }
}
