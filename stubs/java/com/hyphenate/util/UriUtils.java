// Stand-in for Hyphenate EM chat (com.hyphenate.util.UriUtils).
package com.hyphenate.util;

import android.net.Uri;

import java.io.File;

public class UriUtils {
    /** A string with a scheme (content://, file://) is parsed as it is; a plain path becomes a file Uri. */
    public static Uri getLocalUriFromString(String path) {
        if (path == null) return null;
        if (path.contains("://")) return Uri.parse(path);
        return Uri.fromFile(new File(path));
    }
}
