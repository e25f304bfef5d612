/*
 * Shows the MineManagerBeanNew groups returned by v3/marker/orgmarker for the list kind given in
 * the "type" extra, and titles the screen with that kind and the total number of entries. onCreate
 * binds the views and reads the extra; init then builds the result listener and the adapter, and
 * loads data once if the network is up. Results and failures reach the screen as handler messages,
 * which switch between the data layout and an error layout. The side bar scrolls the list to a
 * matching group title. Call requests from the adapter either call at once or go through the
 * permission screen, resuming the call in onActivityResult.
 */
package com.eltelin.erp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.eltelin.erp.view.HintSideBar;
import com.eltelin.erp.view.SideBar;
import com.telrodex.common.AppManager;

import java.lang.reflect.Type;
import java.util.List;

public class MineManagerNewActivity extends BaseActivity implements MyManagerNewAdapter.ModifyCountInterface, SideBar.OnChooseLetterChangedListener {


    @InjectView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The list kind is sent in the request body and passed on to the search screen, and init
     * switches on it to pick the title.
     */
    private String type;

    @InjectView(R.id.list_pulltorefreshlistview)
    ListView mPullRefreshListView;

    @InjectView(R.id.hintSideBar)
    HintSideBar hintSideBar;
    @InjectView(R.id.data_layout)
    FrameLayout dataLayout;
    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;


    /**
     * Set in init before the first loadData call; every ProgressSubscriber built here reports to
     * it.
     */
    private SubscriberOnNextListener listener;

    MyManagerNewAdapter adapter;

    /**
     * All three permissions are requested together whenever a call needs permission.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE};

    /**
     * Holds the call target from requestCallPermission until the permission result arrives.
     */
    String pendingPhone, pendingName;

    //权限获取后要执行的操作
    private int pendingAction = 0;


    /**
     * Message codes are 0 for no network, 1 for an empty result, 2 for data present and 3 for a
     * request error. Codes 0, 1 and 3 hide the data layout, show the error layout and empty the
     * adapter. Code 2 does the reverse and keeps the adapter's data. Any other code changes
     * nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorTvNotice.setText(R.string.no_intent);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    dataLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;
                case 1:
                    errorTvNotice.setText("抱歉哦,您还没有相关数据");
                    errorImage.setImageResource(R.drawable.image_no_order);
                    dataLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;
                case 2:
                    dataLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    break;
                // The notice text is not set here, unlike in codes 0 and 1, because onError sets
                // it before sending this code.
                case 3:
                    errorImage.setImageResource(R.drawable.image_no_intent_data);
                    dataLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_manager_new);
        ButterKnife.inject(this);
        // The caller must pass this extra. init switches on it, and a switch on a null String
        // throws NullPointerException.
        type = getIntent().getStringExtra("type");
        init();
    }

    private void init() {
        // A value other than "1", "2" or "3" leaves the layout's own title text.
        switch (type) {
            case "1":
                tvTitle.setText("我推荐的");
                break;
            case "2":
                tvTitle.setText("我顾问的");
                break;
            case "3":
                tvTitle.setText("我管理的");
                break;
        }

        // client sums the arr sizes of all groups. For example, groups with 3 and 2 entries under
        // type "3" give the title "我管理的 (5)".
        listener = new SubscriberOnNextListener<List<MineManagerBeanNew>>() {
            @Override
            public void onNext(List<MineManagerBeanNew> list) {
                adapter.setData(list);
                int client = 0;
                for (MineManagerBeanNew bean : list) {
                    client += bean.getArr().size();
                }
                // Maps "1", "2" and "3" to 0, 1 and 2. Any other value stays -1 and the title is
                // left unchanged.
                int codeType = -1;
                switch (type) {
                    case "1":
                        codeType = 0;
                        break;
                    case "2":
                        codeType = 1;
                        break;
                    case "3":
                        codeType = 2;
                        break;
                }
                switch (codeType) {
                    case 0:
                        tvTitle.setText("我推荐的 (" + client + ")");
                        break;
                    case 1:
                        tvTitle.setText("我顾问的 (" + client + ")");
                        break;
                    case 2:
                        tvTitle.setText("我管理的 (" + client + ")");
                        break;
                }

                // An empty list still sets a title with count 0 before message 1 shows the no-data
                // layout.
                if (list.size() == 0) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }

            @Override
            public void onError(String error) {
                // Puts the error string into the notice; message 3 then shows it beside the error
                // image.
                errorTvNotice.setText(error);
                handler.obtainMessage(3).sendToTarget();
            }
        };
        // Letter picks on the side bar arrive in scrollToItem.
        hintSideBar.setOnChooseLetterChangedListener(this);
        // Must be assigned before loadData runs, because onNext calls adapter.setData.
        adapter = new MyManagerNewAdapter(this);
        adapter.setModifyCountInterface(this);
        mPullRefreshListView.setAdapter(adapter);

        // Without a network no request is sent, and message 0 shows the no-network layout.
        if (Util.isNetworkAvailable(this)) {
            loadData("", true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }


    /**
     * Posts the keyword and the list kind, and the response is parsed as an HttpResult holding a
     * MineManagerBeanNew list. The local variable type shadows the field only after the field has
     * been put into the body.
     */
    private void loadData(String keyWord, boolean isRefresh) {
        MyApplication app = MyApplication.getInstance();
        JsonBuilder jb = app.getJsonBuilder();
        jb.put("keyword", keyWord);
        jb.put("type", type);
        Type type = new TypeToken<HttpResult<List<MineManagerBeanNew>>>() {
        }.getType();
        // isRefresh is handed to the subscriber; init passes true.
        ProgressSubscriber mProgressSubscriber = new ProgressSubscriber(listener, this, isRefresh, type);
        // 用于刚进页面的时候加载
        HttpMethods.getInstance().postJson(mProgressSubscriber, "v3/marker/orgmarker", jb);
    }


