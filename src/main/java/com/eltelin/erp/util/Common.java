/*
 * Directory paths under one app folder on external storage, built once when the class loads.
 * Several constants are aliases for the same path.
 */
package com.eltelin.erp.util;

import android.os.Environment;

/**
 * 本地目录
 */
public class Common {
    /**
     * Resolved once at class load, so every derived path uses the storage location seen when
     * Common was first used.
     */
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/eltelin";
    /** 压缩后的图片 */
    public static final String COMPRESS_DIR = ROOT + "/compress";
    public static final String PATH_COMPRESS_IMG = COMPRESS_DIR;
    public static final String IMAGE_CACHE_DIR = ROOT + "/cache";
    public static final String cachePath = IMAGE_CACHE_DIR;
    /** 安装包和项目文件的下载目录 */
    public static final String DOWNLOAD_DIR = ROOT + "/download";
    public static final String DOWNLOAD_PATH = DOWNLOAD_DIR;
    public static final String FILE_DIR = DOWNLOAD_DIR;
}
