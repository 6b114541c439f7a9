package app.common.util.display

import android.content.Context
import me.goldze.mvvmhabit.utils.ScreenUtils

/**
 * dp to pixel conversion for the current screen density.
 */
object DpUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = ScreenUtils.dip2px(context, dp)
}
