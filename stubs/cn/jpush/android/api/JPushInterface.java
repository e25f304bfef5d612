package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for JPush (极光推送), whose SDK and push servers cannot be had here. No push arrives by itself;
 * the alias and tags that the app sets are kept, and a notification is cleared through the platform.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static String alias = "";
    private static Set<String> tags = new LinkedHashSet<>();

    /**
     * The callback is never called and the context is ignored, unlike JPush, which reports the
     * result of setting the alias or tags to the callback.
     */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags = new LinkedHashSet<>(newTags);
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
