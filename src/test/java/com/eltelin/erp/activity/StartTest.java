/*
 * Covers app start. GuideActivity shows a three-page pager whose last page button opens
 * MainActivity and stores the "1.3" preference, and later starts then skip straight to main.
 * MainActivity sends the user to login when the "isLogin" preference is unset. Further tests cover
 * the "main_select" broadcast, the plus dialog, and the tab pages across recreation and while the
 * activity is stopped.
 */
package com.eltelin.erp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.MainJiaHaoDialog;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends BackendTestCase {

    @Test
    public void firstStartShowsTheGuideWhoseStartButtonOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moves to the last of the three pages; idle lets the pager lay it out before its child
        // view is read.
        pager.setCurrentItem(2);
        idle();
        View lastPage = pager.getChildAt(pager.getChildCount() - 1);
        Button start = (Button) lastPage.findViewById(R.id.guide_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class, nextStarted(guide));
        assertTrue(guide.isFinishing());
        // The flag stored here is the one laterStartSkipsTheGuide sets directly.
        assertTrue((Boolean) SharedPreferencesUtils.get(guide, "1.3", false));
    }

    @Test
    public void laterStartSkipsTheGuide() {
        SharedPreferencesUtils.put(app(), "1.3", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class, nextStarted(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainWithoutLoginGoesToLogin() {
        // isLogin is not set here, so onCreate starts LoginActivity and finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class, nextStarted(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainSelectBroadcastSetsTheProjectSubTab() {
        SharedPreferencesUtils.put(app(), "isLogin", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle delivers the broadcast, whose "type" of 2 is copied into the static tabType.
        main.sendBroadcast(new Intent("main_select").putExtra("type", 2));
        idle();
        assertEquals(2, MainActivity.tabType);
        click(main, R.id.main_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MainJiaHaoDialog && dialog.isShowing());
        dialog.findViewById(R.id.main_dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainKeepsOneTabPageAcrossARotationAndTakesTheBroadcastWhileStopped() {
        SharedPreferencesUtils.put(app(), "isLogin", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreation the restored pages are all hidden and only the first tab is shown, so
        // exactly one page counts as visible.
        controller.recreate();
        int shown = 0;
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            shown += page.isHidden() ? 0 : 1;
        }
        assertEquals(1, shown);
        // With the state already saved, the broadcast still switches tabs, because the receiver
        // stays registered until onDestroy and selectTab commits allowing state loss.
        controller.pause().stop().saveInstanceState(new Bundle());
        controller.get().sendBroadcast(new Intent("main_select").putExtra("type", 1));
        idle();
        controller.start().resume();
        assertEquals(1, MainActivity.tabType);
    }
}
