/*
 * Drives the logged-in user's own page and the screens it opens under Robolectric against the
 * in-process backend. It checks what the screens show against records the tests put into the
 * backend store, or against data read back through API calls. Most tests start from main(), which
 * logs in with PHONE and builds MainActivity, then reach the page through its tab text and follow,
 * or open for result, each screen that a click starts. Pictures are answered through DeviceMedia
 * in pickPicture. The income helpers edit the store's shared income list directly, so tests that
 * count income empty it first with noIncome.
 */
package com.eltelin.erp.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.dialog.AppCodeUpActicityDialog;
import com.eltelin.erp.activity.ClipImageActivity;
import com.eltelin.erp.activity.EditPersonAddressActivity;
import com.eltelin.erp.activity.EditPersonInfoActivity;
import com.eltelin.erp.activity.ForgotPwdActivity;
import com.eltelin.erp.activity.LoginActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.MineAddRecommendActivity;
import com.eltelin.erp.activity.MineCounselorActivity;
import com.eltelin.erp.activity.MineManagerActivity;
import com.eltelin.erp.activity.MineManagerNewActivity;
import com.eltelin.erp.activity.MineManagerSearchActivity;
import com.eltelin.erp.activity.MineRecommendListActivity;
import com.eltelin.erp.activity.Mine_Income_Activity;
import com.eltelin.erp.activity.PersonInfoActivity;
import com.eltelin.erp.activity.PhotoActivity;
import com.eltelin.erp.fragment.MineFragment;
import com.eltelin.erp.fragment.MineTabView1Fragment;
import com.eltelin.erp.photo.DeviceMedia;
import com.telrodex.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import backend.Store;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import cn.jpush.android.api.JPushInterface;

