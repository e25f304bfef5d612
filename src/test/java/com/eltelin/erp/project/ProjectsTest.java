/*
 * Drives the loan-project screens under Robolectric against the backend that BackendTestCase
 * reaches through call(...). Each test logs in, seeds customers and drafts through backend calls,
 * opens activities and works their views. It then checks both the text on screen and the stored
 * data read back through further calls. The static helpers saveCompany, draft, lid, openProject
 * and openDetail build that setup, and several have package access. The exact counts asserted hold
 * only if the backend holds no records besides those the test itself makes.
 */
package com.eltelin.erp.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.CheckCompanyLoanNameActivity;
import com.eltelin.erp.activity.InitiatedProjectHomeActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.CheckIndividualLoanNameActivity;
import com.eltelin.erp.activity.CompanyLoanOpinionDetailActivity;
import com.eltelin.erp.activity.EditBorrowCompany;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.eltelin.erp.fragment.IndividualProjectLoanBaseDataInfoFrament;
import com.eltelin.erp.activity.ProjectAddActivity;
import com.eltelin.erp.activity.ProjectLoanActivity;
import com.eltelin.erp.activity.ProjectLoanOpinionActivity;
import com.eltelin.erp.activity.ProjectLoanDetailActivity;
import com.eltelin.erp.entity.FilePath;
import com.eltelin.erp.entity.ProjectBean;
import com.eltelin.erp.fragment.ProjectLoanBaseDataInfoFrament;
import com.eltelin.erp.fragment.ProjectLoanFileFrament;
import com.eltelin.erp.fragment.ProjectLoanInformationFrament;
import com.eltelin.erp.util.Common;
import com.google.gson.Gson;
import com.eltelin.erp.dialog.MainJiaHaoDialog;
import com.eltelin.erp.fragment.ProjectFragment;
import com.eltelin.erp.fragment.ProjectSubmittedFrament;
import com.eltelin.erp.fragment.ProjectWindControlFrament;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectsTest extends BackendTestCase {

    /**
     * Saves a customer with custom_type 1 and a fixed credit code, then looks it up by name and
     * answers the id in the first entry of the first group's arr. The loop returns on its first
     * pass; if the lookup answers no group, the body never runs and an AssertionError is thrown.
     * The individual client in individualProjectsAndTheBorrowersName is saved here too, so its
     * custom_type is also 1.
     */
    public static String saveCompany(String name) {
        call("v3/customer/save", "id", "", "name", name, "custom_type", "1", "creditno", "91110101MA01ABCD1X");
        for (com.google.gson.JsonElement group : call("v3/customer/getcustomername", "name", name).getAsJsonArray()) {
            return group.getAsJsonObject().getAsJsonArray("arr").get(0).getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError();
    }

    /** A draft for a new company client, through the backend; answers the draft id. */
    public static String draft(String company) {
        // saveCompany runs first, as an argument, so the draft is linked through cid to a customer
        // just saved under the same name; the draft is sent with type 1 and a fixed credit_code.
        return call("v3/loandraftv2/add", "borrow_company", company, "credit_code", "9111", "type", 1,
                "cid", saveCompany(company)).getAsJsonObject().get("id").getAsString();
    }

    /**
     * The tests pass a draft id with projecttype 0, or the lid from lid(...) with types 1 and 2.
     */
    static ProjectLoanActivity openProject(String id, int projectType) {
        return open(new Intent(app(), ProjectLoanActivity.class).putExtra("id", id).putExtra("projecttype", projectType));
    }

    /**
     * Once a draft is submitted, the later screens and the opinion detail are opened by this lid
     * rather than by the draft id.
     */
    static String lid(String draftId) {
        return call("v3/loandraftv2/detail", "id", draftId).getAsJsonObject().get("lid").getAsString();
    }

    /**
     * Walks from the main add button through the company-loan entry of the dialog, the client
     * picker and the name check to a new draft, then checks that the same client cannot start a
     * second project.
     */
    @Test
    public void startACompanyProjectFromTheQuickMenu() {
        logIn("13800000000", "123456");
        // The client is saved before MainActivity is built; the picker is expected to show it as
        // the first row of its first group.
        saveCompany("北京星辰科技有限公司");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_add);
        shownDialog(MainJiaHaoDialog.class).findViewById(R.id.main_dialog_company_loan).performClick();
        InitiatedProjectHomeActivity pick = follow(main);
        ListView groups = (ListView) pick.findViewById(R.id.compant_list);
        // Each row of the outer list holds its own inner ListView of clients.
        ListView clients = (ListView) row(groups, 0).findViewById(R.id.listView);
        clickItem(clients, 0);
        CheckCompanyLoanNameActivity check = follow(pick);
        assertEquals("北京星辰科技有限公司", text(check, R.id.check_company_loan_company_name));
        // An empty credit code must be refused with a toast before any project is made.
        type(check, R.id.check_company_loan_creat_core, "");
        click(check, R.id.right_title);
        assertEquals("请输入社会信用代码", lastToast());
        type(check, R.id.check_company_loan_creat_core, "91110101MA01ABCD1X");
        click(check, R.id.right_title);
        ProjectLoanActivity project = follow(check);
        assertEquals("北京星辰科技有限公司", text(project, R.id.project_loan_company_name));
        assertEquals("草稿", text(project, R.id.project_loan_type));
        assertEquals(View.VISIBLE, project.findViewById(R.id.submit_layout).getVisibility());

        // A fresh check screen for the same serialized client, taken from the first screen's
        // intent, must now show the duplicate-project dialog instead of opening a project.
        CheckCompanyLoanNameActivity again = open(new Intent(app(), CheckCompanyLoanNameActivity.class)
                .putExtra("custom", check.getIntent().getSerializableExtra("custom")));
        click(again, R.id.right_title);
        dialogShowing("该企业已发起项目，请勿重复发起");
    }

    /**
     * Makes two drafts and one submitted draft, then checks the stage tabs and the lists under
     * them, and that a broadcast refreshes the lists after a further submit.
     */
    @Test
    public void browseProjectsByStage() {
        logIn("13800000000", "123456");
        draft("甲公司");
        draft("乙公司");
        String inControl = draft("丙公司");
        call("v3/loandraftv2/submit", "id", inControl);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sends main_select with type 1 and runs the queued tasks before the project fragment's
        // views are read.
        main.sendBroadcast(new Intent("main_select").putExtra("type", 1));
        idle();
        View projects = fragmentView(main, ProjectFragment.class);
        ViewGroup tabs = (ViewGroup) projects.findViewById(R.id.car_indicator);
        // Each label is the tab name, a space, and the count only when its view is visible, so the
        // tabs without a shown count read "已结束 " and "待审核 ".
        assertEquals("[草稿 2, 风控中 1, 已结束 , 待审核 ]", tabTexts(tabs));
        ViewPager pager = (ViewPager) projects.findViewById(R.id.car_viewPager);
        // The pager is expected on the 风控中 page, index 1, even though drafts exist.
        assertEquals(1, pager.getCurrentItem());
        ListView controlList = listOf(main, ProjectWindControlFrament.class);
        assertEquals(1, items(controlList).getCount());
        // The adapter holds one item, and list position 1 reaches it, so one row comes ahead of
        // the adapter's items in this list's positions.
        clickItem(controlList, 1);
        ProjectLoanActivity project = follow(main);
        assertEquals("丙公司", text(project, R.id.project_loan_company_name));
        assertEquals("风控中", text(project, R.id.project_loan_type));

        // Clicking the first tab moves the pager to index 0, the drafts page.
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        ListView drafts = listOf(main, ProjectSubmittedFrament.class);
        assertEquals(2, items(drafts).getCount());
        // A fourth draft is submitted only through the backend; after the main_oproject broadcast
        // and an idle, the 风控中 list must show two items.
        call("v3/loandraftv2/submit", "id", draft("丁公司"));
        main.sendBroadcast(new Intent("main_oproject"));
        idle();
        assertEquals(2, items(listOf(main, ProjectWindControlFrament.class)).getCount());
    }

    /**
     * Gathers one string per tab, made of its label, a space and its count when that view is
     * visible, and answers the List's toString, for example "[草稿 2, 风控中 1]".
     */
    private static String tabTexts(ViewGroup tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View num = tabs.getChildAt(i).findViewById(R.id.project_num);
            texts.add(text(tabs.getChildAt(i), R.id.tv_project_item) + " "
                    + (num.getVisibility() == View.VISIBLE ? ((TextView) num).getText() : ""));
        }
        return texts.toString();
    }

    /**
     * Answers the inner ListView of the fragment's pull-to-refresh list, whose adapter holds the
     * rows the tests count and click.
     */
    private static ListView listOf(MainActivity main, Class<?> fragment) {
        return ((PullToRefreshListView) fragmentView(main, fragment).findViewById(R.id.list_pulltorefreshlistview))
                .getRefreshableView();
    }

    /** Clicks the tab of the project's data pages. */
    static void tab(ProjectLoanDetailActivity detail, int index) {
        ((ViewGroup) detail.findViewById(R.id.car_indicator)).getChildAt(index).performClick();
        // Runs the work the click queued, so the caller can then look up the newly selected page.
        idle();
    }

    /**
     * Deserializes the draft's detail JSON into a ProjectBean and passes it with projecttype 0, so
     * the detail screen starts from the backend's current data.
     */
    static ProjectLoanDetailActivity openDetail(String id) {
        ProjectBean bean = new Gson().fromJson(call("v3/loandraftv2/detail", "id", id), ProjectBean.class);
        return open(new Intent(app(), ProjectLoanDetailActivity.class).putExtra("projectBean", bean).putExtra("projecttype", 0));
    }

    /**
     * Covers the three pages of the detail screen: saving a base-data field, attaching a picture
     * to a material, and uploading, opening, re-uploading and deleting files.
     */
    @Test
    public void editTheProjectsBaseDataMaterialsAndFiles() throws IOException {
        logIn("13800000000", "123456");
        String id = draft("北京星辰科技有限公司");
        ProjectLoanDetailActivity detail = openDetail(id);
        View base = fragmentView(detail, ProjectLoanBaseDataInfoFrament.class);
        ListView fields = (ListView) base.findViewById(R.id.basedata_info_listview);
        assertEquals("北京星辰科技有限公司", text(row(fields, 0), R.id.item_project_basedata_info1_company_name));
        ((EditText) row(fields, 1).findViewById(R.id.item_project_basedata_info2_tv_input)).setText("王经理");
        click(base, R.id.company_info_save);
        assertEquals("保存成功", lastToast());
        assertEquals("王经理", call("v3/loandraftv2/gbase", "id", id).getAsJsonObject().getAsJsonObject("contact_name")
                .get("value").getAsString());

        // A real 40x30 JPEG in the cache dir, so both upload paths get a file whose length the
        // downloads can be compared with.
        String picture = new File(app().getCacheDir(), "营业执照.jpg").getPath();
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tab(detail, 1);
        View materials = fragmentView(detail, ProjectLoanInformationFrament.class);
        ExpandableListView groups = (ExpandableListView) materials.findViewById(R.id.basedata_info_listview);
        // Group 0 is expanded so that its child exists as row 1 of the expandable list.
        groups.expandGroup(0);
        click(row(groups, 1), R.id.item_project_information2_photo_jiahao);
        returnResult(openForResult(detail));
        // The screen started by the plus is answered first; only then is the 从相册获取 choice clicked,
        // which starts the picker read below.
        clickDialogText("从相册获取");
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        // The picker's reply carries the file path under select_result, as a one-element list.
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture))));
        idle();
        click(materials, R.id.company_info_save);
        // The stored materials must list 营业执照 first under own, holding one value, and 法人身份证 first
        // under spo.
        JsonObject info = call("v3/loandraftv2/ginfo", "id", id).getAsJsonObject();
        assertEquals("营业执照", info.getAsJsonArray("own").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, info.getAsJsonArray("own").get(0).getAsJsonObject().getAsJsonArray("value").size());
        assertEquals("法人身份证", info.getAsJsonArray("spo").get(0).getAsJsonObject().get("title").getAsString());

        tab(detail, 2);
        View files = fragmentView(detail, ProjectLoanFileFrament.class);
        click(files, R.id.tv_Save);
        returnResult(openForResult(detail));
        ShadowActivity.IntentForResult chooser = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(detail).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture))));
        idle();
        ListView fileList = ((PullToRefreshListView) files.findViewById(R.id.photo_mange_gridview)).getRefreshableView();
        assertEquals(1, items(fileList).getCount());
        FilePath uploaded = (FilePath) items(fileList).getItem(0);
        assertEquals("营业执照.jpg", uploaded.getFilename());

        lastStarted(detail);
        clickItem(fileList, 1);
        // The download is stored in Common.FILE_DIR under the uid followed by the file name, and
        // the wait ends when its length equals the source file's.
        File downloaded = new File(Common.FILE_DIR, uploaded.getUid() + uploaded.getFilename());
        idleUntil(() -> downloaded.length() == new File(picture).length());
        // The same click must also end with an ACTION_VIEW intent being started, polled until it
        // appears.
        idleUntil(() -> {
            Intent view = lastStarted(detail);
            return view != null && Intent.ACTION_VIEW.equals(view.getAction());
        });

        // The source is rewritten as an 80x60 image before the second upload, and the later wait
        // compares against this new length.
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(files, R.id.tv_Save);
        returnResult(openForResult(detail));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picture))));
        idle();
        // The second upload is adapter item 1, which is list position 2 because of the one leading
        // row.
        FilePath corrected = (FilePath) items(fileList).getItem(1);
        lastStarted(detail);
        clickItem(fileList, 2);
        File second = new File(Common.FILE_DIR, corrected.getUid() + corrected.getFilename());
        idleUntil(() -> second.length() == new File(picture).length());

        // Deleting through a row's see_detail control and confirming with 确定 must leave one file
        // both on screen and in gfile.
        click(row(fileList, 1), R.id.see_detail);
        clickDialogText("确定");
        assertEquals(1, items(fileList).getCount());
        assertEquals(1, call("v3/loandraftv2/gfile", "id", id).getAsJsonArray().size());
    }

    /**
     * An empty opinion is refused, and Back with text asks before discarding. After 取消 the opinion
     * can still be sent; it then shows on the project, is loaded back into the editor, and appears
     * on the opinion detail of the submitted project.
     */
    @Test
    public void writeAndReadOpinions() {
        logIn("13800000000", "123456");
        String id = draft("北京星辰科技有限公司");
        ProjectLoanActivity project = openProject(id, 0);
        click(project, R.id.project_loan_edit_opinion);
        ProjectLoanOpinionActivity opinion = follow(project);
        click(opinion, R.id.right_title);
        assertEquals("请填写项目意见", lastToast());
        type(opinion, R.id.input_opinion, "企业经营稳定，建议立项");
        // onKeyDown is called directly with a Back event, so the activity's own key handling runs
        // and must show the discard prompt.
        opinion.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialogShowing("确定放弃本次编辑吗？");
        clickDialogText("取消");
        click(opinion, R.id.right_title);
        // Sending the opinion finishes the editor.
        assertTrue(opinion.isFinishing());

        project = openProject(id, 0);
        ListView opinions = (ListView) project.findViewById(R.id.opinion_listview);
        assertEquals(1, items(opinions).getCount());
        click(project, R.id.project_loan_edit_opinion);
        assertEquals("企业经营稳定，建议立项", text(follow(project), R.id.input_opinion));

        call("v3/loandraftv2/submit", "id", id);
        // Once the project is submitted, its opinion detail is opened by the lid, not by the draft
        // id.
        CompanyLoanOpinionDetailActivity older = open(new Intent(app(), CompanyLoanOpinionDetailActivity.class)
                .putExtra("companybasicdataid", lid(id)));
        assertTrue(findText(older.getWindow().getDecorView(), "企业经营稳定，建议立项") != null);
        open(new Intent(app(), ProjectAddActivity.class));
    }

    /**
     * An individual client goes through its own check screen to a draft of type 2, whose base data
     * is saved through the individual fragment. A company draft's borrower name is then changed
     * through EditBorrowCompany.
     */
    @Test
    public void individualProjectsAndTheBorrowersName() {
        logIn("13800000000", "123456");
        // The client bean is built by hand from the saved customer's id and name and passed as the
        // custom extra.
        ClientHomeListChildBean person = new ClientHomeListChildBean();
        person.setId(saveCompany("张伟"));
        person.setName("张伟");
        CheckIndividualLoanNameActivity check = open(new Intent(app(), CheckIndividualLoanNameActivity.class)
                .putExtra("custom", person));
        click(check, R.id.right_title);
        ProjectLoanActivity project = follow(check);
        // Takes the first entry of the draft list; its stored type must be 2, unlike the 1 that
        // draft() sends.
        String id = call("v3/loaninfov2/list", "op", "draft").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(2, call("v3/loandraftv2/detail", "id", id).getAsJsonObject().get("type").getAsInt());
        ProjectLoanDetailActivity detail = openDetail(id);
        View base = fragmentView(detail, IndividualProjectLoanBaseDataInfoFrament.class);
        ListView fields = (ListView) base.findViewById(R.id.basedata_info_listview);
        ((EditText) row(fields, 1).findViewById(R.id.item_project_basedata_info2_tv_input)).setText("13911112222");
        click(base, R.id.company_info_save);
        assertEquals("保存成功", lastToast());

        String company = draft("北京星辰科技有限公司");
        ProjectBean bean = new Gson().fromJson(call("v3/loandraftv2/detail", "id", company), ProjectBean.class);
        ProjectLoanDetailActivity loan = open(new Intent(app(), ProjectLoanDetailActivity.class)
                .putExtra("projectBean", bean).putExtra("projecttype", 0));
        ListView loanFields = (ListView) fragmentView(loan, ProjectLoanBaseDataInfoFrament.class).findViewById(R.id.basedata_info_listview);
        // Clicking the first row's layout opens the borrower editor for result, and the new name
        // is checked in the stored borrow_company after the result comes back.
        click(row(loanFields, 0), R.id.item_project_basedata_info1_layout);
        EditBorrowCompany borrower = openForResult(loan);
        type(borrower, R.id.borrow_name, "北京星辰科技股份有限公司");
        click(borrower, R.id.right_title);
        returnResult(borrower);
        assertEquals("北京星辰科技股份有限公司", call("v3/loandraftv2/detail", "id", company).getAsJsonObject()
                .get("borrow_company").getAsString());
    }

    /**
     * Moves one project through submit, risk control, an audit return, a resubmit and approval,
     * and checks the stage title, the visible buttons and the final counts along the way.
     */
    @Test
    public void theWorkflowButtonsMoveTheProjectThroughItsStages() {
        logIn("13800000000", "123456");
        String id = draft("北京星辰科技有限公司");
        ProjectLoanActivity project = openProject(id, 0);
        // Submitting a draft shows a toast and finishes the screen; from then on the project is
        // opened by its lid.
        click(project, R.id.submit_layout);
        assertEquals("提交立项成功", lastToast());
        assertTrue(project.isFinishing());
        String lid = lid(id);

        // With type 1 in 风控中, submit shows and back is hidden; with type 2 in 待审核 below, back and
        // again show and submit is hidden.
        project = openProject(lid, 1);
        assertEquals("风控中", text(project, R.id.project_loan_type));
        assertEquals(View.VISIBLE, project.findViewById(R.id.submit_layout).getVisibility());
        assertEquals(View.GONE, project.findViewById(R.id.back_layout).getVisibility());
        click(project, R.id.submit_layout);

        project = openProject(lid, 2);
        assertEquals("待审核", text(project, R.id.project_loan_type));
        assertEquals(View.VISIBLE, project.findViewById(R.id.back_layout).getVisibility());
        assertEquals(View.VISIBLE, project.findViewById(R.id.again_layout).getVisibility());
        assertEquals(View.GONE, project.findViewById(R.id.submit_layout).getVisibility());
        click(project, R.id.back_layout);
        assertEquals("审核退回成功", lastToast());

        // After the return the project is back in 风控中, and its operation line starts with 审核退回.
        project = openProject(lid, 1);
        assertTrue(text(project, R.id.project_loan_detail_operationname).startsWith("审核退回"));
        click(project, R.id.submit_layout);
        project = openProject(lid, 2);
        click(project, R.id.again_layout);
        assertEquals("审核通过成功", lastToast());

        // After approval, opening the project with type 1 shows 已结束 and hides the bottom bar and
        // the opinion button.
        project = openProject(lid, 1);
        assertEquals("已结束", text(project, R.id.project_loan_type));
        assertEquals(View.GONE, project.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.GONE, project.findViewById(R.id.project_loan_edit_opinion).getVisibility());
        // gcount must then count one ended project and no drafts, since the only draft was
        // submitted.
        JsonObject counts = call("v3/loaninfov2/gcount").getAsJsonObject();
        assertEquals(1, counts.get("endCount").getAsInt());
        assertEquals(0, counts.get("draft").getAsInt());
    }
}
