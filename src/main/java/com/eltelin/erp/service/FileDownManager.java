/*
 * Downloads the file named by the "url" param on a background thread into a temp file under
 * Common.DOWNLOAD_PATH, then renames it to its final name. The worker thread only writes bytes and
 * posts MSG_PROGRESS, MSG_FINISH or MSG_ERROR to a Handler. The Handler does the rename and calls
 * ProgressNum.onProgress with 2 while downloading, 3 when done and 1 on error, rather than with a
 * percentage. setProgressNum must be called before startDownload because the Handler calls the
 * listener without a null check. The Handler field binds to the constructing thread's Looper, so
 * the object must be built on such a thread.
 */
package com.eltelin.erp.service;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.eltelin.erp.util.Common;
import com.telrodex.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FileDownManager {

	// 以下三个参数 代表：安装包普通下载中 、下载完成、以及下载失败
	private static final int MSG_PROGRESS = 1;
	private static final int MSG_FINISH = 2;
	private static final int MSG_ERROR = -1;

	private Context context;

	downloadApkThread downloadThread;
	HashMap<String, String> params;
	double totalLength;

	private int progress = 0;

	private boolean stopped = false;

	private String fileName;
	private String savePath;

	private String tempPath;

	ProgressNum progressNum;

	public FileDownManager(Context context, Map<String, String> params) {
		this.context = context;
		// The cast means callers must pass a HashMap; any other Map implementation throws
		// ClassCastException here.
		this.params = (HashMap<String, String>) params;
		
			this.fileName = params.get("filename");

		this.savePath = Common.DOWNLOAD_PATH + "/" + fileName;
		// The temp name is "temp" glued to the file name, e.g. a filename of a.pdf gives
		// DOWNLOAD_PATH + "/tempa.pdf", so each file name gets its own temp file.
		this.tempPath = Common.DOWNLOAD_PATH + "/temp" + fileName;

		// Removing a leftover temp file makes the worker's resume offset zero for a freshly
		// constructed manager.
		if (new File(tempPath).exists()) {
			new File(tempPath).delete();
		} 
	}

	
	/**
	 * 开始下载
	 */
	public void startDownload() {

		downloadThread = null;

		if (downloadThread == null || !downloadThread.isAlive()) {
			downloadThread = new downloadApkThread();
			downloadThread.start();
		}
		
	}
	
	/**
	 * 进度回调接口
	 */
	public interface ProgressNum {
		public void onProgress(int position);
	}
	
	public void setProgressNum(ProgressNum progressNum) {
		this.progressNum = progressNum;
	}
	
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case MSG_PROGRESS:
				Log.i("TAG", "读取字节循环中的count" + progress);
				// Passes the fixed status code 2, not the percentage; progress is only logged.
				progressNum.onProgress(2) ;
				break;

			case MSG_FINISH:
				File temp = new File(tempPath);
				if (temp.exists()) {
					// The finished temp file is moved to savePath before the listener is told 3.
					temp.renameTo(new File(savePath));
				}
				progressNum.onProgress(3); 
				break;

			case MSG_ERROR:
				progressNum.onProgress(1);
				ToastUtil.showToast(context, "下载出错");
				break;

			}
		}

	};

	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				//判断SD卡是否存在，并且是否具有读写权限
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// 临时文件
					File f = new File(tempPath);
					// Resume offset: bytes already in the temp file, used both as the seek
					// position and as the starting running total.
					int startIndex = (int) f.length();
					URL url = new URL(params.get("url"));
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Accept-Encoding", "identity");

					// Server-declared length in bytes; it is the denominator of every percentage
					// below.
					totalLength= conn.getContentLength();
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
							// count is the next percent threshold and rises by one per report, so
							// at most one MSG_PROGRESS is posted per read. E.g. with totalLength
							// 1,000,000 and offset 0, the first read (total 1024, 0.1%) passes
							// threshold 0; the next report waits for 1%, reached after the tenth
							// read at total 10,240.
							if (((float) total / totalLength) * 100 >= count) {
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
							if (stopped) {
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
				// Failures reach the listener as code 1, plus a toast, both on the Handler's
				// thread.
				handler.sendEmptyMessage(MSG_ERROR);
				e.printStackTrace();

			} catch (IOException e) {
				handler.sendEmptyMessage(MSG_ERROR);
				e.printStackTrace();
			}
		}
	}

}
