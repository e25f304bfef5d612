/*
 * A customer-name search screen. Each non-empty change in the search box posts the text as "name"
 * to v3/customer/getcustomername, and the list of ClientHomeListFirstBean it returns replaces the
 * adapter's items. Clearing the box calls clientAdapter.clear() without a request. The activity
 * registers itself as the adapter's OnItemClient, so taps on child entries reach onChildClick,
 * which opens ClientDetailNewActivity. It shares the activity_project_search layout with the
 * project search screen.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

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
import com.telrodex.widget.ClearEditText;

import java.util.List;

/**
 * 客户搜索
 */
public class SearchClientActivity extends BaseActivity implements ClientHomeAdapter.OnItemClient {
    /**
     * Package-visible so that SearchClientActivity$$ViewInjector can assign them directly.
     */
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.et_Search)
    ClearEditText etSearch;
    @InjectView(R.id.listView)
    ListView listView;

    private ClientHomeAdapter clientAdapter;
    SubscriberOnNextListener searchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_search);
        ButterKnife.inject(this);
        initAdapters();
        // onNext hands the whole reply list to setItems, so each response replaces the results
        // shown before.
        searchListener = new SubscriberOnNextListener<List<ClientHomeListFirstBean>>() {
            @Override
            public void onNext(List<ClientHomeListFirstBean> bean) {
                clientAdapter.setItems(bean);

            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };

        setupSearchWatcher();
    }

    private void initAdapters() {
        clientAdapter = new ClientHomeAdapter(this);
        // Without this registration, taps on child rows would never reach onChildClick.
        clientAdapter.setOnItemClient(this);
        listView.setAdapter(clientAdapter);
    }

    private void setupSearchWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    searchClients(charSequence.toString());
                } else {
                    // Empty text clears the results locally and posts nothing.
                    clientAdapter.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Reached through the injector's listener; only the back image is matched, and it closes the
     * screen.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * The TypeToken subclass keeps HttpResult<List<ClientHomeListFirstBean>> at runtime, so the
     * reply matches searchListener's element type.
     */
    void searchClients(String name) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.put("name", name);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(searchListener, this,
                        false, new TypeToken<HttpResult<List<ClientHomeListFirstBean>>>() {
                }.getType()),
                "v3/customer/getcustomername", jb);
    }

    /**
     * Sends only the child's id; no "type" extra is added here, unlike the item click in
     * SearchActivity.
     */
    @Override
    public void onChildClick(ClientHomeListChildBean data) {
        Intent intent = new Intent(this, ClientDetailNewActivity.class);
        intent.putExtra("id", data.getId());
        startActivity(intent);
    }
}
