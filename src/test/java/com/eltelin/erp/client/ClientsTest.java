package com.eltelin.erp.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.AddClientsHomeActivity;
import com.eltelin.erp.activity.Client_AddClients_New_Activity;
import com.eltelin.erp.activity.Client_AddClients_Select_FuzzyQuery_Activity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.SearchClientActivity;
import com.eltelin.erp.dialog.HomeScreeningconditionsDialog;
import com.eltelin.erp.entity.ClientHomeListFirstBean;
import com.eltelin.erp.fragment.ClientFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClientsTest extends BackendTestCase {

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
        assertEquals("客户(3)", text(clients, R.id.title_text));
        ListView groups = (ListView) clients.findViewById(R.id.list_pulltorefreshlistview);
        assertEquals("[A, B, Z]", titles(groups));

        click(clients, R.id.home_new_filter);
        Dialog filter = shownDialog(HomeScreeningconditionsDialog.class);
        ListView options = (ListView) filter.findViewById(R.id.listView);
        GridView types = (GridView) options.getChildAt(0).findViewById(R.id.cousomGridView);
        types.performItemClick(types.getChildAt(1), 1, 1);
        filter.findViewById(R.id.tv_ShaiXuan).performClick();
        idle();
        assertEquals("客户(1)", text(clients, R.id.title_text));
        assertEquals("[Z]", titles(groups));

        click(clients, R.id.r_Search);
        SearchClientActivity search = follow(main);
        type(search, R.id.et_Search, "星辰");
        ListView found = (ListView) search.findViewById(R.id.listView);
        assertEquals(1, found.getAdapter().getCount());
    }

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
        click(query, R.id.tv_Save);
        Client_AddClients_New_Activity form = follow(query);
        assertEquals("北京星辰科技有限公司", text(form, R.id.tv_CompanyName));
        type(form, R.id.tv_CompanyCode, "91110101MA01ABCD1X");
        click(form, R.id.right_title);
        assertEquals("添加成功", lastToast());
        assertTrue(form.isFinishing());
    }
}
