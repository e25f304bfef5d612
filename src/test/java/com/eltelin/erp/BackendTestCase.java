package com.eltelin.erp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

import com.eltelin.erp.activity.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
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
    protected static BackendServer server;

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("eltelin.baseUrl", server.baseUrl());
        }
        JPushInterface.setAlias(app(), "", null);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    /** Logs in through LoginActivity's views; answers the screen that the log-in opened. */
    protected static Class<?> logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login, R.id.login_button);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? LoginActivity.class : nextClass(next);
    }

    protected static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The text of the app's last toast (BaseActivity shows it in common_toast). */
    protected static String lastToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.toast_text)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static Class<?> nextStarted(Activity activity) {
        return nextClass(shadowOf(activity).getNextStartedActivity());
    }

    private static Class<?> nextClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
