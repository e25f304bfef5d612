/*
 * Lets the user type a client name, lists similar existing clients as the text changes, and then
 * either checks the name with the server or opens a new-client form. The intent extra "type" picks
 * mode 1 or 2. The mode sets the labels, is sent with each request and chooses the next screen.
 * Text changes feed searchClients, and its reply refills clients and the adapter. A save click in
 * mode 1 goes through createClient and saveListener, while mode 2 opens the personal form
 * directly. Tapping a listed child opens its detail screen and closes this one.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.common.AppManager;

import java.util.ArrayList;
import java.util.List;

public class Client_AddClients_Select_FuzzyQuery_Activity extends BaseActivity implements ClientHomeAdapter.OnItemClient {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_CompanyName)
    EditText tvCompanyName;
    @InjectView(R.id.tv_Content)
    TextView tvContent;
    @InjectView(R.id.tv_SubTitle)
    TextView tvSubTitle;
    @InjectView(R.id.tv_Save)
    TextView tvSave;
    @InjectView(R.id.label_ListView)
    ListView labelListView;
    @InjectView(R.id.llCompanyName)
    LinearLayout llCompanyName;


    /**
     * The one list handed to the adapter. Each search reply replaces its contents rather than the
     * list object.
     */
    private List<ClientHomeListFirstBean> clients = new ArrayList<>();
    private ClientHomeAdapter adapter;
    private int clientType = 1; // 1 企业  2 个人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_select_fuzzyquery);
        ButterKnife.inject(this);
        // A missing extra falls back to 1. A value other than 1 or 2 leaves the labels as the
        // layout sets them and sends requests without a "type" field.
        clientType = this.getIntent().getIntExtra("type", 1);
        setupViews();
        // Both listeners are built before bindSearchWatcher runs, so the first keystroke never
        // fires a search with a null listener.
        searchListener = new SubscriberOnNextListener<List<ClientHomeListFirstBean>>() {
            @Override
            public void onNext(List<ClientHomeListFirstBean> result) {
                Client_AddClients_Select_FuzzyQuery_Activity.this.clients.clear();
                Client_AddClients_Select_FuzzyQuery_Activity.this.clients.addAll(result);
                adapter.setItems(clients);
                // The company-name layout shows only while at least one match is listed. An empty
                // reply hides it.
                if (clients.size() > 0) {
                    llCompanyName.setVisibility(View.VISIBLE);
                } else {
                    llCompanyName.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
        saveListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                // Only mark 1 leads on. Marks 0 and 2 show the server's message, and any other
                // mark does nothing.
                switch (messageBean.getMark()) {
                    case 0:
                        showToast(messageBean.getMsg());
                        break;
                    case 1: //可创建
                        switch (clientType) {
                            case 1:
                                Intent intentCompanyDetailActivity = new Intent(Client_AddClients_Select_FuzzyQuery_Activity.this, Client_AddClients_New_Activity.class);
                                intentCompanyDetailActivity.putExtra("name", tvCompanyName.getText().toString());
                                startActivity(intentCompanyDetailActivity);
                                // The form gets the typed text as "name". This screen is closed
                                // through AppManager so that it is also dropped from that
                                // manager's tracking.
                                AppManager.getInstance().finishActivity(Client_AddClients_Select_FuzzyQuery_Activity.this);
                                break;
                            case 2:
                                Intent intentClientDetailActivity = new Intent(Client_AddClients_Select_FuzzyQuery_Activity.this, Client_AddPersonerClients_Activity.class);
                                intentClientDetailActivity.putExtra("name", tvCompanyName.getText().toString());
                                startActivity(intentClientDetailActivity);
                                AppManager.getInstance().finishActivity(Client_AddClients_Select_FuzzyQuery_Activity.this);
                                break;
                        }
                        break;
                    case 2:
                        showToast(messageBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);

            }
        };

        // Runs after setupViews, which creates the adapter that the empty-text branch of the
        // watcher uses.
        bindSearchWatcher();
    }

    SubscriberOnNextListener searchListener;
    SubscriberOnNextListener saveListener;

    private void setupViews() {

        // The trailing spaces in the sub-title strings are part of the label text.
        switch (clientType) {
            case 1:
                tvTitle.setText("添加企业用户");
                tvContent.setText("相似企业");
                tvSubTitle.setText("企业名称        ");
                tvCompanyName.setHint("请输入企业名称");
                break;
            case 2:
                tvTitle.setText("添加个人用户");
                tvContent.setText("相似客户");
                tvSubTitle.setText("姓名        ");
                tvCompanyName.setHint("请输入客户姓名");
                break;
        }


        // This activity is the adapter's item callback, so child taps reach onChildClick.
        adapter = new ClientHomeAdapter(this);
        adapter.setOnItemClient(this);
        labelListView.setAdapter(adapter);
    }


    @OnClick(R.id.tv_Save)
    public void onViewClicked(View view) {

        // An empty name shows the field's hint as the toast. The hint is set per mode in
        // setupViews, so the prompt matches the mode.
        if (tvCompanyName.getText().toString().equals("")) {
            showToast(tvCompanyName.getHint().toString());
        } else {

            switch (view.getId()) {
                case R.id.tv_Save:
                    // Only mode 1 asks the server before creating. Mode 2 passes the typed name
                    // straight to the personal form and closes with finish.
                    switch (clientType) {
                        case 1:
                            createClient(tvCompanyName.getText().toString());
                            break;
                        case 2:
                            Intent intentClientDetailActivity = new Intent(Client_AddClients_Select_FuzzyQuery_Activity.this, Client_AddPersonerClients_Activity.class);
                            intentClientDetailActivity.putExtra("name", tvCompanyName.getText().toString());
                            startActivity(intentClientDetailActivity);
                            finish();
                            break;
                    }
                    break;
            }
        }
    }


    private void bindSearchWatcher() {
        tvCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to non-empty text sends a new search, so typing "abc" sends three
                // requests, for "a", "ab" and "abc", and the replies update the list as they
                // arrive.
                if (s.toString().length() > 0) {
                    searchClients(s.toString());
                } else {
                    // Clearing the text empties the list locally without a request. Since clients
                    // is now empty, the size check below always hides the layout.
                    clients.clear();
                    adapter.setItems(clients);

                    if (clients.size() > 0) {
                        llCompanyName.setVisibility(View.VISIBLE);
                    } else {
                        llCompanyName.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Takes its JsonBuilder from MyApplication and posts the name plus the mode as "type". The
     * reply is parsed as a list of ClientHomeListFirstBean and goes to searchListener.
     */
    void searchClients(String key) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("name", key);
        switch (clientType) {
            case 1:
                jsonBuilder.put("type", 1);
                break;
            case 2:
                jsonBuilder.put("type", 2);
                break;
        }
        // The TypeToken carries the generic reply type, which a plain class literal cannot
        // express, so the result can be parsed into HttpResult of a list.
        HttpMethods.getInstance().postJson(new ProgressSubscriber(searchListener, this, false,
                new TypeToken<HttpResult<List<ClientHomeListFirstBean>>>() {
                }.getType()), "v3/customer/getcustomername", jsonBuilder);
    }

    /**
     * Builds the same body as searchClients but posts it to a different endpoint, expecting a
     * single MessageBean, and hands the reply to saveListener.
     */
    void createClient(String key) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("name", key);
        switch (clientType) {
            case 1:
                jsonBuilder.put("type", 1);
                break;
            case 2:
                jsonBuilder.put("type", 2);
                break;
        }
        HttpMethods.getInstance().postJson(new ProgressSubscriber(saveListener, this, true,
                new TypeToken<HttpResult<MessageBean>>() {
                }.getType()), "v3/customer/name", jsonBuilder);
    }


    @Override
    public void onChildClick(ClientHomeListChildBean clientHomeListChildBean) {
        Intent intent = new Intent(this, ClientDetailNewActivity.class);
        intent.putExtra("id", clientHomeListChildBean.getId());
        // The type is sent as a string, so mode 2 becomes "2", while the id keeps the type that
        // getId returns.
        intent.putExtra("type", "" + clientType);
        startActivity(intent);
        finish();
    }
}
