/*
 * Shows a list of company addresses fetched from the server. initData inflates the layout, creates
 * the adapter and a result listener, and then starts one request. That request posts page 1 with
 * size 10 as JSON to v3/customer/listcompany. A ProgressSubscriber parses the reply with the given
 * type and hands the list to the listener, which puts it in the adapter, or shows the error
 * message as a toast. onDestroyView clears the injected view field through ButterKnife.reset.
 */
package com.eltelin.erp.fragment;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.CompanyAddressAdapter;
import com.eltelin.erp.entity.CompanyAddressBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class CompanyAddressFragment extends BaseFragment {

    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView listPulltorefreshlistview;

    private CompanyAddressAdapter adapter;

    private SubscriberOnNextListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        inflateLayout(this, R.layout.layout_company_address);

        adapter = new CompanyAddressAdapter(getActivity());
        // The listener has to exist before loadCompanyAddresses runs, since that method hands it
        // to the ProgressSubscriber.
        listener = new SubscriberOnNextListener<List<CompanyAddressBean>>() {
            @Override
            public void onNext(List<CompanyAddressBean> data) {
                // The adapter is set on the list again on every successful response, and setItems
                // then replaces its contents with the new list.
                listPulltorefreshlistview.setAdapter(adapter);
                adapter.setItems(data);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }

        };
        // Runs only from initData, so the list is fetched once per initData call and not again on
        // resume.
        loadCompanyAddresses();

    }

    private void loadCompanyAddresses() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
        // Only the first page of 10 entries is requested; nothing here asks for later pages.
        jsonBuilder.put("page", 1);
        jsonBuilder.put("size", 10);
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<CompanyAddressBean>> available at runtime, which a plain class literal
        // cannot express, so the reply can be parsed into that nested type.
        Type type = new TypeToken<HttpResult<List<CompanyAddressBean>>>() {
        }.getType();
        HttpMethods.getInstance().postJson(new ProgressSubscriber(listener, getActivity(), type), "v3/customer/listcompany", jsonBuilder);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view field after the view hierarchy is torn down, pairing with the injection
        // done for this fragment's layout.
        ButterKnife.reset(this);
    }
}
