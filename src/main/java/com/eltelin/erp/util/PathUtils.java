/*
 * Returns public external-storage folder paths, each ending in the file separator so a file name
 * can be added directly. ensureDirectory creates a folder when it is needed. The private
 * constructor throws IllegalAccessError, so no instance can be made.
 */
package com.eltelin.erp.util;

import android.os.Environment;

import java.io.File;

/**
 * 系统目录
 */
public final class PathUtils {
    private PathUtils() {
        throw new IllegalAccessError();
    }

    /**
     * 下载目录
     */
    public static String getDownloadPath() {
        String dircs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();
        // A Downloads path of /storage/x/Download becomes /storage/x/Download/.
        return dircs + File.separator;
    }

    /**
     * DCIM目录
     */
    public static String getDcimPath() {
        String dircs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath();
        return dircs + File.separator;
    }

    /**
     * 照片目录
     */
    public String getPicturesPath() {
        String dircs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath();
        return dircs + File.separator;
    }

    /**
     * 音乐目录
     */
    public String getMusicPath() {
        String dircs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                .getAbsolutePath();
        return dircs + File.separator;
    }

    /**
     * 电影目录
     */
    public String getMoviesPath() {
        String dircs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .getAbsolutePath();
        return dircs + File.separator;
    }

    /**
     * 确认目录存在
     */
    public static boolean ensureDirectory(String path) {
        // Returns true if the path already exists, even as a plain file, or if mkdirs creates it
        // along with any missing parents; it returns false if creation fails.
        File dircs = new File(path);
        boolean isExist = true;
        if (!dircs.exists()) {
            isExist = dircs.mkdirs();
        }
        return isExist;
    }

}
