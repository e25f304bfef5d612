/*
 * Handles broadcasts from the JPush SDK, branching on the intent action. Most actions are only
 * logged. For a received notification, the JSON extra is parsed into a HomeMessageBean to decide
 * whether to remove the notification. For an opened notification, the user is routed either to
 * LoginActivity when the app reports no login, or to a screen chosen by the bean's business type.
 * Activities are started with FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an
 * activity.
 */
package com.eltelin.erp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.activity.HomeMessageDetailActivity;
import com.eltelin.erp.activity.LoginActivity;
import com.eltelin.erp.activity.MineManagerActivity;
import com.eltelin.erp.activity.ProjectLoanActivity;
import com.eltelin.erp.entity.HomeMessageBean;
import com.eltelin.erp.util.Util;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// bundleToString walks the extras for every broadcast, so the bundle must be non-null
		// whatever the action.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			String s = bundle.getString(JPushInterface.EXTRA_EXTRA);
			System.out.println("完整的推送内容====="+s);

			try {
				HomeMessageBean bean=new Gson().fromJson(s, HomeMessageBean.class);
				// Notifications whose prod is not 1 are removed from the tray as soon as they
				// arrive. Those with prod 1 are kept. A null extra gives a null bean from Gson and
				// also keeps the notification, and a parse exception is caught and leaves it too.
				if(bean!=null && bean.getProd()!=1){
					JPushInterface.clearNotificationById(context, notifactionId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			String s = bundle.getString(JPushInterface.EXTRA_EXTRA);
			System.out.println("完整的推送内容====="+s);
			if(MyApplication.getInstance().isLogin()){
				try {
					HomeMessageBean bean=new Gson().fromJson(s, HomeMessageBean.class);
					// Both branches start the same activities; the foreground branch also clears
					// the tapped notification.
					if(!Util.isAppInBackground(context)){
						JPushInterface.clearNotificationById(context, notifactionId);
						// A null bean or null businesstype throws NullPointerException here, which
						// the outer catch absorbs; types other than "0", "1" and "5" open nothing.
						switch (bean.getBusinesstype()) {
						case "0":
							Intent i = new Intent(context, HomeMessageDetailActivity.class);
							// The whole bean goes in as an extra, so HomeMessageBean has to be
							// Serializable or Parcelable for this putExtra overload to apply.
							i.putExtra("bean", bean);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
							break;
						case "1":
							Intent npt = new Intent(context, ProjectLoanActivity.class);
							npt.putExtra("id", bean.getId());
							// The bean's urloperation travels under the key "projecttype", next to
							// its id.
							npt.putExtra("projecttype", bean.getUrloperation());
							npt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(npt);
							break;
						case "5":
							Intent mt = new Intent(context, MineManagerActivity.class);
							mt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(mt);
							break;
						}
					}else{
						switch (bean.getBusinesstype()) {
						case "0":
							Intent i = new Intent(context, HomeMessageDetailActivity.class);
							i.putExtra("bean", bean);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
							break;
						case "1":
							Intent npt = new Intent(context, ProjectLoanActivity.class);
							npt.putExtra("id", bean.getId());
							npt.putExtra("projecttype", bean.getUrloperation());
							npt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(npt);
							break;
						case "5":
							Intent mt = new Intent(context, MineManagerActivity.class);
							mt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(mt);
							break;
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				
				// Without a login the payload is never parsed; the user only lands on the login
				// screen.
				Intent it = new Intent(context, LoginActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it);
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Connection state is read from the intent itself, defaulting to false when the extra
			// is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Builds a log dump of the extras, one key per line. The notification id and the connection
	 * flag use their own typed getters because getString returns null for values that are not
	 * strings.
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
