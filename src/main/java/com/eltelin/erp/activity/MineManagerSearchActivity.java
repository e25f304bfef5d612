/*
 * Searches the v3/marker/orgmarker list by the text typed into the search field, for the list kind
 * given in the "type" extra. Each text change that leaves at least one character sends a new
 * request, and emptying the field clears the adapter. Results and errors arrive as handler
 * messages that switch between the list and an error layout. Call requests from the adapter either
 * call at once or go through the permission screen, resuming the call in onActivityResult.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.MyManagerNewAdapter;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.MineManagerBeanNew;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.widget.ClearEditText;

import java.lang.reflect.Type;
import java.util.List;

public class MineManagerSearchActivity extends BaseActivity implements MyManagerNewAdapter.ModifyCountInterface {


    @InjectView(R.id.list_pulltorefreshlistview)
    ListView mPullRefreshListView;
    @InjectView(R.id.et_Search)
    ClearEditText etSearch;

    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;


    /**
     * Created in init before the text watcher is added, so every search reports to it.
     */
    private SubscriberOnNextListener listener;

    MyManagerNewAdapter adapter;

    /**
     * All three permissions are requested together whenever a call needs permission.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE};

    /**
     * Holds the call target from requestCallPermission until onActivityResult runs.
     */
    String pendingPhone, pendingName;

    //权限获取后要执行的操作
    private int pendingAction = 0;


    /**
     * Uses the same codes as the list screen: 0 for no network, 1 for no match, 2 for results and
     * 3 for a request error. Here the list view itself is hidden or shown rather than a wrapping
     * layout.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    mPullRefreshListView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;
                case 1:
                    errorTvNotice.setText("抱歉哦,没有查到您要搜索的客户");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    mPullRefreshListView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;
                case 2:
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    break;
                // The notice text comes from onError, which sets it before sending this code.
                case 3:
                    errorImage.setImageResource(R.drawable.image_no_intent_data);
                    mPullRefreshListView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private String type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_manager_search);
        ButterKnife.inject(this);
        // Sent unchanged with every search. No switch reads it on this screen.
        type=getIntent().getStringExtra("type");
        init();
    }

    private void init() {
        listener = new SubscriberOnNextListener<List<MineManagerBeanNew>>() {
            @Override
            public void onNext(List<MineManagerBeanNew> list) {
                // Results replace the adapter's data; this screen shows no count.
                adapter.setData(list);
                if (list.size() == 0) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }

            @Override
            public void onError(String error) {
                errorTvNotice.setText(error);
                handler.obtainMessage(3).sendToTarget();
            }
        };
        // Assigned before the text watcher is added, because both the watcher and onNext use it.
        adapter = new MyManagerNewAdapter(this);
        adapter.setModifyCountInterface(this);
        mPullRefreshListView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text sends a request. For example, typing "abc" sends
                // three requests, for "a", "ab" and "abc". Emptying the field only clears the
                // adapter and sends no message, so whichever layout is showing stays.
                if (s.toString().length() > 0) {
                    search(s.toString());
                } else {
                    adapter.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Uses the same body and endpoint as the list screen's loadData. The local variable type
     * shadows the field only after the field has been put into the body.
     */
    private void search(String keyWord) {
        MyApplication app = MyApplication.getInstance();
        JsonBuilder jb = app.getJsonBuilder();
        jb.put("keyword", keyWord);
        jb.put("type",type);
        Type type = new TypeToken<HttpResult<List<MineManagerBeanNew>>>() {
        }.getType();
        // Uses the ProgressSubscriber constructor that takes no refresh flag.
        ProgressSubscriber mProgressSubscriber = new ProgressSubscriber(listener, this, type);
        HttpMethods.getInstance().postJson(mProgressSubscriber, "v3/marker/orgmarker", jb);
    }




    @Override
    public void callPhone(String phone, String name) {
        // Util.callPhone takes the name before the phone.
        Util.callPhone(this, name, phone);
    }

    @Override
    public void requestCallPermission(String phone, String name) {
        // Stores the call and sets pendingAction to 1 so that a result of 0 can place it later.
        pendingPhone = phone;
        pendingName = name;
        pendingAction = 1;
        requestPermissions();
    }

    private void requestPermissions() {
        // 1229 is the request code that onActivityResult matches.
        PermissionsActivity.start(this, 1229, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1229, result 1 calls AppManager.finishActivity and result 0 runs the
        // pending action. Any other code does nothing.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getInstance().finishActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            switch (pendingAction) {
                case 1:
                    Util.callWithPermission(pendingPhone, pendingName, MineManagerSearchActivity.this);
                    break;
            }
        }
    }


    /**
     * Binds the four error views found under the view passed to its constructor.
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
