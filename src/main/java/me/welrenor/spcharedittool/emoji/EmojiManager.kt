package me.welrenor.spcharedittool.emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import app.common.util.display.DpUtils
import uni.UNI1E9A11C.R
import java.util.regex.Pattern

/**
 * The emoji table: codes from R.array.emoji_codes, each drawn with the image at the same index of R.array.emoji_icons.
 */
object EmojiManager {
    /**
     * All emojis in table order; empty until [init].
     */
    var emojicons: List<Emojicon> = emptyList()
        private set
    private var icons: Map<String, Int> = emptyMap()
    private var pattern: Pattern? = null

    /**
     * 加载表情表
     */
    fun init(context: Context) {
        val codes = context.resources.getStringArray(R.array.emoji_codes)
        val images = context.resources.obtainTypedArray(R.array.emoji_icons)
        emojicons = codes.mapIndexed { i, code -> Emojicon(images.getResourceId(i, 0), code) }
        images.recycle()
        icons = emojicons.associate { it.emojiText to it.icon }
        pattern = Pattern.compile(emojicons.joinToString("|") { Pattern.quote(it.emojiText) })
    }

    /**
     * The text with every emoji code in it drawn as its image (an ImageSpan about 20dp square); the codes stay in the
     * text, so it is sent as it was typed.
     */
    fun getSpannableByPattern(context: Context, text: String?): CharSequence {
        val spannable = SpannableString(text ?: "")
        val pattern = pattern ?: return spannable
        val size = DpUtils.dp2px(context, 20f)
        val matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            val icon = icons[matcher.group()] ?: continue
            val drawable = context.resources.getDrawable(icon, context.theme) ?: continue
            drawable.setBounds(0, 0, size, size)
            spannable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
