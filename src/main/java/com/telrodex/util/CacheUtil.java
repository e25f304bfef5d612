/*
 * Writes Java-serialized objects to the app's private files directory and reads them back. It also
 * handles storage housekeeping: wiping the files and cache directories together with shared
 * preferences, measuring a folder tree, and finding or creating folders on external storage.
 * saveObject and loadObject pass the same bare fileName to openFileOutput and openFileInput, so
 * the name must not contain a path separator. Most failures are printed and reported as false,
 * null or an empty string instead of being thrown.
 */
package com.telrodex.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地缓存工具类
 * 
 */
public class CacheUtil {
	/**
	 * 将一个对象写到缓存文件中，成功时返回true，否则返回false
	 * 
	 * @param context
	 * @param object
	 * @param fileName
	 */
	public static boolean saveObject(Context context, Object object, String fileName) {
		boolean saved = false;
		// 用openFileOutput方法时文件名不可为含路径名
		ObjectOutputStream dos = null;
		FileOutputStream fos = null;
		try {
			// Mode 0 is Context.MODE_PRIVATE, so an existing file of the same name is overwritten,
			// not appended to.
			fos = context.openFileOutput(fileName, 0);
			dos = new ObjectOutputStream(fos);
			dos.writeObject(object);
			dos.flush();
			saved = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// dos or fos is still null if opening failed; the empty catch absorbs that along
				// with close errors, and each close has its own try so a failure in the first does
				// not skip the second.
				dos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}

		}
		return saved;
	}

	/**
	 * 从缓存文件中恢复一个对象
	 * 
	 * @param context
	 * @param fileName
	 * @return 成功返回一个对象，否则返回null
	 */
	public static Object loadObject(Context context, String fileName) {
		Object retObject = null;
		/** 先判断文件存在不 **/
		if (hasFile(context, fileName)) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;
			try {
				fis = context.openFileInput(fileName);
				ois = new ObjectInputStream(fis);
				// The caller must cast the result; a missing class or unreadable data is printed
				// and null is returned.
				retObject = ois.readObject();
			} catch (FileNotFoundException e) {
				/** 文件没有找到，不需要做任何处理 **/
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					ois.close();
					fis.close();
				} catch (Exception e) {
				}
			}
		}
		return retObject;
	}

	/**
	 * 判断缓存文件是否存在
	 * 
	 * @param context
	 * @param cachefile
	 */
	private static boolean hasFile(Context context, String cachefile) {
		return context.getFileStreamPath(cachefile).exists();
	}

	/**
	 * 清除本地缓存
	 * 
	 */
	public static void clearCache(Context context) {
		// 清除files目录和cache目录中的文件
		deleteFilesOlderThan(context.getFilesDir(), System.currentTimeMillis());
		// Using the current time as the cut-off removes every entry last modified before this
		// call, which in practice is all existing content; the time is read separately for each
		// directory.
		deleteFilesOlderThan(context.getCacheDir(), System.currentTimeMillis());
		// 清除SharedPreferences
		SharedPreferencesUtils.clear(context);
	}

	/**
	 * 删除某个文件
	 */
	public void deleteFile(Context context, String fileName) {
		// Resolves fileName in the same files directory that saveObject writes to; the isFile
		// check leaves directories untouched.
		File file = new File(context.getFilesDir() + File.separator + fileName);
		if (file.isFile()) {
			file.delete();
		}
	}

	/**
	 * 递归删除指定文件级下的临时文件
	 * 
	 * @param dir
	 *            缓存文件夹
	 * @param timeBefore
	 *            每个小于这个时间，都被移除cache
	 * @return 被删除的文件的数目。
	 */
	private static int deleteFilesOlderThan(File dir, long timeBefore) {
		int deletedFiles = 0;
		if (dir == null || !dir.isDirectory()) {
			return deletedFiles;
		}

		try {
			// listFiles can return null on an I/O error; the catch prints it and the count
			// gathered so far is returned.
			for (File child : dir.listFiles()) {
				if (child.isDirectory()) {
					// The subtree is emptied first so the directory itself can then be deleted if
					// old enough; File.delete fails on a non-empty directory, and that failure is
					// not counted.
					deletedFiles += deleteFilesOlderThan(child, timeBefore);
				}
				if (child.lastModified() < timeBefore) {
					if (child.delete()) {
						deletedFiles++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deletedFiles;
	}

	/**
	 * 递归获取文件夹大小
	 * 
	 * @param file
	 *            缓存文件夹
	 */
	public static Long getFolderSize(File file) {
		long size = 0;
		if (file == null || !file.isDirectory()) {
			return size;
		}

		try {
			// Sums file lengths recursively, and directories add nothing of their own. For
			// example, a 10-byte file plus a subfolder holding a 5-byte file gives 15. A null or
			// non-directory argument, including a plain file, gives 0.
			for (File child : file.listFiles()) {
				if (child.isDirectory()) {
					size += getFolderSize(child);
				} else {
					size += child.length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 获取扩展存储路径
	 */
	public static String getExternalStoragePath() {
		String path = "";
		// Returns an empty string when external storage is not mounted, so callers must check
		// before building paths from the result.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return path;
	}

	/**
	 * 在扩展存储路径创建指定文件夹
	 * 
	 * @param folder
	 *            文件夹
	 */
	public static String getOrCreateExternalDir(String folder) {
		String path = "";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String externalStartPath = Environment.getExternalStorageDirectory() + File.separator;
			String externalDirPath = externalStartPath + folder;
			File fdir = new File(externalDirPath);
			if (!fdir.exists())
				fdir.mkdir();
			path = fdir.getAbsolutePath();
		}
		return path;
	}
}
