package com.eltelin.erp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;
import cn.jpush.android.api.JPushInterface;

import com.eltelin.erp.activity.LoginActivity;
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.view.SwipeMenuLayout;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in on a free loopback port; the app's base-URL
 * setting points at it. Requests run on the calling thread, so an answer has arrived when the call returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {
    /**
     * Shared by every test in the JVM. The first test starts it, and later tests only reset its
     * data.
     */
    protected static BackendServer server;

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port. The base URL property is set before the app
            // makes any request.
            server = BackendServer.start(0);
            System.setProperty("eltelin.baseUrl", server.baseUrl());
        }
        // Each test starts from a reset store, so data made by one test is not seen by the next.
        server.store().reset();
        // as on a device: mounted external storage holding the public directories; the app's own directories
        // (Common) were fixed when it first started, and FileProvider keeps its root too
        Path storage = Paths.get(Common.ROOT).getParent();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        JPushInterface.setAlias(app(), "", null);
        // The IO and main-thread schedulers both run on the calling thread, which is what makes a
        // request finish before the call returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Reset first, because RxAndroidPlugins takes a schedulers hook only once and every test
        // registers one.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // Drops the main-thread scheduler cached by an earlier test so the new hook takes effect.
        AndroidSchedulers.reset();
    }

    /** Logs in through LoginActivity's views; answers the screen that the log-in opened. */
    protected static Class<?> logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login, R.id.login_button);
        Intent next = shadowOf(login).getNextStartedActivity();
        // No started activity means the log-in failed and the screen stayed on LoginActivity.
        return next == null ? LoginActivity.class : nextClass(next);
    }

    /** Calls the backend stand-in directly as the logged-in user, to prepare or check data. */
    protected static JsonElement call(String method, Object... keysAndValues) {
        JsonObject params = Store.object(keysAndValues);
        // The token saved at log-in, or empty when no one is logged in.
        params.addProperty("token", SharedPreferencesUtils.get(app(), "token", "").toString());
        return new Gson().toJsonTree(server.store().call(method, params));
    }

    /** Drags the pull-to-refresh view down from the top, or up from the bottom of its list. */
    protected static void pull(PullToRefreshBase<?> refreshView, boolean up) {
        // Only an AbsListView can be moved to its last row. Other views are pulled up from where
        // they are.
        if (up && refreshView.getRefreshableView() instanceof AbsListView) {
            AbsListView list = (AbsListView) refreshView.getRefreshableView();
            // Pulling up starts from the last row, and the idle lets the scroll to it settle.
            list.setSelection(list.getCount() - 1);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // A 300 px stroke at x 10. Going from 400 to 100 pulls up, and from 100 to 400 pulls down.
        drag(refreshView, up ? 400 : 100, up ? 100 : 400);
    }

    /** Drags the view vertically from one height to another and lets go. */
    protected static void drag(View view, float from, float to) {
        drag(view, 10, from, 10, to);
    }

    /** Swipes the row's menu open from right to left, as a finger does, and returns the row. */
    protected static View swipeOpen(View row) {
        layOut(row);
        View menuRow = row instanceof SwipeMenuLayout ? row : findView(row, SwipeMenuLayout.class);
        // Drags from 10 px inside the right edge to x 10, along the row's middle.
        drag(menuRow, menuRow.getWidth() - 10, menuRow.getHeight() / 2f, 10, menuRow.getHeight() / 2f);
        return row;
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // All events share one timestamp. The midpoint move gives touch handlers two steps of
        // motion instead of one jump.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** Idles the main looper until the condition holds (work on other threads, such as downloads, posts back). */
    protected static void idleUntil(java.util.function.BooleanSupplier condition) {
        // A 20 s wall-clock limit. The yield gives threads that post back a chance to run.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.yield();
        }
    }

    /** The row of the list at the adapter position (a pull-to-refresh list counts its header), after a layout pass. */
    protected static View row(AbsListView list, int position) {
        layOut(list);
        // Child indexes count from the first visible row, so a row scrolled out of view answers
        // null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Lays out and draws the window that holds the view, at its size, as a frame does (scrolls and slides move on). */
    protected static void layOut(View view) {
        idle();
        View root = view.getRootView();
        // Measured exactly at its current size and laid out at the same bounds, so the window
        // itself never changes size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        // At least 1x1, since a bitmap of zero width or height cannot be created.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    /** Fails unless a finger can use the view: after a layout pass it has a size, scrolls into the window and shows something. */
    private static View tappable(View view) {
        layOut(view);
        // Views without an id are named by toString.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        // Scrolls at once (immediate), then lays out again so the new position is what gets
        // checked.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layOut(view);
        if (!insideRoot(view)) {
            throw new AssertionError(name + " lies outside the window");
        }
        if (!shows(view)) {
            throw new AssertionError(name + " shows nothing");
        }
        return view;
    }

    /** Whether a part of the view is left after each of its parents, up to the window's root, clips it to its bounds. */
    private static boolean insideRoot(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect visible = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // Rect.intersect narrows visible in place, so each parent clips what the parents below it
        // left.
        for (View parent = view; parent.getParent() instanceof View; ) {
            parent = (View) parent.getParent();
            parent.getLocationInWindow(at);
            if (!visible.intersect(at[0], at[1], at[0] + parent.getWidth(), at[1] + parent.getHeight())) {
                return false;
            }
        }
        return true;
    }

    /** A text, hint, picture or description in the view or in one of its visible children. */
    private static boolean shows(View view) {
        // A non-null hint counts even when the text is empty.
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0
                || view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // Only visible children are searched. The view's own visibility is not checked here.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && shows(child)) {
                return true;
            }
        }
        return false;
    }

    /** The app's own adapter of a list (a pull-to-refresh list wraps it under its header). */
    protected static Adapter items(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // Positions in this adapter do not count the header, unlike the positions that row() and
        // clickItem() take.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs what the main thread has queued, and the next frame's layout. */
    protected static void idle() {
        // About one frame at 60 Hz.
        ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
    }

    /** The text of the app's last toast (BaseActivity shows it in common_toast). */
    protected static String lastToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.toast_text)).getText().toString();
    }

    /** The text of the last plain toast (Toast.makeText). */
    protected static String lastPlainToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        tappable(root.findViewById(id)).performClick();
        idle();
    }

    /** Taps the item at that position of the list or grid. */
    protected static void clickItem(AbsListView list, int position) {
        // The position also serves as the item id.
        list.performItemClick(tappable(row(list, position)), position, position);
        idle();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        // The activity is built with the intent, so its extras are there in onCreate.
        T activity = (T) Robolectric.buildActivity((Class<T>) nextClass(intent), intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Maps a screen opened by openForResult to the screen that started it and the request it made.
     */
    private static final Map<Activity, Object[]> callers = new HashMap<>();

    /** Opens the screen that the activity started for a result; finish() hands the result back. */
    protected static <T extends Activity> T openForResult(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        T target = open(started.intent);
        callers.put(target, new Object[]{from, started});
        return target;
    }

    /** Hands the result that the screen has set back to the screen that started it. */
    protected static void returnResult(Activity target) {
        // The target must come from openForResult. Its entry is removed, so a result is handed
        // back only once.
        Object[] caller = callers.remove(target);
        ShadowActivity.IntentForResult started = (ShadowActivity.IntentForResult) caller[1];
        shadowOf((Activity) caller[0]).receiveResult(started.intent, shadowOf(target).getResultCode(),
                shadowOf(target).getResultIntent());
        idle();
    }

    /** Opens the screen that the activity started last. */
    protected static <T extends Activity> T follow(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last shown dialog of that class (progress dialogs come and go around each request). */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T shownDialog(Class<T> dialogClass) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searched from the newest, so a later dialog of the class wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogClass.isInstance(dialogs.get(i))) {
                return (T) dialogs.get(i);
            }
        }
        throw new AssertionError("no " + dialogClass.getSimpleName() + " shown");
    }

    /** Picks province, city and area, by position, in the area dialog that the screen shows. */
    protected static void pickArea(int province, int city, int area) {
        ListView list = (ListView) findView(shownDialog(CheckAddressTypesDialog.class), ListView.class);
        // The list found once is tapped three times, and each tap loads the next level before it
        // returns.
        clickItem(list, province);
        clickItem(list, city);
        clickItem(list, area);
    }

    /** The root view of the fragment of that class that the activity shows. */
    protected static View fragmentView(FragmentActivity activity, Class<?> fragmentClass) {
        View view = fragmentView(activity.getSupportFragmentManager(), fragmentClass);
        if (view == null) {
            throw new AssertionError("no " + fragmentClass.getSimpleName());
        }
        return view;
    }

    /** Looks in the manager and in each fragment's own (child) manager, where a screen's pages live. */
    private static View fragmentView(FragmentManager manager, Class<?> fragmentClass) {
        // Depth-first. A fragment of the class answers its view, and other fragments are searched
        // through their child managers. A null view moves on to the next fragment.
        for (Fragment fragment : manager.getFragments()) {
            View view = fragmentClass.isInstance(fragment) ? fragment.getView()
                    : fragmentView(fragment.getChildFragmentManager(), fragmentClass);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Clicks the first visible view that shows the text. */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    protected static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the text in the last shown dialog that shows it. */
    protected static void clickDialogText(String text) {
        clickText(dialogShowing(text), text);
    }

    /** The last shown dialog that shows the text. */
    protected static Dialog dialogShowing(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Only dialogs still showing are considered.
            if (dialogs.get(i).isShowing() && findText(dialogs.get(i).getWindow().getDecorView(), text) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        tappable(view).performClick();
        idle();
    }

    /** The first view of the class in the dialog. */
    protected static View findView(Dialog dialog, Class<? extends View> viewClass) {
        return findView(dialog.getWindow().getDecorView(), viewClass);
    }

    protected static View findView(View view, Class<? extends View> viewClass) {
        if (viewClass.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), viewClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View findText(View view, String text) {
        // Invisible or gone subtrees are skipped, and the text must match in full.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen or app that was started last (the ones before it are dropped). */
    protected static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Drains the queue, so the earlier intents are consumed as well.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    protected static Class<?> nextStarted(Activity activity) {
        return nextClass(shadowOf(activity).getNextStartedActivity());
    }

    protected static Class<?> nextClass(Intent intent) {
        try {
            // Only explicit intents work, since the component must be set.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
