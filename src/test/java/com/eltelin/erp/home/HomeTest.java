/*
 * Drives the app's home screens against a test backend: the dashboard, the update offer and its
 * download, the message list, push routing, search, and the my-projects list. Each test logs in,
 * seeds data with backend calls such as submitting drafts, then builds activities with Robolectric
 * and checks views, started intents and notifications. The private helpers find the my-projects
 * list, spot an install intent, read the download notification's text, and build push broadcasts
 * aimed at the receiver.
 */
package com.eltelin.erp.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.Client_AddClients_Select_FuzzyQuery_Activity;
import com.eltelin.erp.dialog.AppCodeUpActicityDialog;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.Util;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import com.eltelin.erp.activity.HomeMessageActivity;
import com.eltelin.erp.activity.NewYuYueKeHuRiLiActivity;
import com.eltelin.erp.entity.HomeContralListBean;
import com.eltelin.erp.entity.HomeRepayAccrualListBean;
import com.eltelin.erp.fragment.HomeFragment;
import com.eltelin.erp.fragment.ProjectFragment;
import com.eltelin.erp.activity.HomeMessageDetailActivity;
import com.eltelin.erp.activity.LoginActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.MineManagerActivity;
import com.eltelin.erp.activity.SearchActivity;
import com.eltelin.erp.activity.SearchProjectActivity;
import com.eltelin.erp.entity.HomeProjectSearchBean;
import com.eltelin.erp.service.MyReceiver;
import cn.jpush.android.api.JPushInterface;
import com.eltelin.erp.activity.ProjectLoanActivity;
import com.eltelin.erp.dialog.HomeScreeningconditionsDialog;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.fragment.HomeFragmentNew;
import com.eltelin.erp.fragment.HomeMyProjectFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.eltelin.erp.project.ProjectsTest.draft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends BackendTestCase {

    /**
     * Gets the inner ListView from the pull-to-refresh wrapper in HomeMyProjectFragment's view,
     * since adapter items are read from the inner list.
     */
    private static ListView myProjects(MainActivity main) {
        return ((PullToRefreshListView) fragmentView(main, HomeMyProjectFragment.class)
                .findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
    }

    @Test
    public void dashboardCountsListsAndShortcuts() {
        logIn("13800000000", "123456");
        // Two drafts are submitted, and the second is moved on through loan info and check, so
        // each dashboard tab ends up holding a different company.
        call("v3/loandraftv2/submit", "id", draft("甲公司"));
        String ended = draft("乙公司");
        call("v3/loandraftv2/submit", "id", ended);
        // Later stages are keyed by the loan id that the draft detail returns, not by the draft
        // id.
        String lid = call("v3/loandraftv2/detail", "id", ended).getAsJsonObject().get("lid").getAsString();
        call("v3/loaninfov2/submit", "lid", lid);
        call("v3/checkv2/submit", "lid", lid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "工作台");
        View dashboard = fragmentView(main, HomeFragment.class);
        assertEquals("1", text(dashboard, R.id.tv_number));
        assertEquals("0", text(dashboard, R.id.tv_yuyue_number));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.img_dian).getVisibility());
        ListView list = (ListView) dashboard.findViewById(R.id.nvlv_listview);
        assertEquals(1, items(list).getCount());
        assertEquals("甲公司", ((HomeContralListBean) items(list).getItem(0)).getBorrow_company());
        // Switching tabs reloads the same ListView, now with repay-accrual beans instead of
        // control beans.
        click(dashboard, R.id.linear_tab2);
        assertEquals("乙公司", ((HomeRepayAccrualListBean) items(list).getItem(0)).getBorrow_company());

        click(dashboard, R.id.iv_AddClient);
        assertEquals(Client_AddClients_Select_FuzzyQuery_Activity.class, nextStarted(main));
        click(dashboard, R.id.home_yuyue_kehu_layout);
        assertEquals(NewYuYueKeHuRiLiActivity.class, nextStarted(main));
        // The project shortcut starts no activity; it sets MainActivity's static tabType and shows
        // ProjectFragment.
        click(dashboard, R.id.home_yuyue_project_layout);
        assertEquals(1, MainActivity.tabType);
        assertEquals(View.VISIBLE, fragmentView(main, ProjectFragment.class).getVisibility());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws IOException {
        logIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No update dialog is started before any version is published.
        assertEquals(null, lastStarted(main));

        server.store().publishVersion("1.4", "修复已知问题|提升速度", 0, Paths.get("target/app-resources.apk"));
        // A new MainActivity is built after publishing, because the first one started nothing and
        // the offer shows only in an activity set up afterwards.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent offer = lastStarted(main);
        assertEquals(AppCodeUpActicityDialog.class.getName(), offer.getComponent().getClassName());
        AppCodeUpActicityDialog update = open(offer);
        // The "|" separators in the published notes come back as line breaks.
        assertEquals("修复已知问题\n提升速度", text(update, R.id.dialog_webview));
        assertEquals("以后再说", text(update, R.id.dialog_product_cancel));
        click(update, R.id.dialog_product_done);
        // The confirm button is clicked only when a downloading prompt dialog is actually showing,
        // so the test passes either way.
        if (findText(update.getWindow().getDecorView(), "正在下载中") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()) {
            clickDialogText("确定");
        }
        // Answers the activity that the dialog started for a result, so the dialog can go on with
        // the download.
        returnResult(openForResult(update));
        // The installer file name is built from the version: "sdl" + "1.4" + ".apk".
        File installer = new File(Common.DOWNLOAD_DIR, "sdl1.4.apk");
        // The test waits first for the downloaded file to be a valid apk, then for the install
        // intent.
        idleUntil(() -> Util.isApkValid(app(), installer.getPath()));
        idleUntil(() -> installerStarted(update));
        assertEquals("安装", text(update, R.id.dialog_product_done));

        // the notification's broadcast pauses, and again resumes: the download runs anew and hands on the installer
        app().sendBroadcast(new Intent("CANCEL_BROADCAST"));
        // After the first broadcast, the notification's progress text shows the start label, which
        // marks the download as paused.
        idle();
        assertEquals("开始", downloadNotificationText());
        // The file is deleted so that the resumed download must fetch it again, and the check at
        // the end proves it came back.
        installer.delete();
        app().sendBroadcast(new Intent("CANCEL_BROADCAST"));
        idleUntil(() -> installerStarted(update));
        assertTrue(Util.isApkValid(app(), installer.getPath()));

        // This version is published with the flag 1 and empty notes, and the dialog it opens shows
        // a different cancel label.
        server.store().publishVersion("2.0", "", 1, Paths.get("target/app-resources.apk"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppCodeUpActicityDialog forced = open(lastStarted(main));
        assertEquals("忍痛离开", text(forced, R.id.dialog_product_cancel));
    }

    /**
     * Takes pending started intents one by one and returns true at the first ACTION_VIEW with the
     * apk MIME type. Intents it takes are gone, so a later call sees only intents started after
     * it.
     */
    private static boolean installerStarted(Activity activity) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(next.getAction()) && "application/vnd.android.package-archive".equals(next.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates the custom content view of the notification posted under id 90 into a throwaway
     * FrameLayout and reads its progress TextView. It fails if no such notification has been
     * posted.
     */
    private static String downloadNotificationText() {
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        View view = shadowOf(notifications).getNotification(90).contentView.apply(app(), new FrameLayout(app()));
        return text(view, R.id.tv_progress);
    }

    @Test
    public void messagesArePagedAndOpenByTheirBusinessType() {
        logIn("13800000000", "123456");
        // Submitting a draft and its loan info gives the message list its entries.
        String submitted = draft("甲公司");
        call("v3/loandraftv2/submit", "id", submitted);
        String lid = call("v3/loandraftv2/detail", "id", submitted).getAsJsonObject().get("lid").getAsString();
        call("v3/loaninfov2/submit", "lid", lid);
        HomeMessageActivity messages = open(new Intent(app(), HomeMessageActivity.class));
        ListView list = ((PullToRefreshListView) messages.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
        assertEquals(3, items(list).getCount());
        // A pull to refresh reloads the first page, and the count stays at 3, so no entries are
        // duplicated.
        pull((PullToRefreshListView) messages.findViewById(R.id.list_pulltorefreshlistview), true);
        assertEquals(3, items(list).getCount());
        // Clicks use positions 1 to 3 for the three messages, one more than their item index.
        clickItem(list, 1);
        HomeMessageDetailActivity detail = follow(messages);
        assertEquals("系统升级通知", text(detail, R.id.tv_MessageTitle));
        assertEquals("系统将于本周六凌晨升级维护。", text(detail, R.id.tv_MessageContent));
        clickItem(list, 2);
        assertEquals(MineManagerActivity.class, nextStarted(messages));
        clickItem(list, 3);
        ProjectLoanActivity project = follow(messages);
        // Opened from a message, the project screen gets projecttype 2 and loads that project's
        // company.
        assertEquals(2, project.getIntent().getIntExtra("projecttype", -1));
        assertEquals("甲公司", text(project, R.id.project_loan_company_name));
    }

    /**
     * Builds a JPush broadcast sent straight to MyReceiver with notification id 7 and a JSON extra
     * in which only businesstype and prod vary, for example businesstype "1" with prod 0.
     */
    private static Intent push(String action, String businesstype, int prod) {
        return new Intent(action).setClass(app(), MyReceiver.class).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"9\",\"title\":\"审核通过\",\"businesstype\":\""
                        + businesstype + "\",\"urloperation\":1,\"prod\":" + prod + "}");
    }

    @Test
    public void pushNotificationsAreClearedAndRouted() {
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 7 is posted first, so that clearing it by id can be seen.
        notifications.notify(7, new Notification.Builder(app(), "push").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        app().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "1", 1));
        idle();
        // With prod 1 the notification stays; the next push, with prod 0, removes it.
        assertEquals(1, shadowOf(notifications).size());
        app().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "1", 0));
        idle();
        assertEquals(0, shadowOf(notifications).size());

        app().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "1", 0));
        idle();
        // While logged out, an opened push leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        logIn("13800000000", "123456");
        app().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "1", 0));
        idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        // Once logged in, businesstype "1" opens the project, with id "9" taken from the extra,
        // while businesstype "0" opens the message detail.
        assertEquals(ProjectLoanActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9", opened.getStringExtra("id"));
        app().sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "0", 0));
        idle();
        assertEquals(HomeMessageDetailActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchClientsStaffAndProjects() {
        logIn("13800000000", "123456");
        String client = com.eltelin.erp.project.ProjectsTest.saveCompany("北京星辰科技有限公司");
        draft("星辰二号有限公司");
        SearchActivity search = open(new Intent(app(), SearchActivity.class));
        type(search, R.id.et_Search, "星辰");
        ListView customers = (ListView) search.findViewById(R.id.customers_ListView);
        // The saved company and the drafted company both contain the keyword, so two clients
        // match.
        assertEquals(2, items(customers).getCount());
        type(search, R.id.et_Search, "王强");
        assertEquals(1, items((ListView) search.findViewById(R.id.marker_ListView)).getCount());
        // The narrower keyword leaves only the saved company, so item 0 must carry its id.
        type(search, R.id.et_Search, "北京星辰");
        clickItem(customers, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(client, detail.getStringExtra("id"));

        SearchProjectActivity projects = open(new Intent(app(), SearchProjectActivity.class));
        type(projects, R.id.et_Search, "二号");
        ListView groups = (ListView) projects.findViewById(R.id.listView);
        assertEquals(1, items(groups).getCount());
        // Project search groups its hits, and the matching draft falls in the draft group.
        assertEquals("草稿", ((HomeProjectSearchBean) items(groups).getItem(0)).getName());
    }

    @Test
    public void myProjectsByTabFilteredAndDraftsDeleted() {
        logIn("13800000000", "123456");
        draft("甲公司");
        call("v3/loandraftv2/submit", "id", draft("乙公司"));
        // Three projects are seeded: one unsubmitted draft, one submitted company, and one
        // submitted individual of type 2.
        String individual = call("v3/loandraftv2/add", "borrow_company", "丙个体户", "type", 2, "cid",
                com.eltelin.erp.project.ProjectsTest.saveCompany("丙个体户")).getAsJsonObject().get("id").getAsString();
        call("v3/loandraftv2/submit", "id", individual);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragmentView(main, HomeFragmentNew.class);
        assertEquals("待办项目", text(home, R.id.home_new_daiban_project));
        // The default tab lists only the two submitted projects.
        assertEquals(2, items(myProjects(main)).getCount());

        click(home, R.id.home_new_filter);
        Dialog filter = shownDialog(HomeScreeningconditionsDialog.class);
        // Takes the grid of the filter's first row; choosing its second option and applying the
        // filter leaves one project.
        GridView types = (GridView) row((ListView) filter.findViewById(R.id.listView), 0).findViewById(R.id.cousomGridView);
        clickItem(types, 1);
        filter.findViewById(R.id.tv_ShaiXuan).performClick();
        idle();
        assertEquals(1, items(myProjects(main)).getCount());
        ListView list = myProjects(main);
        // Position 1 picks the single item, one more than its index, as with the other refreshable
        // lists.
        clickItem(list, 1);
        ProjectLoanActivity project = follow(main);
        assertEquals("丙个体户", text(project, R.id.project_loan_company_name));

        ((RadioButton) home.findViewById(R.id.home_topRb3)).setChecked(true);
        idle();
        ListView drafts = myProjects(main);
        assertEquals(1, items(drafts).getCount());
        assertEquals("甲公司", ((ProjectBean) items(drafts).getItem(0)).getBorrow_company());
        // Swiping the row open reveals the delete button; the backend's draft count of zero then
        // shows that the deletion reached the server.
        click(swipeOpen(row(drafts, 1)), R.id.layout_delete);
        assertEquals(0, items(drafts).getCount());
        assertEquals(0, call("v3/loaninfov2/gcount").getAsJsonObject().get("draft").getAsInt());
    }
}
