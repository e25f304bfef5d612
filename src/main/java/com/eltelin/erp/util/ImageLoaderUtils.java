/*
 * Loads images into views with Glide and saves remote images to the public DCIM folder. loadImage
 * shows a loading drawable while a load runs and when it fails. Once the drawable arrives it
 * refreshes an optional PhotoViewAttacher, so zoom and pan match the new image. downloadImage
 * fetches the bytes through the app's HTTP service on an IO thread and delivers the ResponseBody
 * on the main thread. There the body is written to a new file, a toast reports the outcome and a
 * media-scan broadcast announces the file.
 */
package com.eltelin.erp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.eltelin.erp.R;
import com.eltelin.erp.http.HttpMethods;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片加载
 */
public class ImageLoaderUtils {
    /**
     * 加载Picture
     */
    public static void loadImage(Context context, ImageView iv, String uriStr, final PhotoViewAttacher attacher) {
        // A null view is rejected before any Glide request is built.
        final ImageView imageView = iv;
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context).load(uriStr).placeholder(R.drawable.loading_img).error(R.drawable.loading_img).
                into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // super puts the drawable on the view first, and only then can the
                        // attacher measure the new image.
                        super.onResourceReady(resource, animation);
                        if (attacher != null) {
                            attacher.update();  // 更新下
                        }
                    }
                });
    }

    /**
     * 下载图片
     */
    public static void downloadImage(String url, final Context context) {
        HttpMethods.getInstance().getMovieService().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network error before onNext shows the failure toast, and nothing is
                        // retried.
                        ToastUtil.show(context, "保存失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Because of observeOn above, the body is read and written to disk on the
                        // main thread.
                        saveResponse(responseBody);
                    }

                    /**
                     * 根据 ResponseBody 保存图片
                     */
                    public void saveResponse(ResponseBody body) {

                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        File file;
                        try {
                            is = body.byteStream();
                            // The result of mkdir is not checked; if the folder cannot be made,
                            // the FileOutputStream below throws an IOException, which ends in the
                            // failure toast.
                            File dic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            if (!dic.exists())
                                dic.mkdir();
                            file = new File(dic.getAbsolutePath(), ImageUtil.createFileName());
                            fos = new FileOutputStream(file);
                            // Copies in 2048-byte chunks until read returns -1 at the end of the
                            // stream.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            ToastUtil.show(context, "保存成功");
                            // Broadcasting the file URI asks the media scanner to index the new
                            // image, so it shows up in the media store.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show(context, "保存失败");
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the input
                            // still lets the output close.
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                            }

                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                            }

                        }

                    }
                });
    }
}
