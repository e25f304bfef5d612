/*
 * Shows the user's personal addresses in a pull-to-refresh list. initView sets the content layout,
 * creates the adapter and a response listener, then calls loadAddresses. loadAddresses posts page
 * 1 with size 10 to v3/customer/listperson through a ProgressSubscriber, which parses the reply as
 * a list of PersonAddressBean and hands it to the listener. onNext attaches and fills the adapter,
 * and onError shows the message as a toast. onDestroyView clears the injected list field.
 */
package com.eltelin.erp.fragment;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.PersonAddressAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.PersonAddressBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;

import java.util.List;

/**
 * 个人地址
 */
public class PersonAddressFragment extends BaseFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @InjectView(R.id.list_pulltorefreshlistview)
    PullToRefreshListView listPulltorefreshlistview;
    private PersonAddressAdapter adapter;
    private SubscriberOnNextListener listener;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The content layout set here is layout_company_address, and the list field's id must
        // exist in that layout.
        injectContentView(this, R.layout.layout_company_address);
        //初始化适配器
        adapter = new PersonAddressAdapter(getActivity());
        //初始化监听器
        listener = new SubscriberOnNextListener<List<PersonAddressBean>>() {
            @Override
            public void onNext(List<PersonAddressBean> personAddressBeanList) {
                //设置适配器
                listPulltorefreshlistview.setAdapter(adapter);
                //数据填充
                adapter.setItems(personAddressBeanList);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        };

        // This call must stay after the listener is assigned, because loadAddresses passes
        // listener into the subscriber; called earlier, the subscriber would receive null.
        loadAddresses();
    }

    private void loadAddresses() {


        MyApplication myApp = MyApplication.getInstance();
        // The request body builder comes from the application singleton, and the paging keys are
        // added to it before posting.
        JsonBuilder builder = myApp.getJsonBuilder();

        // Only the first page of 10 entries is ever requested; nothing here asks for later pages.
        builder.put("page", 1);
        builder.put("size", 10);

        //后台获取地址
        HttpMethods.getInstance().postJson(new ProgressSubscriber(listener, getActivity(), new TypeToken<HttpResult<List<PersonAddressBean>>>() {
        }.getType()), "v3/customer/listperson", builder);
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
        // This resets the injected list field to null once the fragment's view hierarchy is torn
        // down.
        ButterKnife.reset(this);
    }
}
