/*
 * Exercises the client screens end to end against the test backend. It covers the grouped list in
 * the client tab with its filter and search, adding personal and company clients through the name
 * check and forms, and the detail screen with its follow-up records. It also covers company
 * contacts and picking from the device address book. Each test logs in, seeds data with call on
 * "v3/..." endpoints and drives screens with BackendTestCase helpers such as follow, openForResult
 * and returnResult. It then checks what the server stored by reading it back through onlyClient
 * and values.
 */
package com.eltelin.erp.client;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListView;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.AddClientsHomeActivity;
import com.eltelin.erp.activity.AddCompanyUserActivity;
import com.eltelin.erp.activity.CompanyUserListActivity;
import com.eltelin.erp.activity.MobileAddressBookActivity;
import com.eltelin.erp.activity.Client_AddClients_New_Activity;
import com.eltelin.erp.activity.ClientDetailActivity;
import com.eltelin.erp.activity.ClientDetailNewActivity;
import com.eltelin.erp.activity.ClientDetailTopActivity;
import com.eltelin.erp.activity.Client_AddClients_Activity;
import com.eltelin.erp.activity.GenJinJiLuListActivity;
import com.eltelin.erp.activity.PermissionsActivity;
import com.eltelin.erp.entity.ClientFollow;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.cloud.ui.RecognizerDialog;
import backend.Store;
import com.eltelin.erp.activity.Client_AddClients_Select_FuzzyQuery_Activity;
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.dialog.ClientDetailProjectFollowUpDialog;
import com.eltelin.erp.activity.Client_AddPersonerClients_Activity;
import com.eltelin.erp.activity.Client_SelectLabel_Activity;
import com.eltelin.erp.activity.Client_SelectPhoneType_Activity;
import com.eltelin.erp.entity.ClientDetailTopDetail;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.SearchClientActivity;
import com.eltelin.erp.dialog.HomeScreeningconditionsDialog;
import com.eltelin.erp.entity.ClientHomeListFirstBean;
import com.eltelin.erp.fragment.ClientFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClientsTest extends BackendTestCase {

    /**
     * Saves a new client, marked by an empty id. A non-empty area code is sent with one fixed
     * province and city code; an empty one sends all three empty, leaving the client with no
     * region.
     */
    private static void saveClient(String name, String type, String area) {
        call("v3/customer/save", "id", "", "name", name, "custom_type", type, "provinceno", area.isEmpty() ? "" : "110000",
                "cityno", area.isEmpty() ? "" : "110100", "areano", area);
    }

    @Test
    public void browseFilterAndSearchTheClientList() {
        logIn("13800000000", "123456");
        saveClient("北京星辰科技有限公司", "1", "110101");
        saveClient("阿里商贸有限公司", "1", "");
        saveClient("张伟", "2", "110105");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "客户");
        View clients = fragmentView(main, ClientFragmentNew.class);
        // The title counts the clients, and the list holds one group per initial letter in
        // alphabetical order, so three clients with different initials give three groups.
        assertEquals("客户(3)", text(clients, R.id.title_text));
        ListView groups = (ListView) clients.findViewById(R.id.list_pulltorefreshlistview);
        assertEquals("[A, B, Z]", titles(groups));
        // This client is saved straight on the server, so it shows only after the "main_client"
        // broadcast makes the tab reload.
        saveClient("陈静", "2", "");
        main.sendBroadcast(new Intent("main_client"));
        idle();
        assertEquals("客户(4)", text(clients, R.id.title_text));
        assertEquals("[A, B, C, Z]", titles(groups));

        click(clients, R.id.home_new_filter);
        Dialog filter = shownDialog(HomeScreeningconditionsDialog.class);
        ListView options = (ListView) filter.findViewById(R.id.listView);
        GridView types = (GridView) options.getChildAt(0).findViewById(R.id.cousomGridView);
        // Option 1 of the first grid keeps the two clients saved with custom_type "2", whose
        // groups are C and Z. The list reloads after the confirm button and idle. The id argument
        // simply repeats the position.
        types.performItemClick(types.getChildAt(1), 1, 1);
        filter.findViewById(R.id.tv_ShaiXuan).performClick();
        idle();
        assertEquals("客户(2)", text(clients, R.id.title_text));
        assertEquals("[C, Z]", titles(groups));

        click(clients, R.id.r_Search);
        // follow returns the activity that main started. Typing part of one saved name leaves
        // exactly one match.
        SearchClientActivity search = follow(main);
        type(search, R.id.et_Search, "星辰");
        ListView found = (ListView) search.findViewById(R.id.listView);
        assertEquals(1, found.getAdapter().getCount());
    }

    @Test
    public void addAndEditAPersonalClient() {
        logIn("13800000000", "123456");
        AddClientsHomeActivity home = Robolectric.buildActivity(AddClientsHomeActivity.class).setup().get();
        // Personal path: the name typed on the fuzzy query screen is carried into the form's name
        // field.
        click(home, R.id.rl_Personer);
        Client_AddClients_Select_FuzzyQuery_Activity query = follow(home);
        type(query, R.id.tv_CompanyName, "王芳");
        click(query, R.id.tv_Save);
        Client_AddPersonerClients_Activity form = follow(query);
        assertEquals("王芳", text(form, R.id.et_Name));
        ListView phones = (ListView) form.findViewById(R.id.lv_Phone);
        ((EditText) phones.getChildAt(0).findViewById(R.id.tv_PhoneNumber)).setText("13911112222");
        click(form, R.id.tv_AddPhone);
        ((EditText) phones.getChildAt(1).findViewById(R.id.tv_PhoneNumber)).setText("010-66668888");
        phones.getChildAt(1).findViewById(R.id.tv_Name).performClick();
        Client_SelectPhoneType_Activity phoneType = openForResult(form);
        ListView typeList = (ListView) phoneType.findViewById(R.id.type_ListView);
        typeList.performItemClick(typeList.getChildAt(1), 1, 1);
        click(phoneType, R.id.tv_Save);
        returnResult(phoneType);
        assertEquals("工作电话", ((TextView) phones.getChildAt(1).findViewById(R.id.tv_Name)).getText().toString());
        // Rows 2 to 7 are added but left blank. The saved linkman array still holds just the two
        // filled numbers, so blank rows are not sent.
        for (int row = 2; row < 8; row++) {
            click(form, R.id.tv_AddPhone);
        }
        click(form, R.id.tv_Area);
        // pickArea(0, 0, 0) picks the first province, city and district, and the field joins their
        // names with " > ".
        pickArea(0, 0, 0);
        assertEquals("北京市 > 北京市 > 东城区", text(form, R.id.tv_Area));

        click(form, R.id.iv_Label);
        Client_SelectLabel_Activity labels = openForResult(form);
        clickText(labels, "老客户");
        // right_title confirms the chosen labels, and returnResult hands them back to the form.
        click(labels, R.id.right_title);
        returnResult(labels);
        click(form, R.id.right_title);
        assertEquals("添加成功", lastToast());

        // onlyClient reads the full stored record, so these checks cover what the form sent and
        // not only what it showed.
        JsonObject saved = onlyClient();
        assertEquals("2", saved.get("custom_type").getAsString());
        assertEquals("[13911112222, 010-66668888]", values(saved.getAsJsonArray("linkman"), "phone"));
        assertEquals("[手机, 工作电话]", values(saved.getAsJsonArray("linkman"), "linktype_name"));
        assertEquals("[老客户]", values(saved.getAsJsonArray("label"), "name"));
        assertEquals("东城区", saved.get("areaname").getAsString());

        ClientDetailNewActivity detail = open(new Intent(app(), ClientDetailNewActivity.class)
                .putExtra("id", saved.get("id").getAsString()));
        click(detail, R.id.right_title);
        // Editing opens the same personal form for result, filled from the stored client,
        // including the second phone row.
        Client_AddPersonerClients_Activity editForm = openForResult(detail);
        assertEquals("010-66668888", ((EditText) ((ListView) editForm.findViewById(R.id.lv_Phone)).getChildAt(1)
                .findViewById(R.id.tv_PhoneNumber)).getText().toString());
        type(editForm, R.id.et_Name, "王芳芳");
        click(editForm, R.id.tv_Area);
        CheckAddressTypesDialog areaDialog = shownDialog(CheckAddressTypesDialog.class);
        // Item 1 is picked in the area dialog, which is then closed. The save must still yield a
        // province name, checked below with the new name and the RESULT_OK handed back to the
        // detail screen.
        clickItem((ListView) findView(areaDialog, ListView.class), 1);
        click(areaDialog.getWindow().getDecorView(), R.id.image_close);
        click(editForm, R.id.right_title);
        assertEquals("保存成功", lastToast());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editForm).getResultCode());
        assertEquals("王芳芳", onlyClient().get("name").getAsString());
        assertEquals("北京市", onlyClient().get("provincename").getAsString());
    }

    @Test
    public void clientDetailFollowUpEditAndDelete() {
        logIn("13800000000", "123456");
        saveClient("北京星辰科技有限公司", "1", "110101");
        String id = onlyClient().get("id").getAsString();
        // Adds a contact with leading set to 1 before the detail screen loads.
        call("v3/customer/editlinkman", "cid", id, "name", "李经理", "phone", "13700001111", "linktype", "1", "leading", 1);
        ClientDetailNewActivity detail = open(new Intent(app(), ClientDetailNewActivity.class).putExtra("id", id));
        assertEquals("北京星辰科技有限公司", text(detail, R.id.client_detail_user_name));
        // The address shows the province, city and district names joined with no separator.
        assertEquals("北京市北京市东城区", text(detail, R.id.client_detail_zcdz));

        click(detail, R.id.client_detail_add_jilu);
        ClientDetailProjectFollowUpDialog followUp = shownDialog(ClientDetailProjectFollowUpDialog.class);
        // Saving with no content is refused with a prompt.
        followUp.findViewById(R.id.posted_comment_save).performClick();
        assertEquals("请输入您的项目跟进内容", lastToast());
        ((EditText) followUp.findViewById(R.id.posted_comment_content)).setText("电话沟通了融资需求");
        ((CheckBox) followUp.findViewById(R.id.cb_CompanyOrPersonal)).setChecked(true);
        // Checking the box opens a popup of grades. Row 0 holds the grade name and a description
        // separated by spaces, and picking it gives the grade shown as "A类".
        ListView grades = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.xinpin_top_popview_listview);
        assertEquals("A类        近期有借款需求", text(grades.getAdapter().getView(0, null, grades), R.id.tv_popview_title));
        grades.performItemClick(grades.getChildAt(0), 0, 0);
        followUp.findViewById(R.id.posted_comment_save).performClick();
        idle();
        assertEquals("添加成功", lastToast());
        // After saving, the detail shows the newest record's remark and grade, and one entry in
        // the company type group.
        assertEquals("电话沟通了融资需求", text(detail, R.id.client_detail_jilu_remark));
        assertEquals("A类", text(detail, R.id.client_detail_jilu_type_tv));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.client_detail_company_type_group)).getChildCount());

        click(detail, R.id.right_title);
        Client_AddClients_New_Activity edit = openForResult(detail);
        type(edit, R.id.et_Address, "东长安街2号");
        click(edit, R.id.right_title);
        returnResult(edit);
        assertEquals("东长安街2号", onlyClient().get("address").getAsString());

        click(detail, R.id.right_title);
        // Delete also lives in the edit form. After the confirmation, returnResult sends the
        // result back, so the detail finishes and the server list is empty.
        Client_AddClients_New_Activity delete = openForResult(detail);
        click(delete, R.id.tv_delete);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("删除成功", lastToast());
        returnResult(delete);
        assertTrue(detail.isFinishing());
        assertEquals(0, call("v3/customer/getcustomername").getAsJsonArray().size());
    }

    @Test
    public void followUpRecordsArePagedAndAdded() {
        logIn("13800000000", "123456");
        saveClient("张伟", "2", "");
        String id = onlyClient().get("id").getAsString();
        // Twelve records numbered 1 to 12 are added on the server; the list pages in tens with the
        // newest first.
        for (int i = 1; i <= 12; i++) {
            call("v3/follow/fllowadd", "id", id, "data", Store.object("grade", "2", "remark", "第" + i + "次跟进", "linkid", ""));
        }
        ClientDetailNewActivity detail = open(new Intent(app(), ClientDetailNewActivity.class).putExtra("id", id));
        click(detail, R.id.client_detail_more_jilu);
        GenJinJiLuListActivity records = openForResult(detail);
        PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.list_pulltorefreshlistview);
        ListView rows = list.getRefreshableView();
        assertEquals(10, items(rows).getCount());
        assertEquals("第12次跟进", ((ClientFollow) items(rows).getItem(0)).getRemark());
        // The first pull loads the remaining two records (10 to 12); the second finds none and
        // shows the end-of-data toast.
        pull(list, true);
        assertEquals(12, items(rows).getCount());
        pull(list, true);
        assertEquals("数据加载完毕", lastToast());

        click(records, R.id.right_title);
        ClientDetailProjectFollowUpDialog followUp = shownDialog(ClientDetailProjectFollowUpDialog.class);
        // The speak button first goes through PermissionsActivity. Once it returns, the recognizer
        // dialog opens and, with no speech service in the test, shows its unavailable message.
        followUp.findViewById(R.id.posted_comment_speak).performClick();
        PermissionsActivity permissions = openForResult(records);
        returnResult(permissions);
        assertTrue(findText(shownDialog(RecognizerDialog.class).getWindow().getDecorView(), "语音识别服务不可用") != null);

        ((EditText) followUp.findViewById(R.id.posted_comment_content)).setText("上门拜访");
        ((CheckBox) followUp.findViewById(R.id.cb_CompanyOrPersonal)).setChecked(true);
        ListView grades = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.xinpin_top_popview_listview);
        // Position 2 gives grade "C类". Saving reloads the list from the first page, so it holds 10
        // rows again with the new record on top.
        grades.performItemClick(grades.getChildAt(2), 2, 2);
        followUp.findViewById(R.id.posted_comment_save).performClick();
        idle();
        assertEquals(10, items(rows).getCount());
        assertEquals("上门拜访", ((ClientFollow) items(rows).getItem(0)).getRemark());
        assertEquals("C类", ((ClientFollow) items(rows).getItem(0)).getGradename());
    }

    @Test
    public void companyContactsAddEditDeleteAndCall() {
        // DeviceContacts is installed as the contacts provider, so a picked contact URI resolves
        // to a name and number.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        logIn("13800000000", "123456");
        saveClient("北京星辰科技有限公司", "1", "");
        String id = onlyClient().get("id").getAsString();
        CompanyUserListActivity list = open(new Intent(app(), CompanyUserListActivity.class).putExtra("id", id));
        assertEquals("添加", text(list, R.id.right_title));
        click(list, R.id.right_title);
        AddCompanyUserActivity add = follow(list);
        click(add, R.id.iv_SelectContacts);
        // READ_CONTACTS is granted before PermissionsActivity returns, so the add screen goes on
        // to send an ACTION_PICK intent. The result fed back carries contact URI 1, whose name and
        // number fill the form.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        returnResult(openForResult(add));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        assertEquals("赵敏", text(add, R.id.et_PersonerName));
        assertEquals("13800138001", text(add, R.id.tv_PhoneNumber));
        ((CheckBox) add.findViewById(R.id.cb_PersonCharge)).setChecked(true);
        click(add, R.id.tv_Save);
        assertEquals("添加成功", lastToast());

        list = open(new Intent(app(), CompanyUserListActivity.class).putExtra("id", id));
        GridView grid = (GridView) list.findViewById(R.id.company_user_list);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("赵敏", text(grid.getChildAt(1), R.id.company_user_name));
        // The new contact sits at grid position 1, with two entries in all.
        assertEquals("法人", text(grid.getChildAt(1), R.id.company_user_type));

        // Drains every activity started so far, so the next one read is the dial intent from the
        // phone dialog.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // the screens started so far
        }
        click(grid.getChildAt(1), R.id.company_user_tel_tv);
        // Item 0 of the phone dialog dials the contact's number through a tel: URI.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals("tel:13800138001", dial.getData().toString());

        // After tapping the title, the row's edit control opens AddCompanyUserActivity, and its
        // save replaces the single phone. replaceAll strips the brackets from the one-element list
        // so the plain number can be compared.
        click(list, R.id.right_title);
        click(grid.getChildAt(1), R.id.company_edit);
        AddCompanyUserActivity edit = follow(list);
        type(edit, R.id.tv_PhoneNumber, "13800138009");
        click(edit, R.id.tv_Save);
        assertEquals("保存成功", lastToast());
        assertEquals("13800138009", values(onlyClient().getAsJsonArray("linkman"), "phone").replaceAll("[\\[\\]]", ""));

        // Deleting the row removes the contact on the server, leaving linkman empty.
        click(grid.getChildAt(1), R.id.company_user_del);
        assertEquals(0, onlyClient().getAsJsonArray("linkman").size());
    }

    @Test
    public void pickFromThePhonesAddressBook() {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        logIn("13800000000", "123456");
        AddClientsHomeActivity home = Robolectric.buildActivity(AddClientsHomeActivity.class).setup().get();
        click(home, R.id.rl_Phone);
        MobileAddressBookActivity book = openForResult(home);
        PermissionsActivity asking = openForResult(book);
        // The timed idles let delayed posts run: first the permission request, then loading the
        // address book once permission is granted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        returnResult(asking);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ListView groups = (ListView) book.findViewById(R.id.listview);
        ListView letters = (ListView) book.findViewById(R.id.listview2);
        // The letter index has one entry per group. Tapping the last letter scrolls the list so
        // that its group is the last visible child.
        assertEquals(3, letters.getAdapter().getCount());
        assertEquals("[A, B, Z]", List.of(text(letters.getChildAt(0), R.id.tv), text(letters.getChildAt(1), R.id.tv),
                text(letters.getChildAt(2), R.id.tv)).toString());
        letters.performItemClick(letters.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View last = groups.getChildAt(groups.getChildCount() - 1);
        assertEquals("Z", text(last, R.id.titletv));
        ListView zGroup = (ListView) last.findViewById(R.id.noscrolllist);
        // Picking the first contact finishes the book with a "name" extra, and home then opens the
        // personal form filled from it.
        zGroup.performItemClick(zGroup.getChildAt(0), 0, 0);
        assertTrue(book.isFinishing());
        assertEquals("赵敏", shadowOf(book).getResultIntent().getStringExtra("name"));
        returnResult(book);
        Client_AddPersonerClients_Activity form = follow(home);
        assertEquals("赵敏", text(form, R.id.et_Name));
        // The number keeps the contact's formatting, with country code and spaces, and is stored
        // that way.
        assertEquals("+86 138 0013 8001", text(((ListView) form.findViewById(R.id.lv_Phone)).getChildAt(0), R.id.tv_PhoneNumber));
        click(form, R.id.right_title);
        assertEquals("添加成功", lastToast());
        assertEquals("[+86 138 0013 8001]", values(onlyClient().getAsJsonArray("linkman"), "phone"));
        ClientDetailNewActivity detail = open(new Intent(app(), ClientDetailNewActivity.class)
                .putExtra("id", onlyClient().get("id").getAsString()));
        click(detail, R.id.right_title);
        // No area was ever chosen, so the edit form's area field is empty.
        assertEquals("", text(openForResult(detail), R.id.tv_Area));
    }

    @Test
    public void existingOrEmptyNamesDoNotOpenTheForm() {
        logIn("13800000000", "123456");
        saveClient("北京星辰科技有限公司", "1", "");
        Client_AddClients_Select_FuzzyQuery_Activity query = open(new Intent(app(),
                Client_AddClients_Select_FuzzyQuery_Activity.class).putExtra("type", 1));
        // An empty name is refused before any lookup.
        click(query, R.id.tv_Save);
        assertEquals("请输入企业名称", lastToast());
        type(query, R.id.tv_CompanyName, "北京星辰");
        // Typing part of a saved name lists similar clients from the server. An exact match is
        // then refused and no form opens.
        ListView similar = (ListView) query.findViewById(R.id.label_ListView);
        assertEquals("北京星辰科技有限公司", ((ClientHomeListFirstBean) similar.getAdapter().getItem(0)).getArr().get(0).getName());
        type(query, R.id.tv_CompanyName, "北京星辰科技有限公司");
        click(query, R.id.tv_Save);
        assertEquals("该客户已存在", lastToast());
        assertEquals(null, shadowOf(query).getNextStartedActivity());

        // Passing the stored record as "bean" together with its id opens the company form for an
        // existing client, with the delete control visible. Clearing the name still triggers the
        // empty-name prompt.
        Client_AddClients_New_Activity form = open(new Intent(app(), Client_AddClients_New_Activity.class)
                .putExtra("bean", new Gson().fromJson(onlyClient(), ClientDetailTopDetail.class))
                .putExtra("id", onlyClient().get("id").getAsString()));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_delete).getVisibility());
        type(form, R.id.tv_CompanyName, "");
        click(form, R.id.right_title);
        assertEquals("请输入企业名称", lastToast());
    }

    @Test
    public void olderClientScreensShowAndKeepTheIndustry() {
        logIn("13800000000", "123456");
        // Saved with business and trade codes, so the older screens have an industry and a
        // business type to show.
        call("v3/customer/save", "id", "", "name", "北京星辰科技有限公司", "custom_type", "1", "business", "1", "trade", "2");
        String id = onlyClient().get("id").getAsString();
        ClientDetailActivity detail = open(new Intent(app(), ClientDetailActivity.class).putExtra("id", id).putExtra("type", "1"));
        // The subtitle joins the industry name and the business type with " | ".
        assertEquals("批发零售 | 有限责任公司", text(detail, R.id.tv_SubTitle));
        click(detail, R.id.rl_Detail);
        ClientDetailTopActivity top = openForResult(detail);
        assertEquals("批发零售", text(top, R.id.tv_Industrywned));
        click(top, R.id.iv_Right_Edit);
        Client_AddClients_Activity edit = openForResult(top);
        // Saving the older edit form unchanged must keep the trade id.
        click(edit, R.id.tv_Save);
        assertEquals("2", onlyClient().getAsJsonObject("trade").get("id").getAsString());

        saveClient("张伟", "2", "");
        // Group 1 is the second group in letter order. The personal client is alone in it, so
        // element 0 of its arr holds that client's id.
        String personal = call("v3/customer/getcustomername").getAsJsonArray().get(1).getAsJsonObject()
                .getAsJsonArray("arr").get(0).getAsJsonObject().get("id").getAsString();
        detail = open(new Intent(app(), ClientDetailActivity.class).putExtra("id", personal).putExtra("type", "2"));
        click(detail, R.id.rl_Detail);
        // For a personal client, opened with type "2", the industry row is hidden.
        assertEquals(View.GONE, openForResult(detail).findViewById(R.id.ll_Industrywned).getVisibility());
    }

    /**
     * Takes the first client of the first group and fetches its detail. With one client saved that
     * is the only client; otherwise it is the one that sorts first.
     */
    private static JsonObject onlyClient() {
        JsonObject group = call("v3/customer/getcustomername").getAsJsonArray().get(0).getAsJsonObject();
        return call("v3/customer/detail", "id", group.getAsJsonArray("arr").get(0).getAsJsonObject().get("id").getAsString())
                .getAsJsonObject();
    }

    /**
     * Collects the value under key from each element in list form, so two phones give "[a, b]"; an
     * empty array gives "[]".
     */
    private static String values(JsonArray array, String key) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsJsonObject().get(key).getAsString());
        }
        return values.toString();
    }

    /**
     * Group titles in adapter order, in the same list form as values.
     */
    private static String titles(ListView groups) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            titles.add(((ClientHomeListFirstBean) groups.getAdapter().getItem(i)).getTitle());
        }
        return titles.toString();
    }

    @Test
    public void addCompanyClient() {
        logIn("13800000000", "123456");
        AddClientsHomeActivity home = Robolectric.buildActivity(AddClientsHomeActivity.class).setup().get();
        click(home, R.id.rl_Company);
        Client_AddClients_Select_FuzzyQuery_Activity query = follow(home);
        type(query, R.id.tv_CompanyName, "北京星辰科技有限公司");
        // The name passes the existing-name check, so the company form opens with it already
        // filled.
        click(query, R.id.tv_Save);
        Client_AddClients_New_Activity form = follow(query);
        assertEquals("北京星辰科技有限公司", text(form, R.id.tv_CompanyName));
        type(form, R.id.tv_CompanyCode, "91110101MA01ABCD1X");
        click(form, R.id.right_title);
        // Saving a new company shows the success toast and finishes the form.
        assertEquals("添加成功", lastToast());
        assertTrue(form.isFinishing());
    }
}
