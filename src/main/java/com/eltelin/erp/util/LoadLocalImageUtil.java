/*
 * Shows local images through the application's shared image loader. Each method puts a URI scheme
 * (file, assets, drawable or content) in front of a path or a resource id. One synchronized,
 * lazily created instance is shared, and it holds no state.
 */
package com.eltelin.erp.util;

import android.widget.ImageView;

import com.eltelin.erp.MyApplication;

public class LoadLocalImageUtil {

    private static LoadLocalImageUtil instance = null;

    private LoadLocalImageUtil() {
    }

    public static synchronized LoadLocalImageUtil getInstance() {
        if (instance == null) {
            instance = new LoadLocalImageUtil();
        }
        return instance;
    }

    /**
     * 显示文件
     *
     * @param localPath 文件路径
     * @param imageView 图片视图
     */
    public void displayFile(String localPath, ImageView imageView) {
        String path = "file://" + localPath;
        MyApplication.getImageLoader().displayImage(path, imageView);
    }

    /**
     * 显示资产
     *
     * @param localPath 文件路径
     * @param imageView 图片视图
     */
    public void displayAsset(String localPath, ImageView imageView) {
        String path = "assets://" + localPath;
        MyApplication.getImageLoader().displayImage(path, imageView);
    }

    /**
     * 显示drawable
     *
     * @param resId 资源ID
     * @param imageView 图片视图
     */
    public void displayDrawable(int resId, ImageView imageView) {
        String path = "drawable://" + resId;
        MyApplication.getImageLoader().displayImage(path, imageView);
    }

    /**
     * 显示content
     *
     * @param localPath 内容路径
     * @param imageView 图片视图
     */
    public void displayContent(String localPath, ImageView imageView) {
        String path = "content://" + localPath;
        MyApplication.getImageLoader().displayImage(path, imageView);
    }
}
