/*
 * Downloads an app update package in the background and shows its progress in a custom
 * notification. It broadcasts the percentage to the app and installs the package once it
 * validates. showNotification prepares the notification builder and starts a worker thread. The
 * worker streams bytes into one fixed temp file and posts MSG_PROGRESS, MSG_FINISH or MSG_ERROR to
 * a Handler, which updates the notification, sends "app_up_num" broadcasts, renames the file and
 * installs it. A receiver for "CANCEL_BROADCAST" toggles the paused flag the worker checks after
 * each chunk. The Handler binds to the constructing thread's Looper.
 */
package com.eltelin.erp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UpdateManager {

	// 以下三个参数 代表：安装包普通下载中 、下载完成、以及下载失败
	private static final int MSG_PROGRESS = 1;
	private static final int MSG_FINISH = 2;
	private static final int MSG_ERROR = -1;

	/**
	 * A fixed temp name, so every download shares one temp file whatever fileName is.
	 */
	private String TEMP_NAME = "temp.apk";

	private Context context;

	private NotificationManager notificationManager;
	NotificationCompat.Builder notificationBuilder;

	downloadApkThread downloadThread;
	HashMap<String, String> params;
	double totalLength;

	private int progress = 0;

	private boolean paused = false;

	private String fileName;
	private String savePath;

	private String tempPath;

	int NOTIFICATION_ID = 90;

	MyApplication app;
	public UpdateManager(Context context, Map<String, String> params, MyApplication app) {
		this.context = context;
		this.params = (HashMap<String, String>) params;
		this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

		this.fileName = params.get("filename");

		this.savePath = Common.DOWNLOAD_PATH + "/" + fileName;
		this.tempPath = Common.DOWNLOAD_PATH + "/" + TEMP_NAME;

		// A stale temp file is deleted and a missing one is created empty; either way the first
		// download begins at offset 0.
		if (new File(tempPath).exists()) {
			new File(tempPath).delete();
		} else {
			try {
				new File(tempPath).createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("CANCEL_BROADCAST");
		// Registered on the application context, so the receiver is not tied to the lifetime of
		// the context passed in.
		context.getApplicationContext().registerReceiver(cancelReceiver, iFilter);
		this.app=app;
	}

	public void showNotification() {
		notificationBuilder = new NotificationCompat.Builder(context);
		// The builder must exist before any MSG_PROGRESS arrives, since updateNotification uses
		// it; this method creates it and only then starts the download.
		notificationBuilder.setWhen(System.currentTimeMillis()).setContentIntent(getContentIntent(0)).setPriority(4).setOngoing(false).setSmallIcon(R.drawable.ic_launcher);
		startDownload();
	}
	
	private void updateNotification(String text, int type) {
		// 更新通知栏
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification_layout);
		
		Intent intent = new Intent();
		intent.setAction("CANCEL_BROADCAST");
		PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		contentView.setTextViewText(R.id.tv_progress, text);
		// The bar's maximum is 100, so progress is read as the whole-number percentage set by the
		// worker.
		contentView.setProgressBar(R.id.progressbar, 100, progress, false);
		
			notificationBuilder.setContent(contentView).setContentIntent(getContentIntent(0)).setTicker("ERP更新");
			
			
			Notification notification = notificationBuilder.build();
			notification.contentView = contentView;		
			notificationManager.notify(NOTIFICATION_ID, notification);
	}
	
	/**
	 * 开始下载
	 */
	private void startDownload() {

		downloadThread = null;

		if (downloadThread == null || !downloadThread.isAlive()) {
			
		
			downloadThread = new downloadApkThread();
			downloadThread.start();
		}
		
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case MSG_PROGRESS:
				// Marks the update incomplete while bytes are still arriving.
				app.setUpdateComplete(false);  
				updateNotification("正在下载：" + progress + "% ", 1);
				 // Listeners of "app_up_num" get type true with num as the percentage here; the
				 // error case sends type false with no num.
				 Intent intent = new Intent();
		         intent.putExtra("type", true);
		         // 传进数字
		         intent.putExtra("num", progress);
		         // 意图的name
		         intent.setAction("app_up_num");
		         context.sendBroadcast(intent);
				break;

			case MSG_FINISH:
				notificationManager.cancel(NOTIFICATION_ID);
				File temp = new File(tempPath);
				if (temp.exists()) {
					temp.renameTo(new File(savePath));
				}
				// A package that passes Util.isApkValid is installed and the app flagged complete.
				// Otherwise the renamed file is deleted and a new worker starts, beginning at
				// offset 0 because the temp file was moved away.
				if (Util.isApkValid(context, savePath)) {
					Util.installApk(context, new File(savePath));
					app.setUpdateComplete(true);
				} else {
					if (new File(savePath).exists()) {
						new File(savePath).delete();
					}
					startDownload();
				}
				break;

			case MSG_ERROR:
				notificationManager.cancel(NOTIFICATION_ID);
				Intent intent1 = new Intent();
				intent1.putExtra("type", false);
				intent1.setAction("app_up_num");
				context.sendBroadcast(intent1);
				break;

			}
		}

	};

	public PendingIntent getContentIntent(int intent) {
		// The int argument becomes the PendingIntent flags; request code 1 and an empty Intent are
		// used.
		return PendingIntent.getActivity(context, 1, new Intent(), intent);

	}  

	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {

				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// 临时文件
					File f = new File(tempPath);
					// Seek position and starting total; after a pause it equals the bytes already
					// written to temp.apk.
					int startIndex = (int) f.length();
					URL url = new URL(params.get("url"));
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Accept-Encoding", "identity");

					// Server-declared length in bytes, the denominator of every percentage below.
					totalLength = conn.getContentLength();
					conn.connect();
					// Any 2xx status counts as success; any other code posts MSG_ERROR.
					if (conn.getResponseCode() / 100 == 2) {
						InputStream is = conn.getInputStream();
						RandomAccessFile accessFile = new RandomAccessFile(tempPath, "rw");
						accessFile.seek(startIndex);

						double count = (double) (startIndex / totalLength);

						if (!f.exists()) {
							f.mkdir();
						}
					
						byte[] buffer = new byte[1024];
						int len = 0;
						int total = startIndex;   
						while (true) {
							len = is.read(buffer, 0, 1024);
							total += len;
							double tmp = ((float) total / totalLength) * 100;
							// count is the next whole percent to report and rises by one per
							// report, so at most one MSG_PROGRESS goes out per 1024-byte read,
							// about one per percent on large files.
							if (((float) total / totalLength) * 100 >= count) {
								Log.i("TAG", "读取字节循环中的count" + tmp);
								count = count + 1;
								progress = (int) (((float) total / totalLength) * 100);
								handler.sendEmptyMessage(MSG_PROGRESS);
							}

							// read returns -1 at end of stream, which posts MSG_FINISH and leaves
							// the loop without writing.
							if (len <= 0) {
								handler.sendEmptyMessage(MSG_FINISH);
								break;
							}
							accessFile.write(buffer, 0, len);
							// Pausing stops this thread after the current chunk is written; the
							// file and connection are then closed, and resuming runs a new thread
							// via startDownload.
							if (paused) {
								break;
							}
						}

						accessFile.close();
						is.close();
						conn.disconnect();
					} else {
						handler.sendEmptyMessage(MSG_ERROR);
					}
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(MSG_ERROR);
			} catch (IOException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(MSG_ERROR);
			}
		}
	}
	
	BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each broadcast flips paused. The first one shows "开始" and stops the worker after its
			// current chunk. The next one shows "暂停" and starts a fresh worker.
			if(intent.getAction().equals("CANCEL_BROADCAST")){
				if(!paused){
					paused = true;
					updateNotification("开始", 0);
				} else {
					paused = false;
					updateNotification("暂停", 0);
					startDownload();
				}
			}
		}
	};
	
}
