/*
 * Shows the detail page for one client record. The record comes either from the starting intent's
 * "bean" extra or from a POST to v3/customer/detail, and bindDetail fills the name, level, info
 * rows, contact list and label chips from it. clientType "1" shows company fields, and any other
 * value shows personal fields, reusing and relabelling two of the rows. Pull-down refresh and a
 * RESULT_OK reply from the edit screen both call loadDetail, and every network reply sends message
 * 0 to handler to stop the refresh indicator. Leaving through the back key or actionBack
 * broadcasts the current detail and also returns it as the result.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.Client_Detail_PhoneAdapter;
import com.eltelin.erp.entity.ClientDetailTopDetail;
import com.eltelin.erp.entity.ClientSelectLabelBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.CustomListView;
import com.eltelin.erp.view.MyViewGroup;
import com.telrodex.util.StringUtils;

import java.util.List;

public class ClientDetailTopActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_CompanyName)
    TextView tvCompanyName;
    @InjectView(R.id.tv_Level)
    TextView tvLevel;
    @InjectView(R.id.tv_Faren)
    TextView tvFaren;
    @InjectView(R.id.tv_Address)
    TextView tvAddress;
    @InjectView(R.id.tv_SocialCreditCode)
    TextView tvSocialCreditCode;
    @InjectView(R.id.tv_Enterpriseype)
    TextView tvEnterpriseype;
    @InjectView(R.id.tv_Industrywned)
    TextView tvIndustrywned;
    @InjectView(R.id.top_ScrollView)
    PullToRefreshScrollView pullRefreshScrollview;
    @InjectView(R.id.listview_chengnuo)
    MyViewGroup chengnuoListView;
    @InjectView(R.id.ll_Info)
    LinearLayout llInfo;
    @InjectView(R.id.ll_Code)
    LinearLayout llCode;
    @InjectView(R.id.ll_Enterpriseype)
    LinearLayout llEnterpriseype;
    @InjectView(R.id.ll_Industrywned)
    LinearLayout llIndustrywned;
    @InjectView(R.id.ll_Phone)
    LinearLayout llPhone;
    @InjectView(R.id.client_Phone_listview)
    CustomListView clientPhoneListview;

    private Client_Detail_PhoneAdapter phoneAdapter;

    @InjectView(R.id.tv_SocialCreditCode_Name)
    TextView tvSocialCreditCodeName;
    @InjectView(R.id.tv_Enterpriseype_Name)
    TextView tvEnterpriseypeName;

    /**
     * Sent as "id" in the detail request and to the edit screens. onCreate replaces it with the
     * "id" extra.
     */
    private String clientId = "";
    /**
     * The starting intent must supply a "type" extra, because onCreate overwrites this default and
     * later code calls equals on it.
     */
    private String clientType = "1";
    private boolean forceRefresh = true;
    /**
     * The record currently on screen; the contact click, the edit action and finishWithResult all
     * read it.
     */
    private ClientDetailTopDetail detail;

    /**
     * A single listener shared by every loadDetail call; it receives the parsed reply.
     */
    private SubscriberOnNextListener dataListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_top_detail);
        ButterKnife.inject(this);
        clientId = getIntent().getStringExtra("id");
        clientType = getIntent().getStringExtra("type");
        tvTitle.setText("客户详情");
        // The reply is stored even when it is null, but views are rebound only for a non-null
        // record, so a null reply leaves the old values on screen.
        dataListener = new SubscriberOnNextListener<ClientDetailTopDetail>() {
            @Override
            public void onNext(ClientDetailTopDetail t) {
                // Message 0 is posted first so the refresh indicator stops whether or not the
                // record can be bound.
                handler.obtainMessage(0).sendToTarget();
                detail = t;
                if (detail != null)
                    bindDetail(detail);
            }

            @Override
            public void onError(String msg) {
                // Errors also end the refresh before showing the message text as a toast.
                handler.obtainMessage(0).sendToTarget();
                ClientDetailTopActivity.this.showToast(msg);
            }


        };

        pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新客户详情
                if (Util.isNetworkConnected(ClientDetailTopActivity.this)) {
                    forceRefresh = true;
                    loadDetail(true);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

        phoneAdapter = new Client_Detail_PhoneAdapter(this);
        clientPhoneListview.setAdapter(phoneAdapter);

        // Maps type "1" to display type 1 and "2" to 2; any other value leaves the adapter's own
        // default.
        if (clientType.equals("1"))
            phoneAdapter.setDisplayType(1);
        else if (clientType.equals("2"))
            phoneAdapter.setDisplayType(2);

        clientPhoneListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes detail.getLinkman(), the same list that bindDetail handed to
                // the adapter, so row and contact match. The list only shows once a record with
                // contacts has been bound.
                Util.callPhone(ClientDetailTopActivity.this, detail.getLinkman().get(position).getName(), detail.getLinkman().get(position).getPhone());
            }
        });

        // 获取传进来的数据
        detail = (ClientDetailTopDetail) getIntent().getSerializableExtra("bean");

        // A record passed in by the caller is shown at once and no request is sent; otherwise it
        // is fetched with a progress dialog.
        if (detail != null)
            bindDetail(detail);
        else
            loadDetail(true);
    }

    /**
     * Fills the views from one record. A text field that is empty gets "" instead of the old
     * value. Info rows whose value is empty are hidden, but their previous text is not cleared.
     */
    private void bindDetail(ClientDetailTopDetail detail) {
        if (!StringUtils.isEmpty(detail.getName())) {
            tvCompanyName.setText(detail.getName());
        } else {
            tvCompanyName.setText("");
        }

        if (!StringUtils.isEmpty(detail.getConfiggrade_name())) {
            tvLevel.setText(detail.getConfiggrade_name());
        } else {
            tvLevel.setText("");
        }

        // Company layout: address, first-contact line, credit number, business and industry rows.
        if (clientType.equals("1")) {
            //客户详情显示的字段
            if (!StringUtils.isEmpty(detail.getAddress())) {
                tvAddress.setText(detail.getAddress());
            } else {
                tvAddress.setText("");
            }
            //显示法人联系人
            String s = "";
            // Builds the line from the first contact only. Name "N" with phone "P" gives "N | P",
            // phone alone gives "P", name alone gives "N", and neither gives "", which hides the
            // view.
            if (detail.getLinkman() != null && detail.getLinkman().size() > 0) {
                if (!StringUtils.isEmpty(detail.getLinkman().get(0).getName()) && !detail.getLinkman().get(0).getName().equals(""))
                    s = detail.getLinkman().get(0).getName();
                if (!StringUtils.isEmpty(detail.getLinkman().get(0).getPhone()) && !detail.getLinkman().get(0).getPhone().equals(""))
                    if (s.equals(""))
                        s = detail.getLinkman().get(0).getPhone();
                    else
                        s = s + " | " + detail.getLinkman().get(0).getPhone();
            }
            if (s.equals(""))
                tvFaren.setVisibility(View.GONE);
            else
                tvFaren.setVisibility(View.VISIBLE);
            tvFaren.setText(s);

            if (!StringUtils.isEmpty(detail.getCreditno())) {
                tvSocialCreditCode.setText(detail.getCreditno());
                llCode.setVisibility(View.VISIBLE);
            } else {
                llCode.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(detail.getConfigbusiness_name())) {
                tvEnterpriseype.setText(detail.getConfigbusiness_name());
                llEnterpriseype.setVisibility(View.VISIBLE);
            } else {
                llEnterpriseype.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(detail.getConfigindustry_name())) {
                tvIndustrywned.setText(detail.getConfigindustry_name());
                llIndustrywned.setVisibility(View.VISIBLE);
            } else {
                llIndustrywned.setVisibility(View.GONE);
            }
        } else {
            //个人详情显示的字段

            if (detail.getCompanyname().equals(""))
                tvFaren.setVisibility(View.GONE);
            else
                tvFaren.setVisibility(View.VISIBLE);
            tvFaren.setText(detail.getCompanyname());
            tvAddress.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(detail.getDepartment())) {
                // The credit-code row is reused for the department. The label's trailing spaces
                // pad it to line up with the other labels.
                tvSocialCreditCodeName.setText("部门            ");
                tvSocialCreditCode.setText(detail.getDepartment());
                llCode.setVisibility(View.VISIBLE);
            } else {
                llCode.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(detail.getAddress())) {
                // The enterprise-type row is reused for the company address, while tvAddress
                // itself is hidden above.
                tvEnterpriseypeName.setText("公司地址    ");
                tvEnterpriseype.setText(detail.getAddress());
                llEnterpriseype.setVisibility(View.VISIBLE);
            } else {
                llEnterpriseype.setVisibility(View.GONE);
            }
        }


        //联系人列表
        if (detail.getLinkman() != null && detail.getLinkman().size() > 0) {
            llPhone.setVisibility(View.VISIBLE);
            phoneAdapter.setItems(detail.getLinkman());
        } else {
            llPhone.setVisibility(View.GONE);
        }

        // Label chips are rebuilt on every bind, so repeated refreshes do not pile up duplicates.
        if (detail.getLabel() != null && detail.getLabel().size() > 0) {
            showLabels(detail.getLabel());
            chengnuoListView.setVisibility(View.VISIBLE);
        } else {
            chengnuoListView.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.iv_Right_Edit, R.id.tv_CompanyName})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Right_Edit:
                // Picks the company or personal edit form by type and passes the current record
                // and id. Request code 10 is what onActivityResult checks before reloading. For
                // any type other than "1" or "2", nothing opens.
                if (clientType.equals("1")) {
                    Intent intent = new Intent(this, Client_AddClients_Activity.class);
                    intent.putExtra("bean", detail);
                    intent.putExtra("id", clientId);
                    startActivityForResult(intent, 10);
                } else if (clientType.equals("2")) {
                    Intent intent = new Intent(this, Client_AddPersonerClients_Activity.class);
                    intent.putExtra("bean", detail);
                    intent.putExtra("id", clientId);
                    startActivityForResult(intent, 10);
                }
                break;
        }
    }

    /**
     * Puts clientId into the JSON builder that MyApplication provides and posts it.
     * ProgressSubscriber parses the reply as HttpResult<ClientDetailTopDetail>, following the
     * TypeToken, and hands the result to dataListener. showLoading controls whether a progress
     * dialog is shown during the call.
     */
    void loadDetail(boolean showLoading) {
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("id", clientId);
        //查询客户详情
        HttpMethods.getInstance().postJson(new ProgressSubscriber(dataListener, ClientDetailTopActivity.this,
                        showLoading,
                        new TypeToken<HttpResult<ClientDetailTopDetail>>() {
                        }.getType()),
                "v3/customer/detail", json);
    }

    /**
     * Clears the container and adds one centred TextView chip per label, in list order. Each chip
     * gets 10 px margins, 15 px by 5 px padding and the chip background, with its list index as
     * its tag.
     */
    private void showLabels(List<ClientSelectLabelBean> selectLabel) {

        // The array only holds the chips while the loop builds them; the container keeps its own
        // references once they are added.
        TextView[] tvViews = new TextView[(selectLabel.size())];//对应展示的控件
        chengnuoListView.removeAllViews();
        for (int i = 0; i < selectLabel.size(); i++) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            tv.setLayoutParams(params);
            tvViews[i] = tv;

            tvViews[i].setBackgroundResource(R.drawable.client_detail_type_bg);
            tv.setPadding(15, 5, 15, 5);
            tvViews[i].setTextColor(this.getResources().getColor(R.color.title_color));
            tvViews[i].setCompoundDrawablePadding(14);
            tvViews[i].setText(selectLabel.get(i).getName());
            tvViews[i].setTag(i);
            chengnuoListView.addView(tvViews[i]);
        }
    }

    /**
     * The title-bar back action ends the screen the same way as the back key, returning the
     * current record.
     */
    @Override
    public void actionBack(View v) {
        finishWithResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads without a dialog only when the edit screen returned RESULT_OK with non-null data
        // for request 10.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        loadDetail(false);
                    }
                    break;
            }
        }
    }

    /**
     * Every case ends the refresh indicator, and case 1 also shows a toast. This activity itself
     * only sends what 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    pullRefreshScrollview.onRefreshComplete();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    pullRefreshScrollview.onRefreshComplete();
                    break;
                case 2:
                    pullRefreshScrollview.onRefreshComplete();
                    break;
                case 3:
                    pullRefreshScrollview.onRefreshComplete();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 带回修改的内容
     */
    private void finishWithResult() {
        // The current record, which may be null, is both broadcast with action "main_client" and
        // set as the activity result, so both kinds of listener receive the edited values.
        Intent data = new Intent();
        data.putExtra("bean", detail);
        data.setAction("main_client");
        // Limiting the broadcast to this app's package keeps other apps from receiving the record.
        data.setPackage(getPackageName());
        sendBroadcast(data);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key by returning true stops the default handling from finishing the
        // activity a second time without the result.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
