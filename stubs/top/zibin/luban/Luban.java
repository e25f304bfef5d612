package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the app's copy of Luban (image compression; not served by any registry): scales the picture down
 * so that its longer side is at most 1280 px (THIRD_GEAR) and writes it as JPEG, quality 60, to the cache
 * directory under the given file name; reports start, then the compressed file or the error.
 */
public class Luban {
    public static final int THIRD_GEAR = 3;
    private static final int MAX_SIDE = 1280;

    private final File cacheDir;
    private File source;
    private String filename;
    private CheckInterface listener;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context, File cacheDir) {
        return new Luban(cacheDir);
    }

    public Luban load(File file) {
        source = file;
        return this;
    }

    public Luban setFilename(String name) {
        filename = name;
        return this;
    }

    public Luban putGear(int gear) {
        return this;
    }

    public Luban setCompressListener(CheckInterface listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        listener.onCompressStart();
        try {
            listener.onCompressSuccess(compress());
        } catch (IOException | RuntimeException e) {
            listener.onCompressError(e);
        }
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File target = new File(cacheDir, filename);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return target;
    }

    public interface CheckInterface {
        void onCompressStart();

        void onCompressSuccess(File file);

        void onCompressError(Throwable e);
    }
}
