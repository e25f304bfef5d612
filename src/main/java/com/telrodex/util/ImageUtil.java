/*
 * Builds file names for saved and compressed pictures and turns a Uri into a filesystem path. For
 * a file Uri the path is returned directly. For other Uris the content resolver is queried for the
 * data column, and failing that the content is copied into the cache directory and the copy's path
 * is returned. The remaining methods are aliases of createImageName or getPathFromUri.
 */
package com.telrodex.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片文件名与Uri路径
 */
public class ImageUtil {
    /** 保存到相册的图片名 */
    public static String createFileName() {
        // One-second resolution, so two calls within the same second give the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /** 压缩后图片的文件名 */
    public static String createImageName() {
        // nanoTime is not a wall-clock time, but it keeps names distinct between calls.
        return "compress_" + System.nanoTime() + ".jpg";
    }

    /**
     * Despite the names, this method and the next two each return a fresh compressed-image file
     * name.
     */
    public static String getCompressSize() {
        return createImageName();
    }

    public static String getCompressOptions() {
        return createImageName();
    }

    public static String getCompressOption() {
        return createImageName();
    }

    /** Uri对应的文件路径；没有路径的内容复制到缓存目录 */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Base name for the cache copy when the provider offers no display name.
        String name = "file";
        // A null projection asks for every column; if query returns null, the code goes straight
        // to copying.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // A non-null data column is returned as it stands.
                    if (data >= 0 && cursor.getString(data) != null) {
                        return cursor.getString(data);
                    }
                    int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (displayName >= 0 && cursor.getString(displayName) != null) {
                        name = cursor.getString(displayName);
                    }
                }
            } finally {
                // finally also closes the cursor on the early return above.
                cursor.close();
            }
        }
        // The nanoTime prefix stops repeated copies of content with the same display name from
        // overwriting each other; the copies are not deleted here.
        File copy = new File(context.getCacheDir(), System.nanoTime() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // Any IO or runtime failure, a null input stream included, gives null instead of a
            // path.
            return null;
        }
        return copy.getAbsolutePath();
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }
}
