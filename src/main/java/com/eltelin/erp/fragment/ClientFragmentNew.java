/*
 * Shows the customer list, grouped under letter headers with a side index bar, and lets the user
 * narrow it with filter options supplied by the server, including a province, city and district
 * picker. initView inflates the layout, registers networkReceiver and calls initData, which builds
 * three response listeners and sends the first list request. Every reply or failure ends in a
 * message to handler, which switches between the data view and the error view. The filter button
 * fetches the options once, then the filter dialog edits a deep copy; applying copies it back into
 * selectedFilterItems, which requestClientList sends as "status". The address dialog moves through
 * levels with addressLevel, caches each fetched level in addressCache by parent code, and writes
 * the final pick into the filter group chosen through onCountChanged.
 */
package com.eltelin.erp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.ClientDetailNewActivity;
import com.eltelin.erp.activity.HomeMessageActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.SearchClientActivity;
import com.eltelin.erp.adapter.ClientHomeAdapter;
import com.eltelin.erp.adapter.HomeScreeningconditionsAdapter;
import com.eltelin.erp.dialog.CheckAddressTypesDialog;
import com.eltelin.erp.dialog.HomeScreeningconditionsDialog;
import com.eltelin.erp.entity.AddressIDModel;
import com.eltelin.erp.entity.ClientHomeListChildBean;
import com.eltelin.erp.entity.ClientHomeListFirstBean;
import com.eltelin.erp.entity.HomeTopItemsChildSearchBean;
import com.eltelin.erp.entity.HomeTopItemsChildSearchListBean;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.HintSideBar;
import com.eltelin.erp.view.SideBar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as list item listener, filter dialog callback and side bar listener for itself, so all
 * three widgets report back into the same fields of this fragment.
 */
