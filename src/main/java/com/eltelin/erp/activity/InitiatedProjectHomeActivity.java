/*
 * Lets the user pick a customer before starting a loan application. The screen searches customer
 * names at "v3/customer/getcustomername" on every resume and on every change to the search box.
 * Results are grouped by the adapter, and the side bar jumps between groups by letter. Replies and
 * failures land in onNextListener, which shows either the list container or the error panel, never
 * both. Choosing a customer opens the company or the individual loan check screen, depending on
 * the intent's type, and then finishes this screen.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ClientHomeAdapter;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.eltelin.erp.entity.ClientHomeListFirstBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.HintSideBar;
import com.eltelin.erp.view.SideBar;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;

import java.util.List;

/**
 * 发起项目，首页
 */
public class InitiatedProjectHomeActivity extends BaseActivity implements ClientHomeAdapter.OnItemClient, SideBar.OnChooseLetterChangedListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_search)
    EditText ivSearch;
    @InjectView(R.id.compant_list)
    ListView compantList;
    @InjectView(R.id.list_layout)
    FrameLayout listLayout;
    @InjectView(R.id.hintSideBar)
    HintSideBar hintSideBar;
    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;

    ClientHomeAdapter adapter;

    SubscriberOnNextListener onNextListener;

    /**
     * Read from the "type" intent extra and defaulting to 1; only onChildClick uses it.
     */
    int type = 1;//1 企业贷款申请，否则个人贷款申请

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiated_project_home);
        ButterKnife.inject(this);
        tvTitle.setText("发起项目");
        type = getIntent().getIntExtra("type", 1);
        adapter = new ClientHomeAdapter(this);
        adapter.setOnItemClient(this);
        compantList.setAdapter(adapter);

        hintSideBar.setOnChooseLetterChangedListener(this);

        onNextListener = new SubscriberOnNextListener<List<ClientHomeListFirstBean>>() {
            @Override
            public void onNext(List<ClientHomeListFirstBean> clientHomeListBeans) {
                // An empty reply clears the adapter and swaps the list container for the panel,
                // asking the user to create the customer first. A non-empty reply reverses that
                // swap.
                if (clientHomeListBeans.size() == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    adapter.clear();
                    errorImage.setImageResource(R.drawable.image_no_order);
                    errorTvNotice.setText("没有该客户，请先新建客户");
                    listLayout.setVisibility(View.GONE);
                } else {
                    errorLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    adapter.setItems(clientHomeListBeans);
                }
            }

            @Override
            public void onError(String msg) {
                // A request failure shows the server message on the panel and hides the list.
                errorLayout.setVisibility(View.VISIBLE);
                adapter.clear();
                errorImage.setImageResource(R.drawable.image_no_intent_data);
                errorTvNotice.setText(msg);
                listLayout.setVisibility(View.GONE);
            }
        };
        ivSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change sends a new request without a dialog, using the current text
                // as the name filter.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    searchCustomers("", false);
                } else {
                    searchCustomers(charSequence.toString(), false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the unfiltered list each time the screen becomes visible, including right after
        // onCreate and on return from the new-client screen.
        searchCustomers("", false);
    }

    @Override
    @OnClick({R.id.initiated_new_client})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.initiated_new_client:
                // Opens the new-client flow with type 1.
                Intent intent = new Intent(this, Client_AddClients_Select_FuzzyQuery_Activity.class);
                intent.putExtra("type", 1);//新建客户
                startActivity(intent);
                break;

        }

    }

    void searchCustomers(String KeyWord, boolean showDialog) {
        // Offline, no request is sent and the no-network panel replaces the list. Online, type is
        // always 1 here, whatever this activity's type field holds.
        if (Util.isNetworkConnected(this)) {
            JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
            builder.put("type", 1);
            builder.put("name", KeyWord);
            HttpMethods.getInstance().postJson(new ProgressSubscriber(onNextListener, this, showDialog, new TypeToken<HttpResult<List<ClientHomeListFirstBean>>>() {
            }.getType()), "v3/customer/getcustomername", builder);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            adapter.clear();
            errorImage.setImageResource(R.drawable.image_no_intent);
            errorTvNotice.setText(R.string.no_intent);
            listLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(ClientHomeListChildBean bean) {
        // Both branches pass the chosen child bean as "custom" and then finish this screen through
        // AppManager, so going back skips it.
        if (type == 1) {
            Intent intent = new Intent(this, CheckCompanyLoanNameActivity.class);
            intent.putExtra("custom", bean);
            startActivity(intent);
            AppManager.getInstance().finishActivity(this);
        } else {
            Intent intent = new Intent(this, CheckIndividualLoanNameActivity.class);
            intent.putExtra("custom", bean);
            startActivity(intent);
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onChooseLetter(String s) {
        // Scans the groups for a title equal to the chosen letter and scrolls to the first match.
        // For example, groups titled A, B and C with "C" chosen call setSelection(2). When no
        // group matches, the list stays where it is.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (s.equals(((ClientHomeListFirstBean) adapter.getItems().get(i)).getTitle())) {
                compantList.setSelection(i);
                return;
            }
        }
    }
}
