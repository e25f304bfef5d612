/*
 * Hosts six bottom-tab pages in one container. Each page is created the first time its tab is
 * selected and is afterwards only hidden or shown, so one page is visible at a time. onCreate
 * builds the tab bar, reuses pages the fragment manager restored after recreation, and selects the
 * first tab. A "main_select" broadcast jumps to the project tab and passes its "type" extra to
 * that page. The central button opens MainJiaHaoDialog, whose buttons report back to onClick,
 * which starts the chosen screen and dismisses the dialog.
 */
package com.eltelin.erp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.MainJiaHaoDialog;
import com.eltelin.erp.fragment.ClientFragmentNew;
import com.eltelin.erp.fragment.HomeFragment;
import com.eltelin.erp.fragment.HomeFragmentNew;
import com.eltelin.erp.fragment.MineFragment;
import com.eltelin.erp.fragment.ProjectFragment;
import com.eltelin.erp.fragment.YuYueFragment;

/**
 * 主界面：底部标签页，中间"+"打开快捷菜单
 */
public class MainActivity extends BaseActivity {
    /** 项目页当前的子标签 */
    public static int tabType;
    /**
     * Each title is also its page's fragment tag, so findFragmentByTag can recover the page after
     * recreation. The array order fixes both the tab index and the position in the bar.
     */
    static final String[] TAB_TITLES = {"首页", "工作台", "客户", "预约", "项目", "我的"};
    static final int TAB_PROJECT = 4;
    /**
     * Indexed like TAB_TITLES; a null slot means that page has not been created yet.
     */
    private final Fragment[] tabs = new Fragment[TAB_TITLES.length];
    private final TextView[] tabViews = new TextView[TAB_TITLES.length];
    /**
     * -1 means no tab is selected yet, so the first selectTab call has nothing to hide.
     */
    private int currentTab = -1;
    private MainJiaHaoDialog jiaHaoDialog;

    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts still arrive while the
     * activity is stopped.
     */
    private final BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tabType = intent.getIntExtra("type", 0);
            // Selecting the tab first creates the page if needed, so the cast and call below never
            // see a null slot.
            selectTab(TAB_PROJECT);
            ((ProjectFragment) tabs[TAB_PROJECT]).setCurrentTab(tabType);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the login check lets onDestroy unregister even when the activity
        // finishes at once; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(selectReceiver, new IntentFilter("main_select"));
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_add).setOnClickListener(this);
        LinearLayout tabBar = (LinearLayout) findViewById(R.id.main_tabs);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int index = i;
            tabViews[i] = new TextView(this);
            tabViews[i].setText(TAB_TITLES[i]);
            tabViews[i].setGravity(Gravity.CENTER);
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // The index skips position 3. Tabs 0 to 2 are inserted before the layout's existing
            // child, so that child ends up at position 3, and tab 3 goes in at 4 behind it. For
            // i=3 the bar holds four views, so index 4 appends, which requires the layout to start
            // with at least one child. Width 0 with weight 1 shares the width equally among the
            // tabs.
            tabBar.addView(tabViews[i], i < TAB_TITLES.length / 2 ? i : i + 1,
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // After recreation currentTab is -1 again, so selectTab would never hide restored pages.
        // Hiding them all here leaves only the tab chosen next visible, and keeping them in tabs
        // stops a second page being added under the same tag.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_TITLES.length; i++) {//重建时沿用系统恢复的标签页，先隐藏
            tabs[i] = getSupportFragmentManager().findFragmentByTag(TAB_TITLES[i]);
            if (tabs[i] != null) {
                restored.hide(tabs[i]);
            }
        }
        // commitNow applies the hides at once, before selectTab runs its own transaction.
        restored.commitNow();
        selectTab(0);
    }

    /**
     * Any index other than 0 to 4 yields MineFragment, which is the page for slot 5.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragmentNew();
            case 1:
                return new HomeFragment();
            case 2:
                return new ClientFragmentNew();
            case 3:
                return new YuYueFragment();
            case TAB_PROJECT:
                return new ProjectFragment();
            default:
                return new MineFragment();
        }
    }

    /**
     * index must be 0 to 5. Reselecting the current tab hides and shows it in the same
     * transaction, so it stays visible. commitNowAllowingStateLoss lets a selection run after the
     * state was saved, as happens when the broadcast arrives while the activity is stopped.
     */
    void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
            tabViews[currentTab].setSelected(false);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.main_content, tabs[index], TAB_TITLES[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commitNowAllowingStateLoss();
        tabViews[index].setSelected(true);
        currentTab = index;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_add:
                // A new dialog is built on every tap. The other cases dismiss the dialog from the
                // latest tap, so they rely on main_add having been clicked first.
                jiaHaoDialog = new MainJiaHaoDialog(this, R.style.popup_dialog_style);
                jiaHaoDialog.show();
                // Routes the dialog's buttons back to this onClick.
                jiaHaoDialog.setButtonClickListener(this);
                break;
            case R.id.main_dialog_company_loan:
                // The "type" extra is 1 for this entry and 2 for the next, so
                // InitiatedProjectHomeActivity can tell which of the two entries was chosen.
                startActivity(new Intent(this, InitiatedProjectHomeActivity.class).putExtra("type", 1));
                jiaHaoDialog.dismiss();
                break;
            case R.id.main_dialog_individual_loan:
                startActivity(new Intent(this, InitiatedProjectHomeActivity.class).putExtra("type", 2));
                jiaHaoDialog.dismiss();
                break;
            case R.id.main_dialog_add_client:
                startActivity(new Intent(this, AddClientsHomeActivity.class));
                jiaHaoDialog.dismiss();
                break;
            case R.id.main_dialog_add_yuyue:
                startActivity(new Intent(this, NewYuYueActivity.class));
                jiaHaoDialog.dismiss();
                break;
            case R.id.main_dialog_add_chuangfei:
                startActivity(new Intent(this, MineAddRecommendActivity.class));
                jiaHaoDialog.dismiss();
                break;
            case R.id.main_dialog_close:
                jiaHaoDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(selectReceiver);
    }
}
