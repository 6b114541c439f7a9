package me.welrenor.spcharedittool.emoji

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.util.display.DpUtils

/**
 * The emoji panel: every emoji of [EmojiManager] in rows of [COLUMNS]; a tap hands its [Emojicon] to the listener.
 * Each cell's content description is the emoji's code.
 */
class EmojiconMenu : EmojiconMenuBase {

    constructor(context: Context) : super(context) {
        buildCells()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        buildCells()
    }

    private fun buildCells() {
        orientation = VERTICAL
        val cellHeight = DpUtils.dp2px(context, 44f)
        val padding = DpUtils.dp2px(context, 8f)
        for ((i, emojicon) in EmojiManager.emojicons.withIndex()) {
            if (i % COLUMNS == 0) {
                addView(LinearLayout(context), LayoutParams(LayoutParams.MATCH_PARENT, cellHeight))
            }
            val row = getChildAt(childCount - 1) as LinearLayout
            val cell = ImageView(context)
            cell.setImageResource(emojicon.icon)
            cell.setPadding(padding, padding, padding, padding)
            cell.contentDescription = emojicon.emojiText
            cell.setOnClickListener { listener?.invoke(emojicon) }
            row.addView(cell, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // the last row keeps the cell width of full rows
        if (childCount > 0) {
            val last = getChildAt(childCount - 1) as LinearLayout
            while (last.childCount < COLUMNS) {
                last.addView(ImageView(context), LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }

    companion object {
        const val COLUMNS = 7
    }
}
