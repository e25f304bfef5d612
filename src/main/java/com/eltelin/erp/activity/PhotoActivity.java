/*
 * Gets an image file path for its caller, taken either from the camera or from the gallery, and
 * optionally cropped in ClipImageActivity. onCreate reads the type extra (1 for camera, 0 for
 * gallery) and the if-shear flag, then starts the matching sub-activity. onActivityResult follows
 * each reply by its request code. The final path is returned under imagePhoto with RESULT_OK and
 * the activity finishes; a step that does not return RESULT_OK finishes it without setting a
 * result. imagePath carries the camera's output file from capture to the result handler.
 */
package com.eltelin.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.telrodex.util.ImageUtil;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

public class PhotoActivity extends Activity {
	/**
	 * Request codes for the three sub-activities, matched in onActivityResult.
	 */
	private static final int REQUEST_CAMERA_DEFAULT = 0;
	private static final int REQUEST_PICK=1;
	private static final int REQUEST_CROP=2;
	/**
	 * True when the caller asks for cropping before the path is returned.
	 */
	boolean shear;
	String imagePath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type=getIntent().getStringExtra("type");
		shear = getIntent().getBooleanExtra("if-shear", false);
		// Any other type value starts nothing, so this activity stays open with no sub-activity
		// running.
		if(type.equals("1")){
			capturePhoto();
		} else if(type.equals("0")) {
			pickImage();
		}
	}

	private void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent,REQUEST_PICK);
	}

	public void capturePhoto() {
		Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// Checks that a camera app exists before the output file is created.
		if (captureIntent.resolveActivity(getPackageManager()) != null) {
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			if (photoFile != null) {
				// Exposes the file as a content URI. The authority must match a FileProvider
				// declared for the app, or getUriForFile throws.
				Uri photoURI = FileProvider.getUriForFile(this,
						"com.eltelin", photoFile);
				List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
				if(resInfoList.size()==0){
					ToastUtil.showMessage(this,"没有合适的相机应用程序");
					return;
				}
				// Grants write access to the URI to each camera app that could handle the intent,
				// because that app must save the image there.
				for (ResolveInfo resolveInfo : resInfoList) {
					String packageName = resolveInfo.activityInfo.packageName;
					grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				}
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(captureIntent, REQUEST_CAMERA_DEFAULT);

			}
		} else {
			ToastUtil.showMessage(this,"无法启动相机");
		}
		// 通知媒体库扫描图片文件
		scanImageFile();
	}

	private void scanImageFile() {
		// Returns without broadcasting when no capture file was created.
		if (imagePath == null) {
			return;
		}
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// 设置数据
		scanIntent.setData(Uri.fromFile(new File(imagePath)));
		sendBroadcast(scanIntent);
	}

	private File createImageFile() throws IOException {
		// Files go under the public eltelin/cache directory. createTempFile builds each name from
		// the millisecond timestamp, then random digits, then .jpg, so two captures do not share a
		// name.
		File storageDir = Environment.getExternalStoragePublicDirectory("eltelin/cache");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String timeStamp = sdf.format(System.currentTimeMillis());
		File image = File.createTempFile(
				timeStamp,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);

		// Remember the file path
		imagePath = image.getAbsolutePath();
		return image;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CAMERA_DEFAULT:
					// The camera result carries no path, so the path stored when the file was
					// created is used.
					if(shear){
					cropImage(imagePath);
					}else {
						Intent i=new Intent();
						i.putExtra("imagePhoto",imagePath);
						setResult(Activity.RESULT_OK,i);
						finish();
					}
					break;
				case REQUEST_PICK:
					if(shear){
					// The gallery returns a URI, and ImageUtil.getPathFromUri gives the file path
					// used from here on.
					cropImage(ImageUtil.getPathFromUri(this,data.getData()));
					}else {
						Intent i=new Intent();
						i.putExtra("imagePhoto",ImageUtil.getPathFromUri(this,data.getData()));
						setResult(Activity.RESULT_OK,i);
						finish();
					}
					break;

				case REQUEST_CROP:
					if (data != null) {
						Intent i=new Intent();
						i.putExtra("imagePhoto",data.getStringExtra("imagePhoto"));
						setResult(Activity.RESULT_OK,i);
						finish();
					}

					break;
				default:
					break;
			}
		} else {
			// createTempFile leaves an empty file behind if the camera does not fill it. A
			// zero-length file is deleted here, while a non-empty one is kept.
			if (!StringUtils.isEmpty(imagePath)) {
				File mImageFile = new File(imagePath);
				if (mImageFile.exists() && mImageFile.isFile() && mImageFile.length() == 0) {
					mImageFile.delete();
				}
			}
			finish();
		}
	}

	/**
	 * Hands the path to ClipImageActivity, whose result must carry the cropped path under
	 * imagePhoto.
	 */
	public void cropImage(String imageUrl) {
		Intent intent = new Intent(this,ClipImageActivity.class);
		intent.putExtra("imageUrl",imageUrl);
		startActivityForResult(intent,REQUEST_CROP);
	}
}
