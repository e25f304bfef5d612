package com.eltelin.erp.project;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.CheckCompanyLoanNameActivity;
import com.eltelin.erp.activity.InitiatedProjectHomeActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.ProjectLoanActivity;
import com.eltelin.erp.dialog.MainJiaHaoDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProjectsTest extends BackendTestCase {

    static String saveCompany(String name) {
        call("v3/customer/save", "id", "", "name", name, "custom_type", "1", "creditno", "91110101MA01ABCD1X");
        for (com.google.gson.JsonElement group : call("v3/customer/getcustomername", "name", name).getAsJsonArray()) {
            return group.getAsJsonObject().getAsJsonArray("arr").get(0).getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError();
    }

    /** A draft for a new company client, through the backend; answers the draft id. */
    static String draft(String company) {
        return call("v3/loandraftv2/add", "borrow_company", company, "credit_code", "9111", "type", 1,
                "cid", saveCompany(company)).getAsJsonObject().get("id").getAsString();
    }

    static ProjectLoanActivity openProject(String id, int projectType) {
        return open(new Intent(app(), ProjectLoanActivity.class).putExtra("id", id).putExtra("projecttype", projectType));
    }

    static String lid(String draftId) {
        return call("v3/loandraftv2/detail", "id", draftId).getAsJsonObject().get("lid").getAsString();
    }

    @Test
    public void startACompanyProjectFromTheQuickMenu() {
        logIn("13800000000", "123456");
        saveCompany("北京星辰科技有限公司");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_add);
        shownDialog(MainJiaHaoDialog.class).findViewById(R.id.main_dialog_company_loan).performClick();
        InitiatedProjectHomeActivity pick = follow(main);
        ListView groups = (ListView) pick.findViewById(R.id.compant_list);
        ListView clients = (ListView) row(groups, 0).findViewById(R.id.listView);
        clients.performItemClick(row(clients, 0), 0, 0);
        CheckCompanyLoanNameActivity check = follow(pick);
        assertEquals("北京星辰科技有限公司", text(check, R.id.check_company_loan_company_name));
        type(check, R.id.check_company_loan_creat_core, "");
        click(check, R.id.right_title);
        assertEquals("请输入社会信用代码", lastToast());
        type(check, R.id.check_company_loan_creat_core, "91110101MA01ABCD1X");
        click(check, R.id.right_title);
        ProjectLoanActivity project = follow(check);
        assertEquals("北京星辰科技有限公司", text(project, R.id.project_loan_company_name));
        assertEquals("草稿", text(project, R.id.project_loan_type));
        assertEquals(View.VISIBLE, project.findViewById(R.id.submit_layout).getVisibility());

        CheckCompanyLoanNameActivity again = open(new Intent(app(), CheckCompanyLoanNameActivity.class)
                .putExtra("custom", check.getIntent().getSerializableExtra("custom")));
        click(again, R.id.right_title);
        dialogShowing("该企业已发起项目，请勿重复发起");
    }

    @Test
    public void theWorkflowButtonsMoveTheProjectThroughItsStages() {
        logIn("13800000000", "123456");
        String id = draft("北京星辰科技有限公司");
        ProjectLoanActivity project = openProject(id, 0);
        click(project, R.id.submit_layout);
        assertEquals("提交立项成功", lastToast());
        assertTrue(project.isFinishing());
        String lid = lid(id);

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

        project = openProject(lid, 1);
        assertTrue(text(project, R.id.project_loan_detail_operationname).startsWith("审核退回"));
        click(project, R.id.submit_layout);
        project = openProject(lid, 2);
        click(project, R.id.again_layout);
        assertEquals("审核通过成功", lastToast());

        project = openProject(lid, 1);
        assertEquals("已结束", text(project, R.id.project_loan_type));
        assertEquals(View.GONE, project.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.GONE, project.findViewById(R.id.project_loan_edit_opinion).getVisibility());
        JsonObject counts = call("v3/loaninfov2/gcount").getAsJsonObject();
        assertEquals(1, counts.get("endCount").getAsInt());
        assertEquals(0, counts.get("draft").getAsInt());
    }
}
