/*
 * Static helpers for screens: context and network checks, dp conversion, pinyin initials for
 * sorting, level labels, dialing and contacts, pull-to-refresh labels, and saving or opening
 * files. Many public methods are aliases that only forward to another helper, so behaviour lives
 * in one place and a change there reaches every alias. Opening files goes through a FileProvider,
 * and bitmaps are saved into Common.IMAGE_CACHE_DIR.
 */
package com.eltelin.erp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.eltelin.erp.R;
import com.eltelin.erp.entity.ContactBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class Util {
    /** 等级 1..5 的名称 */
    private static final String[] LEVEL_NAMES = {"见习合伙人", "合伙人", "独立合伙人", "总监", "总经理"};
    /** GB2312 一级汉字各拼音首字母的起始区位码 */
    private static final int[] GB_FIRST_LETTER_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Parallel to GB_FIRST_LETTER_CODES: letter i covers codes from entry i up to but not
     * including entry i+1. The codes array therefore holds one more entry than these 23 letters,
     * and i, u and v have no range.
     */
    private static final String GB_FIRST_LETTERS = "abcdefghjklmnopqrstwxyz";

    /** Context可用：不是已结束或已销毁的Activity */
    public static boolean isValidContext(Context context) {
        // An Activity counts as valid only while it is neither finishing nor destroyed; any other
        // non-null Context is accepted as is.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isContextAlive(Context context) {
        return isValidContext(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns false when there is no active network, and also while the active network is
        // still connecting.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Checks only the type of the active network, not whether it is connected yet.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getIpAddress(Context context) {
        try {
            // Returns the first non-loopback address whose raw form is 4 bytes (IPv4), in
            // interface enumeration order, so IPv6 addresses are skipped. Falls back to the
            // loopback string when nothing matches or enumeration fails.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    /**
     * Finds this app's process by name. Any importance other than IMPORTANCE_FOREGROUND counts as
     * background, and so does a null list or one without the process.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 5 dp at density 1.5 is 7.5, giving 8
        // rather than the truncated 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dip2px(context, dp);
    }

    /** 汉字（GB2312一级字）或字母的拼音首字母，小写；其他字符原样返回 */
    public static String getFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // Only the first char is examined; the rest of the text is ignored.
        String first = text.substring(0, 1);
        try {
            byte[] gb = first.getBytes("GB2312");
            if (gb.length == 2) {
                // GB2312 stores row and cell each offset by 160, and the code is row*100+cell;
                // bytes 0xB0 0xA1 give 16*100+1 = 1601, the first entry, so "a".
                int code = ((gb[0] & 0xff) - 160) * 100 + (gb[1] & 0xff) - 160;
                // Codes below 1601, or at 5590 and above, match no range and fall through to the
                // lowercase fallback.
                for (int i = 0; i < GB_FIRST_LETTERS.length(); i++) {
                    if (code >= GB_FIRST_LETTER_CODES[i] && code < GB_FIRST_LETTER_CODES[i + 1]) {
                        return String.valueOf(GB_FIRST_LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Non-Chinese characters and GB2312 characters outside the ranges come back as their own
        // lowercase, e.g. "Apple" gives "a".
        return first.toLowerCase(Locale.ROOT);
    }

    public static String getLevelName(String levelid) {
        try {
            // Level "1" maps to index 0. Null, non-numeric or out-of-range ids raise a
            // RuntimeException that is caught, giving an empty string.
            return LEVEL_NAMES[Integer.parseInt(levelid) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** 等级文字的颜色（各等级相同） */
    public static int getLevelColor(String levelid) {
        return R.color.title_color;
    }

    public static int getLevelBackground(String levelid) {
        return R.drawable.bg_level;
    }

    public static void setViewColor(View view, int colorRes) {
        view.setBackgroundColor(view.getResources().getColor(colorRes));
    }

    public static void setBackgroundColorRes(View view, int colorRes) {
        setViewColor(view, colorRes);
    }

    /** 下拉刷新控件显示最后更新时间 */
    public static void setRefreshLabel(PullToRefreshBase<?> refreshView, Context context) {
        // Stamps the device's current time to the minute after the "最后更新：" prefix; the context
        // parameter plays no part.
        refreshView.setLastUpdatedLabel("最后更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }

    /**
     * Each refresh-label variant below does only what setRefreshLabel does, stamping the current
     * time.
     */
    public static void setPullRefreshLabel(PullToRefreshBase<?> refreshView, Context context) {
        setRefreshLabel(refreshView, context);
    }

    public static void updateRefreshLabel(PullToRefreshBase<?> refreshView, Context context) {
        setRefreshLabel(refreshView, context);
    }

    public static void updateRefreshTime(PullToRefreshBase<?> refreshView, Context context) {
        setRefreshLabel(refreshView, context);
    }

    public static void prepareRefreshView(PullToRefreshBase<?> refreshView, Context context) {
        setRefreshLabel(refreshView, context);
    }

    public static void completeRefresh(PullToRefreshBase<?> refreshView, Context context) {
        setRefreshLabel(refreshView, context);
    }

    public static void callPhone(Context context, String name, String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission granted; name plays no
        // part in dialing.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public static void callWithPermission(String phone, String name, Context context) {
        callPhone(context, name, phone);
    }

    /** 新建联系人 */
    public static void saveContact(String name, String phone, Context context) {
        // Opens the system insert-contact screen prefilled with name and phone; nothing is stored
        // until the user confirms there.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        context.startActivity(intent);
    }

    public static void addContact(String name, String phone, Context context) {
        saveContact(name, phone, context);
    }

    /** 拨打电话或存入通讯录 */
    public static void showCallDialog(final Context context, final String name, final String phone) {
        new AlertDialog.Builder(context).setTitle(name + " " + phone)
                .setItems(new String[]{"拨打电话", "存入通讯录"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 dials; any other index, only 1 here, saves the contact.
                        if (which == 0) {
                            callPhone(context, name, phone);
                        } else {
                            saveContact(name, phone, context);
                        }
                    }
                }).show();
    }

    public static void showCallOptions(Context context, String name, String phone) {
        showCallDialog(context, name, phone);
    }

    public static void showContactDialog(Context context, String name, String phone) {
        showCallDialog(context, name, phone);
    }

    /** 手机通讯录 */
    public static List<ContactBean> getPhoneContacts(Context context) {
        List<ContactBean> contacts = new ArrayList<>();
        // Returns one row per phone number, so a contact with several numbers appears several
        // times; no sort order is requested, and reading requires the READ_CONTACTS permission.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactBean contact = new ContactBean();
                contact.name = cursor.getString(0);
                contact.phone = cursor.getString(1);
                contacts.add(contact);
            }
            // A null cursor yields an empty list.
            cursor.close();
        }
        return contacts;
    }

    /** 保存为图片文件，返回路径 */
    public static String bitmapToString(Bitmap bitmap) {
        File dir = new File(Common.IMAGE_CACHE_DIR);
        dir.mkdirs();
        // The millisecond timestamp in the name keeps successive clips from overwriting each
        // other.
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. The method returns the file's path, not the image data.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // If writing fails, the trace is printed and the path is still returned even though
            // the file may not exist or be complete.
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static boolean isApkValid(Context context, String path) {
        // Null means the archive could not be parsed as a package.
        return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    public static void installApk(Context context, File apk) {
        openFile(context, apk, "application/vnd.android.package-archive");
    }

    public static void openFile(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        openFile(context, file, type == null ? "*/*" : type);
    }

    private static void openFile(Context context, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI comes from the FileProvider registered under authority "com.eltelin";
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths that
        // provider exposes.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.eltelin", file), type);
        // The read grant lets the receiving app open the content URI, and NEW_TASK allows starting
        // it from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
