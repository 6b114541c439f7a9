/*
 * Puts plain text on the system clipboard, replacing whatever clip was there before.
 */
package com.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is built with a null label; only the text is set.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
