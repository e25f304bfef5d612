/*
 * A combined search screen that looks up customers and markers together. Each non-empty change to
 * the search box posts the text to v3/customer/search, and the SearchBean reply fills two lists,
 * each shown only when it has items. Clearing the box empties both adapters locally and sends no
 * request. Tapping a customer opens ClientDetailNewActivity with that customer's id and type. In
 * onCreate, views are injected before the adapters are attached, and the adapters exist before
 * searchListener can use them.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.SearchCustomerAdapter;
import com.eltelin.erp.adapter.SearchMarkerAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.SearchBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.view.CustomListView;
import com.telrodex.widget.ClearEditText;

/**
 * 所有的搜索
 */
public class SearchActivity extends BaseActivity {
    /**
     * These fields are package-visible rather than private because SearchActivity$$ViewInjector
     * assigns them directly.
     */
    @InjectView(R.id.et_Search)
    ClearEditText etSearch;
    @InjectView(R.id.tv_Cancle)
    TextView tvCancle;
    @InjectView(R.id.customers_ListView)
    CustomListView customersListView;
    @InjectView(R.id.llCustomer)
    LinearLayout llCustomer;
    @InjectView(R.id.marker_ListView)
    CustomListView markerListView;
    @InjectView(R.id.llMarker)
    LinearLayout llMarker;
    @InjectView(R.id.v_line)
    View vLine;

    /**
     * Each adapter holds the current result list; the item click handler reads a customer from
     * customerAdapter by position.
     */
    private SearchCustomerAdapter customerAdapter;
    private SearchMarkerAdapter markerAdapter;
    /**
     * Declared as a raw type and set in onCreate before the text watcher is added, so
     * searchCustomers always has a listener to pass to ProgressSubscriber.
     */
    SubscriberOnNextListener searchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must come before initAdapters, because the list view fields are null until injection
        // binds them.
        ButterKnife.inject(this);
        initAdapters();
        searchListener = new SubscriberOnNextListener<SearchBean>() {
            @Override
            public void onNext(SearchBean searchBean) {
                // A null customer list leaves the previous results and visibility as they were. An
                // empty list goes to the adapter and hides the section.
                if (searchBean.getCustomer() != null) {
                    customerAdapter.setItems(searchBean.getCustomer());
                    if (searchBean.getCustomer().size() > 0) {
                        llCustomer.setVisibility(View.VISIBLE);
                    } else {
                        llCustomer.setVisibility(View.GONE);
                    }
                }
                // The marker section follows the same rule, and vLine is shown or hidden with the
                // marker section only, whatever the customer count.
                if (searchBean.getMarker() != null) {
                    markerAdapter.setItems(searchBean.getMarker());
                    if (searchBean.getMarker().size() > 0) {
                        vLine.setVisibility(View.VISIBLE);
                        llMarker.setVisibility(View.VISIBLE);
                    } else {
                        llMarker.setVisibility(View.GONE);
                        vLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Errors only show a toast; both lists keep whatever they showed before.
                showToast(msg);
            }
        };
        customersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(SearchActivity.this, ClientDetailNewActivity.class);
                // The item is read from the adapter's list at the tapped position. The type is
                // sent as a String by joining it with "", so a custom type of 2 arrives as "2".
                intent.putExtra("id", customerAdapter.getItems().get(position).getId());
                intent.putExtra("type", customerAdapter.getItems().get(position).getCustom_type() + "");
                startActivity(intent);
            }
        });
        setupSearchWatcher();
    }

    private void initAdapters() {
        customerAdapter = new SearchCustomerAdapter(this);
        customersListView.setAdapter(customerAdapter);
        markerAdapter = new SearchMarkerAdapter(this);
        markerListView.setAdapter(markerAdapter);
    }

    private void setupSearchWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text, even one character, starts a request. Empty text, for
                // example after the box is cleared, is handled locally without the network.
                if (charSequence.toString().length() > 0) {
                    searchCustomers(charSequence.toString());
                } else {
                    //清空集合 清除缓存数据
                    customerAdapter.getItems().clear();
                    customerAdapter.notifyDataSetChanged();
                    // The same visibility rule as onNext is applied to the cleared customer list.
                    if (customerAdapter.getItems().size() > 0) {
                        llCustomer.setVisibility(View.VISIBLE);
                    } else {
                        llCustomer.setVisibility(View.GONE);
                    }
                    // Markers are cleared the same way, and vLine again follows the marker
                    // section.
                    markerAdapter.getItems().clear();
                    markerAdapter.notifyDataSetChanged();
                    if (markerAdapter.getItems().size() > 0) {
                        llMarker.setVisibility(View.VISIBLE);
                        vLine.setVisibility(View.VISIBLE);
                    } else {
                        llMarker.setVisibility(View.GONE);
                        vLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * This is the handler the injector's click listener calls. Only the cancel view is matched,
     * and it closes the screen.
     */
    @OnClick(R.id.tv_Cancle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Cancle:
                finish();
                break;
        }
    }

    /**
     * Sends the query under the "name" key. The anonymous TypeToken subclass keeps the generic
     * type HttpResult<SearchBean> at runtime, so the reply can be turned into the SearchBean that
     * searchListener's onNext receives.
     */
    void searchCustomers(String name) {
        JsonBuilder jb = MyApplication.getInstance().getJsonBuilder();
        jb.put("name", name);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(searchListener, this,
                        false, new TypeToken<HttpResult<SearchBean>>() {
                }.getType()),
                "v3/customer/search", jb);
    }
}
