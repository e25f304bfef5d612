package cn.jpush.android.api;

/** Stand-in for JPush's alias/tag result callback type (see JPushInterface); the app always passes null. */
public interface TagAliasCallback {
}
