/*
 * Drives LoginActivity and token handling against the test backend from BackendTestCase. It covers
 * a wrong password, an empty field, a good login, requests sent with an expired token, and a token
 * refresh that fails. logIn returns the class of the screen that ends up shown. Requests sent
 * directly through HttpMethods by post record each reply's message, or "error " plus the error
 * text, in answers, which the assertions then read.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.NetWorkActicityDialog;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.google.gson.reflect.TypeToken;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends BackendTestCase {
    /**
     * post's listener fills this in arrival order; it is cleared between phases so the counts
     * start from zero.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        assertEquals(LoginActivity.class, logIn("13800000000", "wrong"));
        // The toast text is the message from the server's reply.
        assertEquals("手机号或密码错误", lastToast());
        assertFalse(app().isLogin());
    }

    @Test
    public void emptyFieldShowsTheScreensMessage() {
        assertEquals(LoginActivity.class, logIn("13800000000", ""));
        // A blank password is refused on the screen itself with its own prompt.
        assertEquals("请输入密码", lastToast());
    }

    @Test
    public void rightPasswordOpensMainWithTheTokenStored() {
        assertEquals(MainActivity.class, logIn("13800000000", "123456"));
        assertTrue(app().isLogin());
        // A good login stores the token and the phone in shared preferences and sets the push
        // alias to the phone.
        assertFalse(SharedPreferencesUtils.get(app(), "token", "").toString().isEmpty());
        assertEquals("13800000000", SharedPreferencesUtils.get(app(), "user_phone", ""));
        assertEquals("13800000000", JPushInterface.getAlias());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestReplayed() {
        logIn("13800000000", "123456");
        String oldToken = SharedPreferencesUtils.get(app(), "token", "").toString();
        // ProgressSubscriber needs an activity, so a MainActivity is built once logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.store().expireTokens();
        // A logout sent with an expired token still yields one success message. The stored token
        // also changes, which shows the token was refreshed and the request replayed.
        logOut(main);
        assertEquals("[退出成功]", answers.toString());
        assertNotEquals(oldToken, SharedPreferencesUtils.get(app(), "token", ""));

        answers.clear();
        logIn("13800000000", "123456");
        server.store().expireTokens();
        RxAndroidPlugins.getInstance().reset();//answers wait on the main looper, so the login is in flight too
        AndroidSchedulers.reset();
        // In the second phase a logout carrying an expired token and a fresh login are in flight
        // together. idleUntil waits for both replies, and the logout must still end with its
        // success message rather than an error entry.
        post(main, URLs.LOGOUT, app().getJsonBuilder());
        JsonBuilder login = new JsonBuilder();
        login.put("phone", "13800000000");
        login.put("password", "123456");
        post(main, URLs.LOGIN, login);
        idleUntil(() -> answers.size() == 2);
        assertTrue(answers.toString(), answers.contains("退出成功"));
    }

    @Test
    public void failedRefreshShowsTheDialogWhoseButtonOpensLogin() {
        logIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the sessions are ended the refresh fails, so the logout leaves the app logged out
        // and starts NetWorkActicityDialog.
        server.store().endSessions();
        logOut(main);
        assertFalse(app().isLogin());
        Intent dialogIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(NetWorkActicityDialog.class.getName(), dialogIntent.getComponent().getClassName());
        NetWorkActicityDialog dialog = Robolectric.buildActivity(NetWorkActicityDialog.class, dialogIntent).setup().get();
        assertEquals("登录失效,请重新登录", ((TextView) dialog.findViewById(R.id.dialog_webview)).getText().toString());
        click(dialog, R.id.dialog_product_done);
        Intent login = shadowOf(dialog).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The dialog's button starts login with finishAll set; once LoginActivity runs with that
        // intent, main is finishing, as asserted next.
        assertTrue(login.getBooleanExtra("finishAll", false));

        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertTrue(main.isFinishing());
    }

    /**
     * idle runs the pending looper work, so the reply has been recorded before this returns.
     */
    private void logOut(MainActivity main) {
        post(main, URLs.LOGOUT, app().getJsonBuilder());
        idle();
    }

    private void post(MainActivity main, String method, JsonBuilder params) {
        // The TypeToken carries the generic type HttpResult<MessageBean> so each reply parses into
        // a MessageBean.
        HttpMethods.getInstance().postJson(new ProgressSubscriber<MessageBean>(new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean bean) {
                answers.add(bean.getMsg());
            }

            @Override
            public void onError(String errMsg) {
                answers.add("error " + errMsg);
            }
        }, main, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), method, params);
    }
}
