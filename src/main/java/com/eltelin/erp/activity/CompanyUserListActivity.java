/*
 * Lists the CompanyUser entries linked to one customer in a grid and lets the user add, edit,
 * delete or call them. The list is requested again from v3/customer/glinkman on every onResume, so
 * coming back from AddCompanyUserActivity fetches it anew. The right title's text doubles as
 * screen state: 添加 opens the add screen, 编辑 switches the adapter to mode 1, and 完成 returns it to
 * mode 0. Adapter callbacks drive edit, delete and call. A delete posts to v3/customer/dellinkman
 * and removes the row locally once the server confirms. Leaving by either back path reports
 * RESULT_OK with success=true.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.CompanyUserListAdapter;
import com.eltelin.erp.entity.CompanyUser;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;

import java.util.List;

/**
 * Description: 公司人员列表
 */

public class CompanyUserListActivity extends BaseActivity implements CompanyUserListAdapter.CompanyUserInterFace {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.company_user_list)
    GridView companyUserListGridView;
    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;

    SubscriberOnNextListener userListListener;
    SubscriberOnNextListener deleteListener;
    CompanyUserListAdapter adapter;
    /**
     * Taken from the id extra and sent when loading the list, as clientId to
     * AddCompanyUserActivity, and as cid on delete.
     */
    String customerId;
    /**
     * Row index of the delete in flight, set in onDelete and read by deleteListener to remove that
     * row when the reply arrives.
     */
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_user_list);
        ButterKnife.inject(this);
        tvTitle.setText("公司人员");
        rightTitle.setText("添加");
        rightTitle.setVisibility(View.VISIBLE);
        customerId = getIntent().getStringExtra("id");
        adapter = new CompanyUserListAdapter(this);
        adapter.setListener(this);
        companyUserListGridView.setAdapter(adapter);
        errorTvRefresh.setVisibility(View.GONE);

        userListListener = new SubscriberOnNextListener<List<CompanyUser>>() {
            @Override
            public void onNext(List<CompanyUser> result) {
                // A non-empty result shows the grid and offers 编辑; an empty result shows the
                // empty-state image with a blank notice, hides the grid and offers 添加.
                if (result.size() > 0) {
                    rightTitle.setText("编辑");
                    // placeholder item at the head of the grid
                    result.add(0, new CompanyUser());
                    // Because of the inserted head item, three users from the server give the
                    // adapter four rows, with the real users at positions 1 to 3.
                    adapter.setItems(result);
                    companyUserListGridView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    rightTitle.setText("添加");
                    errorImage.setImageResource(R.drawable.image_no_company_user);
                    errorTvNotice.setText("");
                    errorLayout.setVisibility(View.VISIBLE);
                    companyUserListGridView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // A load failure swaps in the error panel with the server message; the error image
                // is left as previously set.
                errorLayout.setVisibility(View.VISIBLE);
                companyUserListGridView.setVisibility(View.GONE);
                errorTvNotice.setText(msg);
            }
        };

        deleteListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean result) {
                showToast(result.getMsg());
                // Removes by the stored position only after the server confirms, so a failed
                // delete leaves the grid untouched.
                adapter.getItems().remove(selectedPosition);
                adapter.notifyDataSetChanged();
                // A size of 1 means only the head placeholder remains; for example, one user (two
                // rows) minus one delete leaves one row, so the empty state returns and the title
                // reverts to 添加.
                if (adapter.getItems().size() == 1) {
                    errorImage.setImageResource(R.drawable.image_no_company_user);
                    errorTvNotice.setText("");
                    errorLayout.setVisibility(View.VISIBLE);
                    companyUserListGridView.setVisibility(View.GONE);
                    rightTitle.setText("添加");
                } else {
                    rightTitle.setText("编辑");
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without network no request is made, and the no-network image and text are shown instead.
        if (Util.isNetworkAvailable(this)) {
            loadCompanyUsers();
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.image_no_intent);
            companyUserListGridView.setVisibility(View.GONE);
            errorTvNotice.setText(R.string.no_intent);
        }
    }

    @Override
    public void actionBack(View view) {
        Intent intent = new Intent();
        intent.putExtra("success", true);
        this.setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any back-key event, repeats included, sets the result and finishes the screen; returning
        // true keeps it from the base class, while other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("success", true);
            this.setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Posts the customer id; the reply goes to userListListener, which rebuilds the adapter items.
     */
    void loadCompanyUsers() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
        jsonBuilder.put("id", customerId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<List<CompanyUser>>(userListListener, this,
                new TypeToken<HttpResult<List<CompanyUser>>>() {
                }.getType()),
                "v3/customer/glinkman", jsonBuilder);
    }

    @OnClick({R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // The current label selects the action, so each label assigned in this class must
                // match one of these three strings exactly.
                if (rightTitle.getText().toString().equals("添加")) {
                    onAddClick();
                } else if (rightTitle.getText().toString().equals("编辑")) {
                    adapter.setMode(1);
                    rightTitle.setText("完成");
                } else if (rightTitle.getText().toString().equals("完成")) {
                    adapter.setMode(0);
                    rightTitle.setText("编辑");
                }
                break;
        }
    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent(this, AddCompanyUserActivity.class);
        intent.putExtra("clientId", customerId);
        startActivity(intent);
    }

    @Override
    public void onEdit(int position) {
        // Passes the adapter's item at this position to AddCompanyUserActivity under bean,
        // alongside the customer id.
        Intent intent = new Intent(this, AddCompanyUserActivity.class);
        intent.putExtra("bean", adapter.getItem(position));
        intent.putExtra("clientId", customerId);
        startActivity(intent);
    }

    @Override
    public void onDelete(int position) {
        // Stored before the request so deleteListener knows which row to drop; the value from the
        // most recent call is the one used when any reply arrives.
        selectedPosition = position;
        JsonBuilder jsonBuilder = MyApplication.getInstance().newJsonBuilder();
        jsonBuilder.put("id", adapter.getItem(position).getId());
        jsonBuilder.put("cid", customerId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber<MessageBean>(deleteListener, this,
                new TypeToken<HttpResult<MessageBean>>() {
                }.getType()),
                "v3/customer/dellinkman", jsonBuilder);
    }

    @Override
    public void onTelClick(int position) {
        // Hands the row's name and phone to Util.showCallDialog.
        Util.showCallDialog(this, adapter.getItem(position).getName(), adapter.getItem(position).getPhone());
    }
}
