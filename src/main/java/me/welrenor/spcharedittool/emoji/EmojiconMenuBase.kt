/*
 * A LinearLayout base for emoji menus that holds a nullable listener, which takes a possibly null
 * Emojicon and stays unset until assigned; all three constructors pass straight to LinearLayout.
 */
package me.welrenor.spcharedittool.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base layout for emoji menus, holding a [listener] that receives emojicons.
 */
open class EmojiconMenuBase : LinearLayout {

    var listener: ((Emojicon?) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @SuppressLint("NewApi")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

}
