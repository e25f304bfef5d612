/*
 * Shows a month calendar of appointments, with the appointments of one day listed below it. Each
 * month change or reload posts the month to the appointment-list service. The reply is kept in
 * planResults, and its days are marked on the calendar by a background task. The rows of one day
 * then fill currentRows, the list the adapter shows: today for today's month, day 1 for any other
 * month. Selecting a day refills currentRows from planResults without a new request. Row actions
 * use an index into currentRows to delete, edit, open or call; returns from the new, edit and
 * detail screens and a "refresh_rili" broadcast jump back to today and reload the current month.
 */
package com.eltelin.erp.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.adapter.NewYuYueKeHuAdapter;
import com.eltelin.erp.dialog.YuYueCallPhoneListDialog;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.HuanKuanJiHuaResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.Rows;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.TimeUtils;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.decorators.EventDecorator;
import com.eltelin.erp.view.decorators.OneDayDecorator;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Implements the calendar's date and month listeners and the adapter's row callbacks, so all three
 * work on the same currentRows list.
 */
@SuppressLint("SimpleDateFormat")
public class NewYuYueKeHuRiLiActivity extends BaseActivity implements OnDateSelectedListener,
        OnMonthChangedListener,NewYuYueKeHuAdapter.NewYuYueKeHuOperating {


    @InjectView(R.id.tv_title)
    TextView tvTopTittle;

    @InjectView(R.id.huankuanrili_list)
    MyListView hkListView;

    @InjectView(R.id.right_img)
    ImageView rightImg;
    NewYuYueKeHuAdapter adapter;
    @InjectView(R.id.calendarView)
    MaterialCalendarView widget;

    /**
     * Days of the last non-empty month reply, each with its appointment rows; read by
     * onDateSelected and changed in place by deleteListener.
     */
    List<HuanKuanJiHuaResult> planResults;
    /**
     * Rows of the one day shown in the list; every row-action position is used as an index into
     * this list, so it must stay in the order the adapter was given.
     */
    List<Rows> currentRows;

    /**
     * Today's year, month (1-12) and day, taken once in initData.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    /**
     * Month (1-12) and year the calendar shows, set by onMonthChanged and compared with today's in
     * the list reply to choose which day to list.
     */
    int selectedMonth;
    int selectedYear;

    YuYueCallPhoneListDialog callPhoneDialog;
    /**
     * Row index saved by the delete actions so deleteListener knows which row a successful reply
     * refers to.
     */
    private int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_kehu_rili_new);
        ButterKnife.inject(this);
        adapter = new NewYuYueKeHuAdapter(this);
        hkListView.setAdapter(adapter);
        // Row buttons in the adapter call back into the methods of this activity.
        adapter.setOperating(this);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.yuyue_top_icon_plus);
        // Any broadcast with this action reloads today's month; the receiver stays registered
        // until onDestroy.
        IntentFilter intentFilter = new IntentFilter("refresh_rili");
        registerReceiver(refreshReceiver,intentFilter);
        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);
        widget.setShowOtherDates(7);
        selectToday();
        // initData builds the reply listeners before it sends the first request, since
        // loadMonthAppoints hands appointListListener to the request.
        initData();
    }



    SubscriberOnNextListener appointListListener;
    /**
     * Day strings from the last non-empty reply, read by ApiSimulator to build the calendar marks.
     */
    List<String> appointDays = new ArrayList<>();

    private void initData() {
        currentRows = new ArrayList<>();
        appointListListener = new SubscriberOnNextListener<List<HuanKuanJiHuaResult>>() {
            @Override
            public void onNext(List<HuanKuanJiHuaResult> data) {
                // An empty or missing reply clears only the shown rows; planResults, appointDays
                // and the calendar marks keep the values of the previous reply.
                if(data == null || data.size() == 0){
                    showToast("暂无预约数据");
                    currentRows.clear();
                    adapter.notifyDataSetChanged();
                }
                if(data != null && data.size() > 0) {
                    planResults = data;
                    currentRows.clear();
                    // appointDays is rebuilt from scratch so only this month's days get marked.
                    appointDays.clear();
                    for(int i=0;i<data.size();i++){
                        String dayTmp = data.get(i).getDay();
                        appointDays.add(dayTmp);
                    }
                    // Today's month is shown: list today's rows. For example, on day 5 of month 3
                    // the built string ends in "-3-5" and only the entry for that day fills
                    // currentRows.
                    if(selectedYear == currentYear && selectedMonth == currentMonth) {
                        for(int i=0;i<data.size();i++){
                            HuanKuanJiHuaResult result = data.get(i);
                            // Days are compared by the millisecond value TimeUtils.toMillis gives
                            // for each string rather than as text, because the built string has no
                            // zero padding.
                            if(!StringUtils.isEmpty(result.getDay()) && TimeUtils.toMillis(result.getDay(),"yyyy-MM-dd")==
                                    TimeUtils.toMillis(currentYear+"-"+selectedMonth+"-"+currentDay,"yyyy-MM-dd")){
                                currentRows.addAll(result.getList());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setData(currentRows);
                                    }
                                });
                                break;
                            }else{
                                currentRows.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setData(currentRows);
                                    }
                                });
                            }
                        }
                    }else if(selectedYear != currentYear || selectedMonth != currentMonth) {
                        for(int i=0;i<data.size();i++){
                            HuanKuanJiHuaResult result = data.get(i);
                            if(!StringUtils.isEmpty(result.getDay()) && TimeUtils.toMillis(result.getDay(),"yyyy-MM-dd")==
                                    TimeUtils.toMillis(selectedYear+"-"+selectedMonth+"-1","yyyy-MM-dd")){
                                currentRows.addAll(result.getList());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setData(currentRows);
                                    }
                                });
                                break;
                            }else{
                                currentRows.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setData(currentRows);
                                    }
                                });
                            }
                        }
                    }
                    // Calendar marks are rebuilt only after a non-empty reply.
                    setupCalendar();
                }
                // The progress dialog is closed after every reply, empty or not, and on error.
                dismissProgress();
            }

            @Override
            public void onError(String msg) {
                dismissProgress();
            }
        };



        // Removes the deleted row from its day inside planResults as well as from currentRows, so
        // selecting that day again does not bring it back. currentRows is read inside the loop, so
        // its own removal has to come last.
        deleteListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean data) {
                for (HuanKuanJiHuaResult result:planResults) {
                    // Scans from the end and stops at the first id match, removing at most one row
                    // per day.
                    for(int i = result.getList().size() - 1; i >= 0; i--){
                        if(result.getList().get(i).getId() == currentRows.get(selectedPosition).getId()){
                            result.getList().remove(i);
                            break;
                        }
                    }
                }
                currentRows.remove(selectedPosition);
                adapter.setData(currentRows);
            }

            // A failed delete leaves both lists as they were.
            @Override
            public void onError(String msg) {

            }
        };
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1-12 month used in the title and
        // the request.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        currentDay = Calendar.getInstance().get(Calendar.DATE);
        tvTopTittle.setText(currentYear+"年"+currentMonth+"月");
        selectedMonth = currentMonth;
        selectedYear = currentYear;
        // Requests today's month; the reply is handled by appointListListener.
        loadMonthAppoints((currentYear + "-" + currentMonth));
        showProgressDialog("加载中");
    }

    /**
     * removeDecorators also drops todayDecorator and the previous event marks, so the day
     * highlight is added back before the background task adds the new marks.
     */
    private void setupCalendar(){
        widget.removeDecorators();
        widget.addDecorators(todayDecorator);
        // Each call makes a new single-thread executor for one ApiSimulator run.
        new ApiSimulator().executeOnExecutor(Executors.newSingleThreadExecutor());
        widget.setTopbarVisible(false);
    }

    /**
     * Expects the year, a dash, then a 1- or 2-digit month; text without a dash throws when index
     * 1 is read. The month is padded, e.g. "7" becomes "07", and the result is posted as "month".
     * The reply is parsed as a list of days and passed to appointListListener.
     */
    void loadMonthAppoints(String formatMonthAppoints){
        String [] formatMonth = formatMonthAppoints.split("-");
        String monthTmp = formatMonth[1];
        if (monthTmp.length()==1)
            monthTmp = "0" + monthTmp;
        String finalMonth = formatMonth[0] + "-" + monthTmp;
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("month",finalMonth);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(appointListListener,this,new TypeToken<HttpResult<List<HuanKuanJiHuaResult>>>(){}.getType()), "v3/appoint/getappointlist",jsonBuilder);
    }

    /**
     * Refills currentRows for the tapped day from the already loaded planResults, with no request;
     * when planResults is null or no day matches, the list is emptied.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // 1 is added to CalendarDay's month, treating it as 0-based like Calendar.MONTH, to match
        // the 1-12 months in the day strings.
        int sMonth = date.getMonth() + 1;
        int sYear = date.getYear();
        int sDay = date.getDay();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        currentRows.clear();
        if(planResults != null) {
            for (int i = 0; i < planResults.size(); i++) {
                HuanKuanJiHuaResult result = planResults.get(i);
                if (!StringUtils.isEmpty(result.getDay()) && TimeUtils.toMillis(result.getDay(), "yyyy-MM-dd") ==
                        TimeUtils.toMillis(sYear + "-" + sMonth + "-"+sDay, "yyyy-MM-dd")) {
                    currentRows.addAll(result.getList());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(currentRows);
                        }
                    });
                    break;
                } else {
                    currentRows.clear();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(currentRows);
                        }
                    });
                }
            }
        }else{
            currentRows.clear();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setData(currentRows);
                }
            });
        }
        // Moves the single highlight decorator to the tapped day and redraws the decorators so the
        // change shows.
        todayDecorator.setDate(date.getDate());
        widget.invalidateDecorators();

    }

    /**
     * Returning to today's month also reselects today. The shown month is then stored, the title
     * updated and that month requested; the reply lists today for today's month, or day 1 for any
     * other.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        int year = date.getYear();
        int month = date.getMonth() + 1;
        if(year == currentYear && month == currentMonth)
            selectToday();
        selectedMonth = month;
        selectedYear = year;
        tvTopTittle.setText(year+"年"+month+"月");
        loadMonthAppoints(year + "-"+month);
    }

    // Builds the calendar days that have appointments and marks them on the calendar.
    private class ApiSimulator extends AsyncTask<Void, Void, List<CalendarDay>>{

        /**
         * Runs off the UI thread and reads appointDays. Each day becomes a CalendarDay by adding
         * the returned day count to today, e.g. "3" gives today plus three days; an empty count
         * skips that day, and a count that is not a number makes Integer.valueOf throw.
         */
        @Override
        protected List<CalendarDay> doInBackground(@NonNull Void... voids){
            ArrayList<CalendarDay> dates = new ArrayList<>();
            dates.clear();
            for (int i = 0; i < appointDays.size(); i++) {
                String daysBetween = TimeUtils.getDaysBetween(TimeUtils.formatNow("yyyy-MM-dd"), appointDays.get(i));
                if (daysBetween.isEmpty())
                    continue;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, Integer.valueOf(daysBetween));
                dates.add(CalendarDay.from(c));
            }
            return dates;
        }

        /**
         * Back on the UI thread; does nothing once the activity is finishing. One EventDecorator
         * marks all the days, on top of the decorators setupCalendar left.
         */
        @Override
        protected void onPostExecute(@NonNull List<CalendarDay> calendarDays){
            super.onPostExecute(calendarDays);

            if (isFinishing()) {
                return;
            }

            widget.addDecorator(new EventDecorator(getResources().getColor(R.color.title_color), calendarDays));
        }
    }

    /**
     * One highlight decorator for the whole activity: onDateSelected moves it, and setupCalendar
     * adds it back after clearing.
     */
    private final OneDayDecorator todayDecorator = new OneDayDecorator();


    /**
     * Points both the shown month and the selection at the current time.
     */
    private void selectToday() {
        Date today = new Date(System.currentTimeMillis());
        widget.setCurrentDate(today);
        widget.setSelectedDate(today);
    }

    /**
     * Saves pos for deleteListener and posts the row's id as appoint_id. deletePeople does the
     * same, so both row types use one endpoint and one reply handler.
     */
    @Override
    public void deleteCompany(int pos) {
        selectedPosition = pos;
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("appoint_id",currentRows.get(pos).getId());
        HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteListener, this,
                new TypeToken<HttpResult<MessageBean>>() {}.getType()),
                "v3/appoint/detaildel", jsonBuilder);
    }

    SubscriberOnNextListener deleteListener;

    @Override
    public void deletePeople(int pos) {
        selectedPosition = pos;
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        jsonBuilder.put("appoint_id",currentRows.get(pos).getId());
        HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteListener, this,
                new TypeToken<HttpResult<MessageBean>>() {}.getType()),
                "v3/appoint/detaildel", jsonBuilder);
    }

    /**
     * Opens the edit screen with the company row's fields; request code 107 makes onActivityResult
     * reload when it returns.
     */
    @Override
    public void editCompany(int pos) {
        Intent intent = new Intent();
        intent.setClass(this, EditBookActivity.class);
        intent.putExtra("intenttype","list");
        intent.putExtra("type", "company");
        intent.putExtra("id", "" + currentRows.get(pos).getId());
        intent.putExtra("companyname", currentRows.get(pos).getCustomname());
        intent.putExtra("customerid", "" + currentRows.get(pos).getCustomid());
        intent.putExtra("date", currentRows.get(pos).getDate());
        intent.putExtra("apm", currentRows.get(pos).getApm());
        intent.putExtra("time", currentRows.get(pos).getTime());
        intent.putExtra("remark", currentRows.get(pos).getRemark());
        intent.putExtra("linktype_name", currentRows.get(pos).getLinktype_name());
        intent.putExtra("managername", currentRows.get(pos).getManagername());
        intent.putExtra("linkid", "" + currentRows.get(pos).getManagerid());
        startActivityForResult(intent, 107);
    }

    /**
     * Person rows send name, company and linkid instead of the customer and manager fields;
     * request code 108.
     */
    @Override
    public void editPeople(int pos) {
        Intent intent = new Intent();
        intent.setClass(this, EditBookActivity.class);
        intent.putExtra("intenttype","list");
        intent.putExtra("type", "person");
        intent.putExtra("id", "" + currentRows.get(pos).getId());
        intent.putExtra("companyname", currentRows.get(pos).getCompany());
        intent.putExtra("name", currentRows.get(pos).getCustomname());
        intent.putExtra("date", currentRows.get(pos).getDate());
        intent.putExtra("apm", currentRows.get(pos).getApm());
        intent.putExtra("time", currentRows.get(pos).getTime());
        intent.putExtra("remark", currentRows.get(pos).getRemark());
        intent.putExtra("linkid",currentRows.get(pos).getLinkid());
        startActivityForResult(intent, 108);
    }

    /**
     * The phone dialog opens only when the row has at least one contact.
     */
    @Override
    public void callPhone(int pos) {
        if(currentRows.get(pos).getLinkman_list().size()>0) {
            showPhoneDialog(currentRows.get(pos).getLinkman_list());
        }else{
            showToast("无联系电话！");
        }
    }

    /**
     * customtype 1 is sent as a company and 2 as a person; any other value opens the detail screen
     * with no extras. The contact list is cast to Serializable for the extra, which throws if its
     * runtime type is not serializable.
     */
    @Override
    public void openItem(int pos) {
        Intent intent = new Intent();
        intent.setClass(this,YuYueDetailsActivity.class);
        int type = currentRows.get(pos).getCustomtype();
        if(type == 1) {
            intent.putExtra("type", "company");
            intent.putExtra("id", "" + currentRows.get(pos).getId());
            intent.putExtra("companyname", currentRows.get(pos).getCustomname());
            intent.putExtra("customerid", "" + currentRows.get(pos).getCustomid());
            intent.putExtra("date", currentRows.get(pos).getDate());
            intent.putExtra("apm", currentRows.get(pos).getApm());
            intent.putExtra("time", currentRows.get(pos).getTime());
            intent.putExtra("remark", currentRows.get(pos).getRemark());
            intent.putExtra("linktype_name", currentRows.get(pos).getLinktype_name());
            intent.putExtra("managername", currentRows.get(pos).getManagername());
            intent.putExtra("linkid", "" + currentRows.get(pos).getManagerid());
            intent.putExtra("list",(Serializable)currentRows.get(pos).getLinkman_list());
        }else if(type == 2){
            intent.putExtra("type","person");
            intent.putExtra("name", currentRows.get(pos).getCustomname());
            intent.putExtra("companyname", currentRows.get(pos).getCompany());
            intent.putExtra("id","" + currentRows.get(pos).getId());
            intent.putExtra("date", currentRows.get(pos).getDate());
            intent.putExtra("apm", currentRows.get(pos).getApm());
            intent.putExtra("time", currentRows.get(pos).getTime());
            intent.putExtra("remark", currentRows.get(pos).getRemark());
            intent.putExtra("linkid",currentRows.get(pos).getLinkid());
            intent.putExtra("list",(Serializable)currentRows.get(pos).getLinkman_list());
        }
        startActivityForResult(intent,109);
    }

    /**
     * Builds and styles the dialog once, then reuses it. Each call sets the new list and replaces
     * both listeners, so a tap dials from the list passed in this call.
     */
    private void showPhoneDialog(final List<Rows.LinkmanListBean> list) {
        if (null == callPhoneDialog) {
            callPhoneDialog = new YuYueCallPhoneListDialog(
                    this, R.style.popup_dialog_style);
            Window window = callPhoneDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) getSystemService(WINDOW_SERVICE), null, null);
            callPhoneDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);// 添加动画
            callPhoneDialog.show();
        } else {
            callPhoneDialog.show();
        }

        callPhoneDialog.setData(list);
        callPhoneDialog.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close image is handled; other buttons do nothing.
                switch (v.getId()) {
                    case R.id.image_close:
                        callPhoneDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        callPhoneDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list passed to this call of showPhoneDialog.
                Util.callPhone(NewYuYueKeHuRiLiActivity.this, list.get(position).getName(), list.get(position).getPhone());
            }
        });
    }

    /**
     * The plus icon opens the new-appointment screen with request code 106.
     */
    @OnClick({R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_img:
                Intent intent = new Intent();
                intent.setClass(this,NewYuYueActivity.class);
                intent.putExtra("type","default");
                startActivityForResult(intent,106);
                break;
        }
    }

    /**
     * All four request codes fall through to one reload, whatever the result code: select today,
     * set the title to today's month and request that month again. Other request codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 106:

            case 107:

            case 108:

            case 109:
                selectToday();
                tvTopTittle.setText(currentYear+"年"+currentMonth+"月");
                loadMonthAppoints((currentYear + "-" + currentMonth));
                break;
        }
    }

    /**
     * Reloads in the same way as onActivityResult for any non-null broadcast with the refresh
     * action.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                selectToday();
                tvTopTittle.setText(currentYear+"年"+currentMonth+"月");
                loadMonthAppoints((currentYear + "-" + currentMonth));
            }
        }
    };

    /**
     * An IllegalArgumentException whose message says the receiver was not registered is ignored;
     * any other is thrown again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            unregisterReceiver(refreshReceiver);
        }catch (IllegalArgumentException ex){
            if(ex.getMessage().contains("Receiver not registered")){

            }else{
                throw ex;
            }
        }
    }
}
