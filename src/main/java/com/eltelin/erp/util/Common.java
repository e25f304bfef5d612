package com.eltelin.erp.util;

import android.os.Environment;

/**
 * 本地目录
 */
public class Common {
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/eltelin";
    /** 压缩后的图片 */
    public static final String COMPRESS_DIR = ROOT + "/compress";
    public static final String PATH_COMPRESS_IMG = COMPRESS_DIR;
    public static final String IMAGE_CACHE_DIR = ROOT + "/cache";
    public static final String cachePath = IMAGE_CACHE_DIR;
    /** 安装包下载 */
    public static final String DOWNLOAD_DIR = ROOT + "/download";
    public static final String DOWNLOAD_PATH = DOWNLOAD_DIR;
    /** 项目文件下载 */
    public static final String FILE_DIR = ROOT + "/file";
}