public class ClientFragmentNew extends BaseFragment implements ClientHomeAdapter.OnItemClient, HomeScreeningconditionsAdapter.ModifyCountInterface, SideBar.OnChooseLetterChangedListener {
    @InjectView(R.id.list_pulltorefreshlistview)
    ListView mPullRefreshListView;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.img_btn_message)
    ImageView imgBtnMessage;
    @InjectView(R.id.data_layout)
    FrameLayout dataLayout;
    @InjectView(R.id.error_image)
    ImageView errorImage;
    @InjectView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @InjectView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @InjectView(R.id.error_layout)
    LinearLayout errorLayout;
    @InjectView(R.id.home_new_filter)
    TextView homeNewFilter;
    @InjectView(R.id.hintSideBar)
    HintSideBar hintSideBar;
    private ClientHomeAdapter adapter;
    /**
     * Response handlers built once in initData and reused by every request of the matching kind;
     * each request method wraps one of them in a ProgressSubscriber.
     */
    private SubscriberOnNextListener clientListListener;
    private SubscriberOnNextListener filterListener;
    private SubscriberOnNextListener addressListener;
    MainActivity activity;
    /**
     * Maps status codes to screen states: 0 no network, 1 empty list, 2 show data, 3 load failed.
     * Codes 0, 1 and 3 also clear the adapter, so stale rows cannot reappear when the data view
     * comes back.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:// 无网络连接
                    errorTvNotice.setText(R.string.no_intent);
                    errorTvNotice.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(R.drawable.image_no_intent);
                    dataLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;
                case 1:// 空数据
                    errorTvNotice.setVisibility(View.GONE);
                    errorImage.setImageResource(R.drawable.image_no_client);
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
                // Case 3 leaves the errorTvNotice text as it is, so the sender must set the error
                // text first, as clientListListener.onError does.
                case 3:
                    errorImage.setImageResource(R.drawable.image_no_intent_data);
                    dataLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorTvNotice.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Working copy edited inside the filter dialog; it is replaced by a fresh deep copy of
     * selectedFilterItems each time the dialog opens.
     */
    private List<HomeTopItemsChildSearchBean> filterItems = new ArrayList<>();
    /**
     * Committed filter state: sent with each list request and used to colour the filter label. It
     * is first filled directly from the gtop reply.
     */
    private List<HomeTopItemsChildSearchBean> selectedFilterItems = new ArrayList<>();
    private HomeScreeningconditionsDialog filterDialog;
    /**
     * Ids and names picked so far in the address dialog. The ids double as parent codes for the
     * next level and must parse as integers for the addressCache lookups.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";

    CheckAddressTypesDialog addressDialog;

    /**
     * Row positions last picked at each level, passed back to the dialog so a revisited tab
     * highlights the earlier choice.
     */
    int provinceIndex;
    int cityIndex;
    int districtIndex;
    /**
     * Snapshot taken only when a district is picked, so a half-finished province or city choice is
     * never written into the filter.
     */
    private String lastProvinceId = "";
    private String lastCityId = "";
    private String lastDistrictId = "";
    private String lastProvinceName = "";
    private String lastCityName = "";
    private String lastDistrictName = "";
    /**
     * Area lists by parent code: key -1 holds the province list, any other key holds the children
     * of that province or city code.
     */
    Map<Integer, List<AddressIDModel>> addressCache = new HashMap<>();
    /**
     * Index in filterItems of the group whose address rows the picker fills; set by onCountChanged
     * before the picker opens.
     */
    public int selectedLevel = 0;
    /**
     * Current tab of the address dialog: 0 province, 1 city, 2 district. addressListener also
     * reads it to choose the cache key of a reply.
     */
    int addressLevel = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainActivity, so the fragment only works inside that activity; any
        // other host fails here with ClassCastException.
        activity = (MainActivity) getActivity();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super .initView(savedInstanceState);
        setContentView(this,R.layout.layout_client_new);
        // Custom action rather than a system connectivity broadcast; any main_client broadcast
        // triggers a reload. Registered per view and unregistered in onDestroyView.
        IntentFilter filter = new IntentFilter("main_client");
        activity.registerReceiver(networkReceiver, filter);
        initData();
        // The error layout offers no refresh button; a later main_client broadcast is what reloads
        // the list.
        errorTvRefresh.setVisibility(View.GONE);
    }
    private void initData() {
        hintSideBar.setOnChooseLetterChangedListener(this);
        adapter = new ClientHomeAdapter(activity);
        adapter.setOnItemClient(this);
        mPullRefreshListView.setAdapter(adapter);
        // Fills the adapter, then counts customers by summing the getArr size of each group:
        // groups of 3 and 2 rows give the title 客户(5).
        clientListListener = new SubscriberOnNextListener<List<ClientHomeListFirstBean>>() {
            @Override
            public void onNext(List<ClientHomeListFirstBean> clientlistParse) {
                adapter.setItems(clientlistParse);
                int clientCount = 0;
                for (int i = 0; i < clientlistParse.size(); i++) {
                    clientCount += clientlistParse.get(i).getArr().size();
                }
                titleText.setText("客户(" + clientCount + ")");
                // An empty reply shows the empty-state image instead of the list.
                if (clientlistParse.size() > 0) {
                    handler.obtainMessage(2).sendToTarget();
                } else if (clientlistParse.size() == 0) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError(String e) {
                // With nothing on screen the error takes the whole view; with rows already shown
                // they stay and only a message appears.
                if (adapter.getCount() == 0) {
                    errorTvNotice.setText(e);
                    errorImage.setImageResource(R.drawable.image_no_intent_data);
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    showMessage(e);
                }
            }


        };
        filterListener = new SubscriberOnNextListener<List<HomeTopItemsChildSearchBean>>() {
            @Override
            public void onNext(List<HomeTopItemsChildSearchBean> topItemlistParse) {
                // The server reply itself becomes the committed state; the dialog then edits a
                // copy of it.
                selectedFilterItems = topItemlistParse;
                if (selectedFilterItems.size() > 0) {
                    showFilterDialog();
                } else {

                    showMessage("没有获取到筛选数据");
                }

            }

            @Override
            public void onError(String e) {
                showMessage(e);
            }


        };
        addressListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> topItemlistParse) {
                // addressLevel has already been advanced when the request was sent, so the reply
                // is filed under the parent just chosen: picking province code 11 moves to level
                // 1, and the cities arrive while addressLevel is 1 and are stored under key 11.
                // Level 0 is the top-level list and goes under -1.
                switch (addressLevel) {
                    case 0:
                        addressCache.put(-1, topItemlistParse);
                        break;
                    case 1:
                        addressCache.put(Integer.valueOf(provinceId), topItemlistParse);
                        break;
                    case 2:
                        addressCache.put(Integer.valueOf(cityId), topItemlistParse);
                        break;
                    case 3:
                        addressCache.put(Integer.valueOf(districtId), topItemlistParse);
                        break;
                }

                // Each fetched level refreshes the same dialog, which is created on the first
                // reply.
                showAddressDialog(topItemlistParse);
            }

            @Override
            public void onError(String e) {
                showMessage(e);
            }


        };
        // The first load shows a progress indicator; without a network the no-network state is
        // shown at once and nothing is requested.
        if (Util.isNetworkAvailable(activity)) {
            requestClientList(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    private void requestClientList(boolean isShowProgress) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        // An empty filter sends no status key, so the list is requested unfiltered. Gson
        // serialises the whole group list, selected flags and area values included.
        if (selectedFilterItems.size() > 0) {
            jsonBuilder.put("status", new Gson().toJson(selectedFilterItems));
        }
        HttpMethods.getInstance().postJson(new ProgressSubscriber<List<ClientHomeListFirstBean>>(clientListListener, getActivity(), isShowProgress, new TypeToken<HttpResult<List<ClientHomeListFirstBean>>>() {
        }.getType()), "v3/customer/getcustomername", jsonBuilder);
    }

    /**
     * Fetches the filter groups; onClick calls it only while no groups are held, so later openings
     * reuse selectedFilterItems.
     */
    private void requestFilterData() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().postJson(new ProgressSubscriber<List<HomeTopItemsChildSearchBean>>(filterListener, getActivity(), true, new TypeToken<HttpResult<List<HomeTopItemsChildSearchBean>>>() {
        }.getType()), "v3/customer/gtop", jsonBuilder);
    }

    /**
     * The call sites pass hierarchy 1 for provinces, 2 for cities and 3 for districts. orgCode -1
     * is sent as an empty code to ask for the top level.
     */
    void requestAreaList(int orgCode, int hierarchy) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("hierarchy", hierarchy);
        if (orgCode == -1) {
            jsonBuilder.put("orgcode", "");
        } else {
            jsonBuilder.put("orgcode", String.valueOf(orgCode));
        }
        HttpMethods.getInstance().postJson(new ProgressSubscriber<List<AddressIDModel>>(addressListener, activity, new TypeToken<HttpResult<List<AddressIDModel>>>() {
        }.getType()), "v3/area/getarea", jsonBuilder);
    }

    @Override
    @OnClick({R.id.img_btn_message,R.id.r_Search,R.id.home_new_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_message:
                Intent intent = new Intent(activity, HomeMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.r_Search:
                Intent searchIntent = new Intent(activity, SearchClientActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.home_new_filter:
                // Once options are held, the dialog reopens without a network call, keeping any
                // filter already applied.
                if (selectedFilterItems != null && selectedFilterItems.size() > 0) {
                    showFilterDialog();
                } else {
                    requestFilterData();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            activity.unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered for this view
        }
        // Dropping queued messages keeps a late reply from updating views that ButterKnife.reset
        // is about to release.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onChooseLetter(String letter) {
        // Linear scan for the first group whose title equals the letter; when nothing matches, the
        // list does not move.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (letter.equals(adapter.getItems().get(i).getTitle())) {
                // 利用ListView的setSelection()方法定位
                mPullRefreshListView.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onNoChooseLetter() {
    }

    private void showFilterDialog() {
        // The dialog is built and positioned once, then reused; its gravity, outside-tap cancel
        // and animation carry over to every later opening.
        if (filterDialog == null) {
            filterDialog = new HomeScreeningconditionsDialog(this.activity,
                    R.style.popup_dialog_style);
            Window window = filterDialog.getWindow();
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            WindowManager m = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);

            window.setWindowManager(m, null, null);
            filterDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            window.setWindowAnimations(R.style.RightInRightOut);    //添加动画
            filterDialog.show();
        } else {
            filterDialog.show();
        }

        // A deep copy keeps checkbox edits private to the dialog until the apply button. If
        // serialisation throws, filterItems stays empty and the dialog is given an empty list.
        filterItems = new ArrayList<>();
        try {
            List<HomeTopItemsChildSearchBean> copy = copyList(selectedFilterItems);
            filterItems.addAll(copy);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        filterDialog.setData(filterItems);

        filterDialog.setModifyCountListener(this);
        filterDialog.scrollToTop();
        // Listeners are set again on every opening, replacing those from the previous one.
        filterDialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_ShaiXuan:
                        // Applying copies the working state back and reloads with a progress
                        // indicator; closing only dismisses, so the edits are dropped at the next
                        // opening.
                        selectedFilterItems.clear();
                        selectedFilterItems.addAll(filterItems);
                        filterDialog.dismiss();
                        requestClientList(true);
                        break;
                    case R.id.tv_Close:
                        filterDialog.dismiss();
                        break;
                    case R.id.tv_ChongZhi:
                        // Reset clears every selected flag and, in the group keyed area, restores
                        // rows 0 to 2 to 省, 市 and 区 with value 0. The change stays in the working
                        // copy until applied.
                        int toplist = filterItems.size();
                        for (int i = 0; i < toplist; i++) {
                            int childlist = filterItems.get(i).getList().size();
                            for (int j = 0; j < childlist; j++) {
                                filterItems.get(i).getList().get(j).setSelected(0);
                                if (filterItems.get(i).getKey().equals("area")) {
                                    if (j == 0) {
                                        filterItems.get(i).getList().get(j).setName("省");
                                        filterItems.get(i).getList().get(j).setVal("0");
                                    } else if (j == 1) {
                                        filterItems.get(i).getList().get(j).setName("市");
                                        filterItems.get(i).getList().get(j).setVal("0");
                                    } else if (j == 2) {
                                        filterItems.get(i).getList().get(j).setName("区");
                                        filterItems.get(i).getList().get(j).setVal("0");
                                    }
                                }
                            }
                        }
                        filterDialog.notifyDataChanged();
                        break;
                }
            }
        });
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Colours the filter label from the committed state, not the working copy: one
                // child with selected 1 anywhere gives title_color, otherwise the label turns
                // grey.
                int sizetop = selectedFilterItems.size();
                boolean selectedFlag = false;
                outerloop:
                for (int i = 0; i < sizetop; i++) {
                    int listsize = selectedFilterItems.get(i).getList().size();
                    for (int j = 0; j < listsize; j++) {
                        if (selectedFilterItems.get(i).getList().get(j).getSelected() == 1) {
                            homeNewFilter.setTextColor(activity.getResources().getColor(R.color.title_color));
                            selectedFlag = true;
                            break outerloop;
                        }
                    }
                }
                if (!selectedFlag) {
                    homeNewFilter.setTextColor(activity.getResources().getColor(R.color.co_999999));
                }
            }
        });
    }

    private void showAddressDialog(List<AddressIDModel> mAddressData) {
        // Created on the first area reply and reused for every later level and later opening.
        if (addressDialog == null) {
            addressDialog = new CheckAddressTypesDialog(this.activity,
                    R.style.popup_dialog_style);
            Window window = addressDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager m = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);

            window.setWindowManager(m, null, null);
            addressDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            window.setWindowAnimations(R.style.ContactAnimationPreview);    //添加动画
            addressDialog.show();
            addressDialog.setTitleText("所在地区");
        } else {
            addressDialog.show();
        }

        // An index of -1 shows a freshly loaded list with no row highlighted.
        addressDialog.setAddressTypes(mAddressData, -1);
        addressDialog.scrollToTop();
        addressDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        addressDialog.dismiss();
                        break;
                    // Tab taps jump back to a level and show its cached list with the earlier pick
                    // highlighted. The city and district tabs look up the cache by provinceId and
                    // cityId, so those codes must already be set and their lists loaded.
                    case R.id.tv1:
                        addressLevel = 0;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(-1), provinceIndex);
                        break;
                    case R.id.tv2:
                        addressLevel = 1;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(provinceId)), cityIndex);
                        break;
                    case R.id.tv3:
                        addressLevel = 2;
                        addressDialog.setTabSelected(addressLevel);
                        addressDialog.setAddressTypes(addressCache.get(Integer.valueOf(cityId)), districtIndex);
                        break;

                }

            }
        });
        addressDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick records the index, code and name for its level, advances the tab and
                // shows the children from addressCache; when they are missing they are requested,
                // and addressListener shows them on arrival.
                addressDialog.selectPosition(position);
                if (addressLevel == 0) {
                    addressDialog.setSelectedName(addressLevel, position);
                    provinceIndex = position;
                    provinceId = addressDialog.getOrgCode(position);
                    provinceName = addressDialog.getAddressName(position);
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        requestAreaList(Integer.valueOf(addressDialog.getOrgCode(position)), 2);
                    } else {
                        int index = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(addressCache.get(index), -1);
                    }
                } else if (addressLevel == 1) {
                    addressDialog.setSelectedName(addressLevel, position);
                    cityIndex = position;
                    cityId = addressDialog.getOrgCode(position);
                    cityName = addressDialog.getAddressName(position);
                    addressLevel++;
                    addressDialog.setTabSelected(addressLevel);
                    if (addressCache.get(Integer.valueOf(addressDialog.getOrgCode(position))) == null) {
                        requestAreaList(Integer.valueOf(addressDialog.getOrgCode(position)), 3);
                    } else {
                        int index = Integer.valueOf(addressDialog.getOrgCode(position));
                        addressDialog.setAddressTypes(addressCache.get(index), -1);
                    }
                } else if (addressLevel == 2) {
                    // District is the last level, so addressLevel stays at 2. All three picks are
                    // copied to the last fields and written into rows 0 to 2 of the filter group
                    // at selectedLevel, then the filter dialog redraws; any further rows of that
                    // group are left alone.
                    addressDialog.setSelectedName(addressLevel, position);
                    districtIndex = position;
                    districtId = addressDialog.getOrgCode(position);
                    districtName = addressDialog.getAddressName(position);
                    lastProvinceId = provinceId;
                    lastCityId = cityId;
                    lastDistrictId = districtId;
                    lastProvinceName = provinceName;
                    lastCityName = cityName;
                    lastDistrictName = districtName;
                    for (int j = 0; j < filterItems.get(selectedLevel).getList().size(); j++) {
                        if (j == 0) {
                            filterItems.get(selectedLevel).getList().get(j).setName(lastProvinceName);
                            filterItems.get(selectedLevel).getList().get(j).setVal(lastProvinceId);
                        } else if (j == 1) {
                            filterItems.get(selectedLevel).getList().get(j).setName(lastCityName);
                            filterItems.get(selectedLevel).getList().get(j).setVal(lastCityId);
                        } else if (j == 2) {
                            filterItems.get(selectedLevel).getList().get(j).setName(lastDistrictName);
                            filterItems.get(selectedLevel).getList().get(j).setVal(lastDistrictId);
                        }
                    }
                    addressDialog.dismiss();
                    filterDialog.notifyDataChanged();
                }
            }
        });

    }

    /**
     * Deep-copies a list by writing it through Java serialisation and reading it back. Every
     * element and nested object must be Serializable, or writeObject throws
     * NotSerializableException, which is an IOException.
     */
    public List copyList(List src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);

        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);

        return (List) in.readObject();
    }

    @Override
    public void onCountChanged(int selectedLevel) {
        this.selectedLevel = selectedLevel;
        if (addressCache.get(-1) != null) {
            addressDialog.show();
        } else {
            requestAreaList(-1, 1);
        }
    }

    @Override
    public void onChildClick(ClientHomeListChildBean mendianid) {
        // Opens the customer detail screen with the child id as the "id" extra.
        Intent intent = new Intent(getContext(), ClientDetailNewActivity.class);
        intent.putExtra("id", mendianid.getId());
        getContext().startActivity(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second attempt after onDestroyView. Unregistering an unknown receiver raises
        // IllegalArgumentException, which is ignored when its message says so and rethrown
        // otherwise.
        try {
            activity.unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads without a progress indicator when a network is available; otherwise switches
            // to the no-network state, which also empties the list.
            if (Util.isNetworkAvailable(activity)) {//有网络连上
                requestClientList(false);// 加载数据
            } else {//无网络连接
                handler.obtainMessage(0).sendToTarget();
            }
        }
    };
}
