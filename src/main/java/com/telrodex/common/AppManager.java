/*
 * Keeps a process-wide list of activities in the order they were added, through one eagerly
 * created instance, and finishes them singly, by class or all at once. Activities appear only by
 * calling addActivity, and leave it only through finishActivity(Activity), which removes one entry
 * before finishing it. The bulk methods loop over a copy because finishing removes entries while
 * they iterate. Several methods are plain aliases of one another.
 */
package com.telrodex.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    /**
     * Top of the stack is the most recently added activity; an activity that finishes by itself
     * stays listed.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps two entries.
        activityStack.add(activity);
    }

    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Exact class match, so subclasses do not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** 结束当前（栈顶）Activity */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishCurrentActivity() {
        finishActivity();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops only the first matching entry.
            activityStack.remove(activity);
            // Skips finish() for an activity that is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivityByClass(Class<?> cls) {
        // Iterating a copy avoids ConcurrentModificationException, since finishActivity removes
        // from activityStack during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }

    public void finishAll() {
        finishAllActivity();
    }

    /**
     * Only finishes the tracked activities; the process itself is not ended here.
     */
    public void exitApp() {
        finishAllActivity();
    }
}
