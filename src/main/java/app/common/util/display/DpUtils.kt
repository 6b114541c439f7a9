package app.common.util.display

import android.content.Context

/**
 * dp to pixel conversion for the current screen density.
 */
object DpUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
