package com.ralvozo.ui.chat

import android.content.Context
import android.view.View
import android.widget.EditText
import me.welrenor.spcharedittool.emoji.EmojiManager
import me.welrenor.spcharedittool.emoji.EmojiconMenuBase

/**
 * Joins the emoji panel to the chat input.
 */
object GifTextUtil {

    /**
     * A tapped emoji replaces the input's selection (or goes in at the cursor) as its code, drawn as its image.
     */
    fun setSpEdit(emojiMenu: View, edit: EditText, context: Context) {
        (emojiMenu as EmojiconMenuBase).listener = { emojicon ->
            if (emojicon != null) {
                val start = Math.max(Math.min(edit.selectionStart, edit.selectionEnd), 0)
                val end = Math.max(Math.max(edit.selectionStart, edit.selectionEnd), 0)
                edit.text.replace(start, end, EmojiManager.getSpannableByPattern(context, emojicon.emojiText))
            }
        }
    }
}
