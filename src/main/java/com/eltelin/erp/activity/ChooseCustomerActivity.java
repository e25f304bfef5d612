/*
 * Lets the user pick a customer from one of two paged server lists, companies (addressType 1) or
 * persons (addressType 2), and hands the chosen entry back as an activity result. Tab clicks, the
 * pull-up gesture and the error view's retry button all go through loadAddresses. It posts a page
 * request whose listener replaces or appends to the cached list depending on the shared refreshing
 * flag. Each listener then posts a numbered message to messageHandler, which ends the
 * pull-to-refresh animation or swaps in the error view. The page counters, cached lists and
 * addressType are shared by the listeners, tab switches and item clicks.
 */
package com.eltelin.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.CompanyAddressAdapter;
import com.eltelin.erp.adapter.PersonAddressAdapter;
import com.eltelin.erp.entity.CompanyAddressBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.PersonAddressBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ChooseCustomerActivity extends BaseActivity {


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.tv_qiye)
    TextView tvQiye;
    @InjectView(R.id.tv_geren)
    TextView tvGeren;
    @InjectView(R.id.right_img)
    ImageView rightImg;
    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView listPulltorefreshlistview;

    private CompanyAddressAdapter companyAdapter;
    private PersonAddressAdapter personAdapter;
    View errorView;
    ViewHolder errorHolder;
    /**
     * Picks which list is shown, requested and returned on click: 1 for companies, 2 for persons.
     * It starts at 1 to match the company adapter set in initViews.
     */
    private int addressType = 1;
    List<PersonAddressBean> personList = new ArrayList<>();
    List<CompanyAddressBean> companyList = new ArrayList<>();
    private SubscriberOnNextListener personListener;
    private SubscriberOnNextListener companyListener;
    /**
     * True when the next response should replace the list and reset paging. False when it should
     * be appended as the following page.
     */
    boolean refreshing = true;
    /**
     * Next page to request on a pull-up. After a refresh that returns items it is 2.
     */
    int personPage = 1;
    int companyPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_customer);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        errorView = View.inflate(this, R.layout.error_layout, null);
        errorHolder = new ViewHolder(errorView);
        // Removes the error view as the list's empty view before retrying. Without network,
        // message 0 puts it back after the toast.
        errorHolder.errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPulltorefreshlistview.setEmptyView(null);
                if (Util.isNetworkAvailable(ChooseCustomerActivity.this)) {
                    refreshing = true;
                    loadAddresses(addressType);
                } else {
                    showToastResId(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        companyAdapter = new CompanyAddressAdapter(this);

        listPulltorefreshlistview.setAdapter(companyAdapter);

        // A refresh resets companyPage to 1 and replaces the list, while a pull-up appends. Any
        // non-empty reply advances the page. So a first load of 10 items leaves companyPage at 2,
        // and a pull-up returning 4 leaves it at 3. A later empty pull-up finds companyPage is not
        // 1 and posts message 1 (end of data) rather than the empty-state message 3.
        companyListener = new SubscriberOnNextListener<List<CompanyAddressBean>>() {
            @Override
            public void onNext(final List<CompanyAddressBean> companyAddressList) {
                if (refreshing) {
                    companyPage = 1;
                    companyList = companyAddressList;
                    companyAdapter.setItems(companyList);
                } else {
                    companyList.addAll(companyAddressList);
                    companyAdapter.addItems(companyAddressList);
                }
                if (companyAddressList.size() > 0) {
                    companyPage++;
                    messageHandler.obtainMessage(2).sendToTarget();
                } else if (companyAddressList.size() == 0 && companyPage == 1) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
                messageHandler.obtainMessage(2).sendToTarget();
            }
        };

        personAdapter = new PersonAddressAdapter(this);
        // Same paging rules as companyListener, applied to personPage, personList and
        // personAdapter.
        personListener = new SubscriberOnNextListener<List<PersonAddressBean>>() {
            @Override
            public void onNext(List<PersonAddressBean> personAddresses) {
                if (refreshing) {
                    personPage = 1;
                    personList = personAddresses;
                    personAdapter.setItems(personList);
                } else {
                    personList.addAll(personAddresses);
                    personAdapter.addItems(personAddresses);
                }
                if (personAddresses.size() > 0) {
                    personPage++;
                    messageHandler.obtainMessage(2).sendToTarget();
                } else if (personAddresses.size() == 0 && personPage == 1) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
                messageHandler.obtainMessage(2).sendToTarget();
            }
        };

        // A positive "position" extra preselects a tab: 1 shows companies and 2 shows persons. Any
        // other positive value is stored in addressType without switching tabs, and loadAddresses
        // then sends nothing for it.
        if (getIntent().getIntExtra("position", 0) > 0) {
            addressType = getIntent().getIntExtra("position", 0);
            if (addressType == 1) {
                showCompanyTab();
            } else if (addressType == 2) {
                showPersonTab();
            }
        }

        // Requests the current type's first page, since refreshing starts true. With no network,
        // message 0 shows the no-network empty view instead.
        if (Util.isNetworkAvailable(this)) {
            loadAddresses(addressType);
        } else {
            messageHandler.obtainMessage(0).sendToTarget();
        }


        // Only the pull-up handler does work. The pull-down handler is left empty on purpose.
        listPulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only pulling up (loading the next page) is handled.
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.isNetworkAvailable(ChooseCustomerActivity.this)) {
                    // Clearing refreshing makes loadAddresses send the stored page number and
                    // makes the listener append rather than replace.
                    refreshing = false;
                    loadAddresses(addressType);
                } else {
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        listPulltorefreshlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The chosen entry is returned through setResult and the activity then finishes.
                // The extras differ by type: companies return the name as "companyname", while
                // persons return "name", their company as "companyname" and a "linkid". Both
                // return "id" and "type" as strings.
                if (addressType == 1) {
                    // The reported position counts the pull-to-refresh list's leading header row,
                    // so one is subtracted to index the cached list.
                    CompanyAddressBean bean = companyList.get(position - 1);
                    Intent intent = new Intent();
                    intent.putExtra("companyname", bean.getName());
                    intent.putExtra("id", "" + bean.getId());
                    intent.putExtra("type", "company");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (addressType == 2) {
                    PersonAddressBean bean = personList.get(position - 1);
                    Intent intent = new Intent();
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("companyname", bean.getCompany());
                    intent.putExtra("id", "" + bean.getId());
                    intent.putExtra("linkid", "" + bean.getLinkid());
                    intent.putExtra("type", "person");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Sends one page request with a page size of 10. The page is 1 on a refresh, otherwise the
     * stored next page for that type. The argument picks the company or person endpoint and
     * listener. The TypeToken passes the full HttpResult list type to the ProgressSubscriber
     * alongside the listener. A type other than 1 or 2 sends nothing, so no message reaches the
     * handler.
     */
    private void loadAddresses(int addressType) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().createJsonBuilder();
        int PAGESIZE = 10;
        jsonBuilder.put("size", PAGESIZE);
        if (addressType == 1) {
            if (refreshing) jsonBuilder.put("page", 1);
            else jsonBuilder.put("page", companyPage);
            HttpMethods.getInstance().postJson(
                    new ProgressSubscriber(companyListener, this, new TypeToken<HttpResult<List<CompanyAddressBean>>>() {
                    }.getType()), "v3/customer/listcompany", jsonBuilder);
        } else if (addressType == 2) {
            if (refreshing) jsonBuilder.put("page", 1);
            else jsonBuilder.put("page", personPage);
            HttpMethods.getInstance().postJson(
                    new ProgressSubscriber(personListener, this, new TypeToken<HttpResult<List<PersonAddressBean>>>() {
                    }.getType()), "v3/customer/listperson", jsonBuilder);
        }
    }


    /**
     * The two tab labels switch between lists. right_img opens SearchActivity as a plain start,
     * not for a result.
     */
    @OnClick({R.id.tv_geren, R.id.tv_qiye, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_geren:
                showPersonTab();
                break;
            case R.id.tv_qiye:
                showCompanyTab();
                break;
            case R.id.right_img:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }


    /**
     * Highlights the person label, points the list at personAdapter and sets addressType so clicks
     * and pull-ups use person data. A non-empty cached personList is reused without a request.
     * Otherwise page 1 is fetched as a refresh.
     */
    private void showPersonTab() {
        tvQiye.setTextColor(getResources().getColor(R.color.gray_9ab9f9));
        tvGeren.setTextColor(getResources().getColor(R.color.white));

        addressType = 2;

        listPulltorefreshlistview.setAdapter(personAdapter);
        if (personList != null && personList.size() > 0) {
            personAdapter.setItems(personList);
        } else {
            refreshing = true;
            loadAddresses(addressType);
        }
    }

    /**
     * Mirror of showPersonTab for companies. Switching back keeps the cached companyList and
     * companyPage, so paging continues where it stopped.
     */
    private void showCompanyTab() {
        tvQiye.setTextColor(getResources().getColor(R.color.white));
        tvGeren.setTextColor(getResources().getColor(R.color.gray_9ab9f9));

        addressType = 1;

        listPulltorefreshlistview.setAdapter(companyAdapter);

        if (companyList != null && companyList.size() > 0) {
            companyAdapter.setItems(companyList);
        } else {
            refreshing = true;
            loadAddresses(addressType);
        }
    }



    /**
     * Created on the activity's thread, so listener callbacks post here to change the list.
     * Message 0 means no network, 1 means no more pages, 2 only stops the refresh animation, and 3
     * means the type has no items at all. Codes 0 and 3 set the error view as the list's empty
     * view and clear the current type's adapter so that view appears. Every code ends the
     * pull-to-refresh state.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorHolder.errorTvNotice.setText(R.string.no_intent);
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_intent);
                    listPulltorefreshlistview.setEmptyView(errorView);
                    if (addressType == 1) {
                        if (companyAdapter != null) companyAdapter.clear();
                    } else {
                        if (personAdapter != null) personAdapter.clear();
                    }
                    listPulltorefreshlistview.onRefreshComplete();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    listPulltorefreshlistview.onRefreshComplete();
                    break;
                case 2:
                    listPulltorefreshlistview.onRefreshComplete();
                    break;
                case 3:
                    // The empty-result notice also hides the retry button. Case 0 leaves its
                    // visibility as it is.
                    errorHolder.errorTvNotice.setText("抱歉哦,您还没有相关项目");
                    errorHolder.errorImage.setImageResource(R.drawable.image_no_order);
                    errorHolder.errorTvRefresh.setVisibility(View.GONE);
                    listPulltorefreshlistview.setEmptyView(errorView);
                    if (addressType == 1) {
                        if (companyAdapter != null) companyAdapter.clear();
                    } else {
                        if (personAdapter != null) personAdapter.clear();
                    }
                    listPulltorefreshlistview.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Holds the views of the error layout inflated in initViews. The constructor binds them
     * through ButterKnife, so the layout must contain all four ids.
     */
    static class ViewHolder {
        @InjectView(R.id.error_image)
        ImageView errorImage;
        @InjectView(R.id.error_tv_notice)
        TextView errorTvNotice;
        @InjectView(R.id.error_tv_refresh)
        TextView errorTvRefresh;
        @InjectView(R.id.error_layout)
        LinearLayout errorLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