    /**
     * Required by ModifyCountInterface; adapter changes trigger nothing on this screen.
     */
    @Override
    public void onAdapterChanged() {

    }

    /**
     * Util.callPhone takes the name before the phone, the reverse of this callback's order.
     */
    @Override
    public void callPhone(String phone, String name) {
        Util.callPhone(this, name, phone);
    }


    /**
     * Stores the call and sets pendingAction to 1 so that a result of 0 can place it later.
     */
    @Override
    public void requestCallPermission(String phone, String name) {
        pendingPhone = phone;
        pendingName = name;
        pendingAction = 1;
        requestPermissions();
    }

    /**
     * The injector binds this to the search view. It opens the search screen with the same type,
     * so the search queries the same list kind.
     */
    @OnClick({R.id.r_Search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.r_Search:
                Intent intent = new Intent(MineManagerNewActivity.this, MineManagerSearchActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    private void requestPermissions() {
        // 1229 is the request code that onActivityResult matches.
        PermissionsActivity.start(this, 1229, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1229, result 1 calls AppManager.finishActivity and result 0 runs the
        // pending action. Any other request or result code does nothing here.
        if (requestCode == 1229 && resultCode == 1) {
            AppManager.getInstance().finishActivity();
        } else if (requestCode == 1229 && resultCode == 0) {
            switch (pendingAction) {
                case 1:
                    Util.callWithPermission(pendingPhone, pendingName, MineManagerNewActivity.this);
                    break;
            }
        }
    }


    /**
     * Scans the adapter's groups in order and selects the first row whose title equals flag, then
     * stops. If no title matches, the list does not move.
     */
    @Override
    public void scrollToItem(String flag) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (flag.equals(((MineManagerBeanNew) adapter.getData().get(i)).getTitle())) {
                mPullRefreshListView.setSelection(i);
                return;
            }
        }
    }
}
