/*
 * Reports and clears the image disk cache that Glide keeps for the app. The size comes from
 * walking the cache directory recursively and is then written as text; clearing runs on a newly
 * started thread.
 */
package com.ralvozo.glide;

import com.bumptech.glide.Glide;
import com.ralvozo.ZZZJApp;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's disk cache.
 */
public class GlideCacheManager {
    private static final GlideCacheManager instance = new GlideCacheManager();

    public static GlideCacheManager getInstance() {
        return instance;
    }

    /** The disk cache size as text, e.g. "1.5MB". */
    public String getCacheSize() {
        return formatSize(folderSize(Glide.getPhotoCacheDir(ZZZJApp.getInstance())));
    }

    /** Clears the disk cache; Glide needs this off the main thread. */
    public void clearImageDiskCache() {
        new Thread(() -> Glide.get(ZZZJApp.getInstance()).clearDiskCache()).start();
    }

    /**
     * Returns 0 for a null or missing path and for a directory whose listing fails; a file adds
     * its length, and a directory adds the sum of its children.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + ".0Byte";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        // Divides by 1024 until the value drops below 1024 or the unit reaches GB: 1536000 bytes
        // becomes 1500.0 KB, then about 1.46 MB, printed "1.5MB"; 512 bytes never gets here and
        // prints "512.0Byte".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.1f%s", size, units[unit]);
    }
}
