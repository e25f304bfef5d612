/*
 * Lists the reservations of one customer, whose id comes from the "id" extra, and lets the user
 * add, edit, open or delete them. Data flows from loadList through listListener into the shared
 * rows list. A Handler on the main thread then shows the list, a no-network panel or an empty
 * panel, depending on the message code. The adapter calls back into this activity through
 * NewYuYueKeHuOperating. Add, edit and detail screens start with request code 10, and a RESULT_OK
 * from them reloads the list. The list also reloads on every resume, and both back routes return
 * RESULT_OK with success set to true.
 */
package com.eltelin.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.ExampleAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.Rows;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SwipeMenuLayout;
import com.telrodex.common.AppManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReservationListActivity extends BaseActivity implements ExampleAdapter.NewYuYueKeHuOperating {
    @InjectView(R.id.rvScheduleList)
    ScheduleRecyclerView mPullRefreshListView;
    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;
    @InjectView(R.id.right_title)
    TextView rightTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    View errorView;

    SubscriberOnNextListener listListener;
    SubscriberOnNextListener deleteListener;

    /**
     * Shared by the adapter, the handler and every listener: listListener replaces its contents,
     * deleteListener removes one entry, and the adapter callbacks index into it by position.
     */
    List<Rows> rows = new ArrayList<>();
    ExampleAdapter adapter;
    String customerId;

    /**
     * Message codes: 0 shows the no-network notice and image, 1 shows the list with the current
     * rows, and 2 shows the empty image with notice and refresh text hidden. Codes 0 and 2 also
     * empty rows and push the empty list to the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorTvNotice.setVisibility(View.VISIBLE);
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    errorLayout.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                    if (adapter != null) {
                        rows.clear();
                        adapter.setRows(rows);
                    }
                    break;

                case 1://刷新数据适配
                    adapter.setRows(rows);
                    errorLayout.setVisibility(View.GONE);
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    errorTvNotice.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.image_no_yuyue);
                    errorTvRefresh.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                    if (adapter != null) {
                        rows.clear();
                        adapter.setRows(rows);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Index of the row last acted on. deleteListener removes this index when the server confirms,
     * so it must be set before the delete request is sent.
     */
    int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_list);
        ButterKnife.inject(this);
        customerId = getIntent().getStringExtra("id");

        tvTitle.setText("全部预约");
        rightTitle.setText("添加");
        rightTitle.setVisibility(View.VISIBLE);

        // Hidden here and in the empty state, so the error panel on this screen offers no refresh
        // text.
        errorTvRefresh.setVisibility(View.GONE);

        errorView = View.inflate(ReservationListActivity.this, R.layout.error_layout, null);

        // The adapter is built over rows itself, so later changes to that list appear after
        // notifyDataSetChanged or setRows.
        adapter = new ExampleAdapter(ReservationListActivity.this, rows, true);
        adapter.setOperatingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPullRefreshListView.setLayoutManager(manager);
        mPullRefreshListView.setAdapter(adapter);

        // A non-empty reply shows the list through code 1, and an empty reply sends code 2 for the
        // empty panel. Example: a reply of 3 rows leaves rows at size 3 and posts code 1.
        listListener = new SubscriberOnNextListener<List<Rows>>() {
            @Override
            public void onNext(List<Rows> data) {
                rows.clear();
                rows.addAll(data);
                if (rows.size() > 0) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }

            // Errors put the server text in the error panel and hide the list, but rows keeps its
            // earlier contents.
            @Override
            public void onError(String errorMsg) {
                errorTvNotice.setText(errorMsg);
                errorImage.setImageResource(R.drawable.image_no_intent_data);
                errorLayout.setVisibility(View.VISIBLE);
                mPullRefreshListView.setVisibility(View.GONE);
            }
        };

        // Removes the stored index locally instead of reloading, and switches to the empty panel
        // once the last row is gone.
        deleteListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean data) {
                rows.remove(position);
                adapter.notifyDataSetChanged();
                if(rows.size()==0)
                    handler.obtainMessage(2).sendToTarget();
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }
        };

        // Without a network only the no-network panel is shown and no request is made; the same
        // check guards each load.
        if (Util.isNetworkAvailable(ReservationListActivity.this))
            loadList(false);
        else
            handler.obtainMessage(0).sendToTarget();
    }

    /**
     * Each load sends the customer id as cid. Every caller here passes false for showDialog, and
     * ProgressSubscriber gets that flag unchanged.
     */
    void loadList(boolean showDialog) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("cid", customerId);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(listListener, ReservationListActivity.this, showDialog, new TypeToken<HttpResult<List<Rows>>>() {
        }.getType()), "v3/customer/cuslist", jsonBuilder);
    }

    @OnClick({R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // Passes the id, type, companyname, name and linkid extras this screen was started
                // with straight on to the new-reservation screen. Request code 10 makes a
                // successful return reload the list.
                Intent intent = new Intent(ReservationListActivity.this, NewYuYueActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("companyname", getIntent().getStringExtra("companyname"));
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("linkid", getIntent().getStringExtra("linkid"));
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 10 reloads; other results leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (Util.isNetworkAvailable(ReservationListActivity.this))
                        loadList(false);
                    else
                        handler.obtainMessage(0).sendToTarget();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so the list shows
        // changes made on any screen opened from here.
        if (Util.isNetworkAvailable(ReservationListActivity.this))
            loadList(false);
        else
            handler.obtainMessage(0).sendToTarget();

    }

    @Override
    public void actionBack(View view) {
        // Returns RESULT_OK with a success flag of true to the screen that started this one, then
        // closes it through AppManager.
        Intent intent = new Intent();
        intent.putExtra("success", true);
        setResult(RESULT_OK, intent);
        AppManager.getAppManager().finishActivity(ReservationListActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press, repeats included, is consumed and finishes with the same result as
        // actionBack; other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("success", true);
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity(ReservationListActivity.this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onDelete(int position) {
        this.position = position;
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        // The row at position supplies the appoint_id, and position is saved first so that
        // deleteListener removes the same entry on success.
        jsonBuilder.put("appoint_id", rows.get(position).getId());
        HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteListener, this, new TypeToken<HttpResult<MessageBean>>() {
        }.getType()), "v3/appoint/detaildel", jsonBuilder);
    }

    @Override
    public void onEdit(int position, SwipeMenuLayout menuLayout) {

        // Closes the tapped row's swipe menu before leaving, so the row is not left open on
        // return.
        menuLayout.closeMenu();

        this.position = position;
        Intent intent = new Intent();
        intent.setClass(ReservationListActivity.this, EditBookActivity.class);
        // Sends the row's fields to the editor with type fixed to company and intenttype list,
        // whatever the row's customtype is.
        intent.putExtra("intenttype", "list");
        intent.putExtra("type", "company");
        intent.putExtra("id", rows.get(position).getId() + "");
        intent.putExtra("companyname", rows.get(position).getCustomname());
        intent.putExtra("customerid", rows.get(position).getCustomid() + "");
        intent.putExtra("date", rows.get(position).getDate());
        intent.putExtra("apm", rows.get(position).getApm());
        intent.putExtra("time", rows.get(position).getTime());
        intent.putExtra("remark", rows.get(position).getRemark());
        intent.putExtra("linktype_name", rows.get(position).getLinktype_name());
        intent.putExtra("linkid", rows.get(position).getManagerid());
        intent.putExtra("managername", rows.get(position).getManagername());
        startActivityForResult(intent, 10);
    }

    @Override
    public void onItemClick2(int position) {
        this.position = position;
        Intent intent = new Intent();
        intent.setClass(ReservationListActivity.this, YuYueDetailsActivity.class);
        // customtype 1 sends company extras, including customerid, linktype_name and managername.
        // Type 2 sends person extras, with name from getCustomname and companyname from
        // getCompany. Any other value starts the detail screen with no extras.
        int customtype = rows.get(position).getCustomtype();
        if (customtype == 1) {
            intent.putExtra("type", "company");
            intent.putExtra("id", rows.get(position).getId() + "");
            intent.putExtra("companyname", rows.get(position).getCustomname());
            intent.putExtra("customerid", rows.get(position).getCustomid() + "");
            intent.putExtra("date", rows.get(position).getDate());
            intent.putExtra("apm", rows.get(position).getApm());
            intent.putExtra("time", rows.get(position).getTime());
            intent.putExtra("remark", rows.get(position).getRemark());
            intent.putExtra("linktype_name", rows.get(position).getLinktype_name());
            intent.putExtra("managername", rows.get(position).getManagername());
            intent.putExtra("linkid", rows.get(position).getManagerid());
            // The linkman list is cast to Serializable for putExtra, so its runtime type must be
            // serializable or the cast throws.
            intent.putExtra("list", (Serializable) rows.get(position).getLinkman_list());
        } else if (customtype == 2) {
            intent.putExtra("type", "person");
            intent.putExtra("name", rows.get(position).getCustomname());
            intent.putExtra("companyname", rows.get(position).getCompany());
            intent.putExtra("id", rows.get(position).getId() + "");
            intent.putExtra("date", rows.get(position).getDate());
            intent.putExtra("apm", rows.get(position).getApm());
            intent.putExtra("time", rows.get(position).getTime());
            intent.putExtra("remark", rows.get(position).getRemark());
            intent.putExtra("linkid", rows.get(position).getManagerid());
            intent.putExtra("list", (Serializable) rows.get(position).getLinkman_list());
        }
        startActivityForResult(intent, 10);
    }

}
