/*
 * Walks the app from its launcher entry through every screen it starts, the way a user would. Each
 * turn of the loop builds the activity named by the last started intent, acts on the two screens
 * that need input, prints the visible texts and takes the next intent that screen started. The
 * guide is paged to its last page and its start button is pressed. The login screen is filled from
 * the first account in the backend's seed file. The walk ends when a screen starts nothing
 * further.
 */
package com.eltelin.erp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.eltelin.erp.activity.GuideActivity;
import com.eltelin.erp.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the backend stand-in on a free port, then the launcher activity of the manifest in
 * Robolectric; on the log-in screen it logs in with the first account of the stand-in's data file. Prints each
 * screen it reaches with its texts. Run with: mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class RunApp extends BackendTestCase {

    @Test
    public void start() throws IOException {
        // The phone and password typed into the login screen come from the first entry of the
        // seed's accounts array; an empty array makes get(0) throw before any screen is built.
        JsonObject account = JsonParser.parseString(Files.readString(Path.of(BackendServer.SEED)))
                .getAsJsonObject().getAsJsonArray("accounts").get(0).getAsJsonObject();
        System.out.println("backend stand-in: " + server.baseUrl());
        // getLaunchIntentForPackage answers null when the manifest has no launcher activity, and
        // then the loop never runs.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        while (intent != null) {
            // setup() takes the activity through create, start and resume, so any startActivity it
            // makes on the way is already recorded when the checks below run.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            idle();
            // A guide that finished itself during setup has already started its next screen, which
            // the loop picks up at the end of this turn, so it is not driven.
            if (activity instanceof GuideActivity && !activity.isFinishing()) {
                ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_pager);
                // count - 1 is the last page index; with three pages that is item 2, the page the
                // start button is looked up on.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                idle();
                System.out.println("screen GuideActivity, last page: " + texts(activity.getWindow().getDecorView()));
                // The pager's last child is taken as the page just shown; this click starts the
                // next screen.
                pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.guide_start).performClick();
            }
            if (activity instanceof LoginActivity) {
                ((EditText) activity.findViewById(R.id.login_phone)).setText(account.get("phone").getAsString());
                ((EditText) activity.findViewById(R.id.login_password)).setText(account.get("password").getAsString());
                // The screen opened by the login request is read from the started-intent queue at
                // the end of the turn.
                click(activity, R.id.login_button);
            }
            // A screen that called finish() on its way to the next one is marked as finished.
            System.out.println("screen " + activity.getClass().getSimpleName()
                    + (activity.isFinishing() ? " (finished)" : "") + ": " + texts(activity.getWindow().getDecorView()));
            // null here means the screen started nothing, which ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * The class named in the intent's explicit component is loaded so Robolectric can build it; an
     * unknown name becomes an AssertionError with the cause attached.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects the text of each visible TextView below view, depth first in child order, each in
     * brackets; an empty text prints its hint instead, so an empty field shows as [its hint].
     * Children are only visited inside the visibility check, so a view that is not VISIBLE hides
     * its whole subtree.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                texts.append('[').append(text.getText().length() > 0 ? text.getText() : text.getHint()).append(']');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts.toString();
    }
}