import static com.eltelin.erp.project.ProjectsTest.draft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends BackendTestCase {
    /**
     * Account that main() logs in as; every income record made by income() is filed under this
     * phone.
     */
    private static final String PHONE = "13800000000";

    /** Answers reach the main thread through its looper, as on a device, after the carousel has made its pages. */
    @Before
    public void answersOnTheMainLooper() {
        // Both resets are needed: the plugin reset removes any scheduler hook a test registered,
        // and AndroidSchedulers.reset drops the main-thread scheduler it had already cached from
        // that hook.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /**
     * Switches tabs by clicking the tab's text first, because the fragment's view is looked up
     * only after that click has run.
     */
    private static View myPage(MainActivity main) {
        clickText(main, "我的");
        return fragmentView(main, MineFragment.class);
    }

    /**
     * Logs in before the activity is built, so MainActivity already sees a session; setup() then
     * takes it through create, start and resume.
     */
    private static MainActivity main() {
        logIn(PHONE, "123456");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Removes from the front one record at a time until the list is empty, reading the list again
     * from the store on each pass.
     */
    private static void noIncome() {
        while (server.store().data("income").size() > 0) {
            server.store().data("income").remove(0);
        }
    }

    /** An income record of the kind, this month or a year before. */
    private static void income(String kind, String money, boolean thisMonth) {
        // Moves the date back by a whole year for older records, so they fall outside the current
        // month whatever today's date is.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.YEAR, thisMonth ? 0 : -1);
        // Title and kind both get the kind, and %tF writes the date as year-month-day with a fixed
        // 10:00:00 time appended.
        server.store().data("income").add(Store.object("phone", PHONE, "title", kind, "kind", kind, "money", money,
                "addtime", String.format("%tF 10:00:00", when)));
    }

    /** Picks a picture of the device's gallery in the PhotoActivity that the screen starts, cropping it if asked. */
    private static void pickPicture(Activity from) {
        // Registering at the MediaStore authority sends the app's gallery queries to DeviceMedia
        // instead of a real media store.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        // Clearing first leaves exactly one picture, so the single row that DeviceMedia returns
        // for the picked URI is this file.
        DeviceMedia.PICTURES.clear();
        DeviceMedia.addPicture(app().getCacheDir(), "picture.jpg");
        // Needs a picture-source dialog already showing on the caller's screen; the click chooses
        // its gallery entry, which starts PhotoActivity.
        clickDialogText("从相册获取");
        PhotoActivity photo = openForResult(from);
        // PhotoActivity starts the gallery itself; the test takes that intent and answers it with
        // image id 1.
        ShadowActivity.IntentForResult gallery = shadowOf(photo).getNextStartedActivityForResult();
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // Only a PhotoActivity started with if-shear set opens the crop screen, so the confirm
        // click and its result are needed just in that case.
        if (photo.getIntent().getBooleanExtra("if-shear", false)) {
            ClipImageActivity clip = openForResult(photo);
            click(clip, R.id.tv_sure);
            returnResult(clip);
        }
        // Returning PhotoActivity's result last hands the picture to the screen that started it.
        returnResult(photo);
    }

    @Test
    public void myPageShowsProfileThisMonthsIncomeAndLoans() {
        noIncome();
        income("bill", "3000.00", true);
        income("bill", "100.00", false);
        income("invite", "500.00", true);
        MainActivity main = main();
        // Submits one loan draft for the account, which supplies the count of one checked in the
        // loan fields below.
        call("v3/loandraftv2/submit", "id", draft("甲公司"));
        View page = myPage(main);
        assertEquals("张明", text(page, R.id.mine_user_name));
        assertEquals(PHONE, text(page, R.id.mine_user_phone));
        assertEquals("合伙人", text(page, R.id.mine_user_type));
        // Sums only this month's records: 3000.00 + 500.00 = 3500.00, while the 100.00 from a year
        // before is left out.
        assertEquals("3500.00", text(page, R.id.all_amount));
        // The bill-kind fields count only this month's bill record, so one record and 3000.00; the
        // invite record is not included.
        assertEquals("1", text(page, R.id.tv_type_qiandan_number));
        assertEquals("3000.00", text(page, R.id.tv_type_qiandan_money));
        // The single submitted draft is counted here and in the next field, while the last field
        // stays at zero.
        assertEquals("1", text(page, R.id.tv_all_number));
        assertEquals("1", text(page, R.id.tv_type_fengkong_number));
        assertEquals("0", text(page, R.id.tv_type_foujue_number));
    }

    @Test
    public void incomeRecordsArePaged() {
        noIncome();
        for (int i = 0; i < 12; i++) {
            // Even values of i are dated this month and odd ones a year before, so six of each.
            income("bill", i + ".00", i % 2 == 0);
        }
        MainActivity main = main();
        myPage(main);
        click(fragmentView(main, MineTabView1Fragment.class), R.id.main_layout);
        Mine_Income_Activity income = follow(main);
        PullToRefreshListView list = income.findViewById(R.id.list_pulltorefreshlistview);
        // Header rows are subtracted so that only records are counted: the first page holds 10 of
        // the 12, whichever month they fall in.
        assertEquals(10, list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount());
        pull(list, true);
        // Pulling loads the next page, adding the remaining 2 records for a total of 12.
        assertEquals(12, list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount());
    }

    @Test
    public void entriesFollowTheLevelAndTheAdviserFlag() {
        MainActivity main = main();
        View page = myPage(main);
        // At the account's stored level the manager and adviser entries are hidden while the
        // recommend entry shows.
        assertEquals(View.GONE, page.findViewById(R.id.mine_my_manager).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mine_my_guwen).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_my_tuijian).getVisibility());
        for (String level : new String[]{"3", "4", "5"}) {
            // Changes the account in the store directly, so the page sees the new level only after
            // it refreshes.
            JsonObject account = server.store().account(PHONE);
            account.addProperty("levelid", level);
            account.addProperty("isadv", level.equals("5") ? "1" : "0");
            // Dragging the pull-to-refresh scroll view from 10 to 400 reloads the account, which
            // updates the entries' visibility.
            drag(page.findViewById(R.id.pull_refresh_scrollview), 10, 400);
            assertEquals(View.VISIBLE, page.findViewById(R.id.mine_my_manager).getVisibility());
            // The adviser entry follows isadv, which the loop sets to "1" only for level 5.
            assertEquals(level.equals("5") ? View.VISIBLE : View.GONE, page.findViewById(R.id.mine_my_guwen).getVisibility());
        }
        // The loop ends on level 5 with the adviser flag set, so this entry is visible and
        // clickable here.
        click(page, R.id.mine_my_guwen);
        assertEquals("我顾问的 (1)", text(follow(main), R.id.tv_title));
    }

    @Test
    public void profileAvatarContactsAndRegionAreEdited() {
        MainActivity main = main();
        click(myPage(main), R.id.mine_user_info_layout);
        PersonInfoActivity person = follow(main);
        assertEquals("张明", text(person, R.id.tv_real_name));

        click(person, R.id.user_email_layout);
        EditPersonInfoActivity email = openForResult(person);
        // Email editing runs through a separate screen opened for result; its result must be
        // returned before the profile screen shows the new value.
        type(email, R.id.et_changeinfo, "ming@example.com");
        click(email, R.id.submit_btn);
        returnResult(email);
        assertEquals("ming@example.com", text(person, R.id.tv_email));
        click(person, R.id.user_email_layout);
        // Opening the editor again shows the saved email, so the value is passed back into the
        // editor and not only shown on the profile.
        assertEquals("ming@example.com", text(openForResult(person), R.id.et_changeinfo));

        click(person, R.id.user_address_layout);
        EditPersonAddressActivity address = openForResult(person);
        click(address, R.id.address_name_tv);
        // Picks the area by its index in each of the picker's three levels; the check below shows
        // the region these indices give.
        pickArea(1, 0, 1);
        type(address, R.id.add_content, "");
        click(address, R.id.submit_btn);
        // A chosen region is not enough on its own: an empty detail address stops the submit with
        // a message.
        assertEquals("详细地址不能为空", lastToast());
        type(address, R.id.add_content, "漕溪北路1号");
        click(address, R.id.submit_btn);
        returnResult(address);
        assertEquals("上海市 上海市 徐汇区", text(person, R.id.tv_address));

        click(person, R.id.head_icon_layout);
        // The screen that the avatar row opens is answered first; the source dialog that remains
        // is then used by pickPicture.
        returnResult(openForResult(person));
        pickPicture(person);
        // Reads the profile back from the server to show that each edit was saved there, not just
        // shown on screen.
        JsonObject saved = call("v3/marker/getmarker").getAsJsonObject();
        assertEquals("ming@example.com", saved.get("email").getAsString());
        assertEquals("徐汇区", saved.get("areaname").getAsString());
        assertEquals("漕溪北路1号", saved.get("address").getAsString());
        assertFalse(saved.get("avatar").getAsString().isEmpty());
    }

    @Test
    public void versionCheckFromTheSettingsOffersANewerVersion() throws Exception {
        PersonInfoActivity person = open(new Intent(main(), PersonInfoActivity.class));
        click(person, R.id.user_version_layout);
        // With no newer version published, the check starts no screen.
        assertEquals(null, shadowOf(person).getNextStartedActivity());
        Path installer = Files.createTempFile("eltelin", ".apk");
        // Publishes a newer version with a temporary installer file, so the second check has
        // something to offer.
        server.store().publishVersion("9.0", "新版本", 0, installer);
        click(person, R.id.user_version_layout);
        assertEquals(AppCodeUpActicityDialog.class, nextStarted(person));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndTheNewOneLogsIn() {
        PersonInfoActivity person = open(new Intent(main(), PersonInfoActivity.class));
        click(person, R.id.change_pwd_layout);
        ForgotPwdActivity change = follow(person);
        assertEquals("修改密码", text(change, R.id.tv_title));
        type(change, R.id.et_OldPwd, "654321");
        type(change, R.id.et_NewPwd, "abcdef");
        // The confirmation differs from the new password by one letter so that the mismatch check
        // fails.
        type(change, R.id.et_ConfirmPwd, "abcdeg");
        click(change, R.id.tv_Save);
        // The mismatch is reported before the old password is checked, even though the old one is
        // also wrong here.
        assertEquals("两次输入的新密码不一致", lastToast());
        type(change, R.id.et_ConfirmPwd, "abcdef");
        click(change, R.id.tv_Save);
        assertEquals("原密码错误", lastToast());
        type(change, R.id.et_OldPwd, "123456");
        click(change, R.id.tv_Save);
        assertTrue(change.isFinishing());
        // logIn returns the screen a login lands on: after the change, the old password gets only
        // as far as the login screen, while the new one reaches the main screen.
        assertEquals(LoginActivity.class, logIn(PHONE, "123456"));
        assertEquals(MainActivity.class, logIn(PHONE, "abcdef"));
    }

    @Test
    public void logOutClearsTheStoredLogIn() {
        PersonInfoActivity person = open(new Intent(main(), PersonInfoActivity.class));
        // Login set the push alias to the phone, and logging out has to clear it.
        assertEquals(PHONE, JPushInterface.getAlias());
        click(person, R.id.setting_login_out);
        assertEquals(LoginActivity.class, nextStarted(person));
        assertTrue(person.isFinishing());
        // The default passed is the opposite of the expected value, so a key that was removed
        // instead of overwritten would fail the check.
        assertEquals(false, SharedPreferencesUtils.get(app(), "isLogin", true));
        assertEquals("", SharedPreferencesUtils.get(app(), "user_phone", PHONE));
        assertEquals("", JPushInterface.getAlias());
        try {
            call("v3/marker/getmarker");
            // An AssertionError is not a RuntimeException, so it escapes the catch below when the
            // call unexpectedly succeeds.
            throw new AssertionError("the session still works");
        } catch (RuntimeException expected) {
            assertEquals("登录已过期", expected.getMessage());
        }
    }

    @Test
    public void myTeamByRelationWithSearchAndCall() {
        MainActivity main = main();
        click(myPage(main), R.id.mine_my_tuijian);
        MineManagerNewActivity team = follow(main);
        assertEquals("我推荐的 (1)", text(team, R.id.tv_title));
        View group = row(team.findViewById(R.id.list_pulltorefreshlistview), 0);
        // Rows are grouped under the first letter of the name, which the row shows as its letter
        // header.
        assertEquals("L", text(group, R.id.tv_Letter));
        assertEquals("李娜", text(group, R.id.tv_Name));
        click(group, R.id.manager_layout);
        // The screen that the row's click opens is answered first; after that, the row's phone is
        // dialled directly with ACTION_CALL.
        returnResult(openForResult(team));
        Intent dial = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        Rect call = new Rect();
        Rect letters = new Rect();
        swipeOpen(group).findViewById(R.id.layout_add_contacts).getGlobalVisibleRect(call);
        team.findViewById(R.id.hintSideBar).getGlobalVisibleRect(letters);
        // The call button of the swiped-open row must lie clear of the letter side bar, so that a
        // tap on it is not taken by the bar.
        assertFalse(Rect.intersects(call, letters));
        click(group, R.id.layout_add_contacts);
        assertEquals("tel:13900000001", shadowOf(team).getNextStartedActivity().getDataString());

        click(team, R.id.r_Search);
        MineManagerSearchActivity search = follow(team);
        type(search, R.id.et_Search, "李");
        // Typing filters the list on each change: one name matches the first character, none
        // matches the second, and the empty-search notice is then shown.
        assertEquals(1, items(search.findViewById(R.id.list_pulltorefreshlistview)).getCount());
        type(search, R.id.et_Search, "王");
        assertEquals(0, items(search.findViewById(R.id.list_pulltorefreshlistview)).getCount());
        assertEquals("抱歉哦,没有查到您要搜索的客户", text(search, R.id.error_tv_notice));
    }

    @Test
    public void managedPeopleAreFilteredByRank() {
        main();
        MineManagerActivity managed = open(new Intent(app(), MineManagerActivity.class));
        ListView list = ((PullToRefreshListView) managed.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
        // Row positions include list headers, so the first data row is at getHeaderViewsCount().
        View zhao = row(list, list.getHeaderViewsCount());
        assertEquals("赵磊", text(zhao, R.id.tv_Name));
        click(swipeOpen(zhao), R.id.tv_menu_first);
        // The first swipe menu item opens a screen whose result must be returned before the
        // contacts insert intent is started.
        returnResult(openForResult(managed));
        Intent save = shadowOf(managed).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals("13900000003", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        click(swipeOpen(zhao), R.id.tv_menu_second);
        // The second menu item asks in a dialog; its first item dials the phone.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("tel:13900000003", shadowOf(managed).getNextStartedActivity().getDataString());
        for (int rank = 2; rank <= 3; rank++) {
            // Each pass reopens the rank popup and picks entry 2 and then entry 3; with headers
            // and footers left out, only rank 3 lists the one person.
            click(managed, R.id.rank_cb);
            clickItem((ListView) shadowOf(app()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.xinpin_top_popview_listview), rank);
            assertEquals(rank == 3 ? 1 : 0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        }
    }

    @Test
    public void olderAdvisedAndRecommendedListsWorkWhenStarted() {
        main();
        // Both older screens are opened by their class alone and show a first row without any
        // extras.
        for (Class<? extends Activity> screen : new Class[]{MineCounselorActivity.class, MineRecommendListActivity.class}) {
            Activity activity = open(new Intent(app(), screen));
            ListView list = ((PullToRefreshListView) activity.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
            assertEquals(screen == MineCounselorActivity.class ? "王强" : "李娜",
                    text(row(list, list.getHeaderViewsCount()), R.id.tv_Name));
        }
        MineCounselorActivity advised = open(new Intent(app(), MineCounselorActivity.class));
        ListView list = ((PullToRefreshListView) advised.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
        View wang = row(list, list.getHeaderViewsCount());
        // The advised list gives the same swipe menu as the managed list: save as a contact, or
        // call through a dialog.
        click(swipeOpen(wang), R.id.tv_menu_first);
        returnResult(openForResult(advised));
        assertEquals(Intent.ACTION_INSERT, shadowOf(advised).getNextStartedActivity().getAction());
        click(swipeOpen(wang), R.id.tv_menu_second);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("tel:13900000002", shadowOf(advised).getNextStartedActivity().getDataString());
    }

    @Test
    public void recommendANewPartnerWithEachFieldRequired() {
        MainActivity main = main();
        click(myPage(main), R.id.iv_TuiJianChuangFen);
        MineAddRecommendActivity form = follow(main);
        // Each row is the message expected on submit, the id name of the field that fixes it (null
        // for the area picker), and the value to type; the order matters because each submit
        // reports only the next missing field.
        String[][] steps = {{"姓名不能为空", "et_name", "刘洋"}, {"手机号不能为空", "et_phone", "13900000009"},
                {"请选择所在区域", null, null}, {"请完善详细地址", "add_content", "人民路2号"},
                {"请输入身份证号", "et_card_number", "110101199001010022"}};
        for (String[] step : steps) {
            click(form, R.id.submit_btn);
            assertEquals(step[0], lastToast());
            if (step[1] == null) {
                click(form, R.id.check_address_tv);
                pickArea(0, 0, 2);
            } else {
                // Resolves the field's id from its name at run time, so the table can hold plain
                // strings.
                type(form, form.getResources().getIdentifier(step[1], "id", form.getPackageName()), step[2]);
            }
        }
        // Each of the three identity photos goes through its own dialog and pickPicture; the form
        // submits only after all three are set.
        for (int photo : new int[]{R.id.id_card_zhengmian, R.id.id_card_fanmian, R.id.id_card_shouchi}) {
            click(form, photo);
            returnResult(openForResult(form));
            pickPicture(form);
        }
        click(form, R.id.submit_btn);
        assertEquals("推荐成功", lastToast());
        assertTrue(form.isFinishing());
        // Finds the new partner through the organisation search by name: the first group's "arr"
        // holds the matching people.
        JsonObject joined = call("v3/marker/orgmarker", "type", "1", "keyword", "刘").getAsJsonArray().get(0)
                .getAsJsonObject().getAsJsonArray("arr").get(0).getAsJsonObject();
        assertEquals("13900000009", joined.get("phone").getAsString());
        // Each identity image field must have been uploaded and stored as a non-empty value.
        for (String side : new String[]{"idcard_front", "idcard_back", "idcard_inhand"}) {
            assertFalse(joined.get(side).getAsString().isEmpty());
        }
    }
}
