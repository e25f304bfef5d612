/*
 * Stands in for the media store in these tests: addPicture writes real JPEG files and records
 * their paths in PICTURES, and query returns those paths as rows of the DATA column.
 */
package com.eltelin.erp.photo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The device's pictures, as the host's media store answers them, for the tests. */
public class DeviceMedia extends ContentProvider {
    /**
     * Static and shared by all tests in the run, so each caller clears it before adding pictures;
     * the order of the list is the order of the rows.
     */
    public static final List<String> PICTURES = new ArrayList<>();

    /** Writes a small picture file and adds it to the media store. */
    public static String addPicture(File dir, String name) {
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes a real 40×30 JPEG so that image decoding works; an IOException becomes an
            // AssertionError and fails the test.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        PICTURES.add(file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Ignores the URI, projection and selection: any image id gives every recorded path, one
        // row each in the order added.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String picture : PICTURES) {
            cursor.addRow(new Object[]{picture});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
