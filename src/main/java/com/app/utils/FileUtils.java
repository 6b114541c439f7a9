package com.app.utils;

import com.ralvozo.ZZZJApp;

import java.io.File;

/**
 * The app's file folders and small file checks.
 */
public class FileUtils {

    /** Where voice recordings are kept. */
    public static String getFileDirPath() {
        return new File(ZZZJApp.getInstance().getFilesDir(), "audio").getAbsolutePath();
    }

    /** Where update packages are downloaded. */
    public static String getCacheDirPath() {
        return ZZZJApp.getInstance().getCacheDir().getAbsolutePath();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}
