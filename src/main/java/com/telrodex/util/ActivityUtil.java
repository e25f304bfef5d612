/*
 * Keeps one shared list of open Activity objects for the whole process, with the newest at index
 * 0, plus a separate top Activity, so code can look up, finish, count or end screens. addActivity
 * inserts at the front and makes the new entry the top. removeActivity and finishActivity take an
 * entry out, finish it and promote whatever is then at index 0. exitApp finishes every entry and
 * then kills the process. All of this state lives in the lazily created singleton.
 */
package com.telrodex.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 * 
 */
public class ActivityUtil {
	// 单例模式
	private volatile static ActivityUtil instance;
	/**
	 * Ordered newest first because addActivity inserts at index 0, so findActivity and hasActivity
	 * return the most recently added match of a class.
	 */
	private ArrayList<Activity> activities = new ArrayList<Activity>();
	/**
	 * Not always the same as activities.get(0): markTopActivity can set any Activity, and
	 * updateTopActivity keeps the old value when the list has become empty.
	 */
	private Activity topActivity = null;

	protected ActivityUtil() {
	}

	public static ActivityUtil getInstance() {
		// Double-checked locking. The outer test skips the lock once the instance exists, and the
		// inner test stops two threads that both saw null from building two instances. Because the
		// field is volatile, other threads see the fully built object.
		if (instance == null) {
			synchronized (ActivityUtil.class) {
				if (instance == null) {
					instance = new ActivityUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * 添加Activity到容器中
	 */
	public void addActivity(Activity activity) {
		if (null == activities) {
			activities = new ArrayList<Activity>();
		}
		// 默认后进的在前
		activities.add(0, activity);
		setTopActivity(activity);
	}

	/**
	 * 获取顶部Activity
	 */
	public Activity getTopActivity() {
		return topActivity;
	}

	/**
	 * 设置顶部Activity
	 */
	private void setTopActivity(Activity activity) {
		this.topActivity = activity;
	}

	/**
	 * 移除Activity管理后更新顶级Activity
	 */
	private void updateTopActivity() {
		if (null != activities && activities.size() > 0) {
			this.topActivity = activities.get(0);
		}
	}

	/**
	 * 通过指定Class查找Activity
	 */
	public Activity findActivity(Class<?> cls) {
		Activity targetActivity = null;
		for (Activity activity : activities) {
			// Compares exact runtime classes, so an instance of a subclass of cls does not match;
			// returns null when nothing matches.
			if (activity.getClass().equals(cls)) {
				targetActivity = activity;
				break;
			}
		}
		return targetActivity;
	}

	/**
	 * 通过指定的类名finish相应的Activity
	 */
	public void finishActivity(Class<?> activity) {
		// When no Activity of that class exists, findActivity returns null and removeActivity
		// ignores it, so the call does nothing.
		Activity targetActivity = findActivity(activity);
		removeActivity(targetActivity);
	}

	/**
	 * 通过指定的类名判断当前是否已存在有相应的Activity
	 */
	public boolean hasActivity(Class<?> activity) {
		boolean has = false;
		if (activities != null && !activities.isEmpty()) {
			Iterator<Activity> iterator = activities.iterator();
			while (iterator.hasNext()) {
				Activity targetActivity = iterator.next();
				if (targetActivity.getClass().equals(activity)) {
					has = true;
					break;
				}
			}
		}
		return has;
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAll() {
		if (null != activities) {
			// topActivity is not reset here, so after clear it still points at the last top entry.
			for (int i = 0, size = activities.size(); i < size; i++) {
				if (null != activities.get(i)) {
					activities.get(i).finish();
				}
			}
			activities.clear();
		}
	}

	/**
	 * 移除指定Activity引用，并销毁该activity
	 */
	public void removeActivity(Activity activity) {
		if (null != activity) {
			if (null != activities && activities.size() > 0) {
				// remove matches by equals and drops only the first occurrence; finish runs even
				// when the activity was not in the list, as long as the list is non-empty.
				activities.remove(activity);
				activity.finish();
				updateTopActivity();
			}
		}
	}

	/**
	 * 将指定Activity标记为顶部Activity
	 */
	public void markTopActivity(Activity activity) {
		setTopActivity(activity);
	}

	/**
	 * 获取Activity容器的个数
	 */
	public int getActivityCount() {
		return activities.size();
	}

	/**
	 * 退出应用程序，并释放内存
	 */
	public void exitApp() {
		try {
			for (Activity activity : activities) {
				if (null != activity) {
					try {
						activity.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			activities.clear();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Sits in finally, so the process is killed even when finishing an Activity throws;
			// System.exit follows in case killProcess returns.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
}
