/*
 * Shows a month calendar with a list of the schedule entries for the selected day, loaded month by
 * month from the v3/appoint/getappointlist endpoint. Picking a day in the loaded month filters the
 * cached month result in memory, while picking a day in another month triggers a new request. Both
 * paths refill dataList, which the list adapter was built with. The loaded month's days are marked
 * on the calendar as task hints. Deletes, edits and detail views act on the row at
 * selectedPosition. A successful return from the edit or detail screens reloads the month.
 */
package com.eltelin.erp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.EditBookActivity;
import com.eltelin.erp.activity.HomeMessageActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.YuYueDetailsActivity;
import com.eltelin.erp.adapter.ExampleAdapter;
import com.eltelin.erp.dialog.YuYueCallPhoneListDialog;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.HuanKuanJiHuaResult;
import com.eltelin.erp.entity.MessageBean;
import com.eltelin.erp.entity.Rows;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.http.subscribers.ProgressSubscriber;
import com.eltelin.erp.http.subscribers.SubscriberOnNextListener;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.Util;
import com.eltelin.erp.view.SwipeMenuLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The calendar reports date clicks through OnCalendarClickListener, and the list adapter reports
 * row actions through NewYuYueKeHuOperating.
 */
public class YuYueFragment extends BaseFragment implements OnCalendarClickListener, ExampleAdapter.NewYuYueKeHuOperating {

    @InjectView(R.id.show_year_view)
    TextView showYearView;
    @InjectView(R.id.show_month_view)
    TextView showMonthView;
    @InjectView(R.id.last_month)
    ImageView lastMonth;
    @InjectView(R.id.next_month)
    ImageView nextMonth;
    @InjectView(R.id.rvScheduleList)
    ScheduleRecyclerView list;
    @InjectView(R.id.rlNoTask)
    RelativeLayout rlNoTask;
    @InjectView(R.id.slSchedule)
    ScheduleLayout slSchedule;


    MainActivity activity;
    /**
     * Handed to the adapter at construction; the code mutates it in place and then calls
     * notifyDataSetChanged or setRows.
     */
    List<Rows> dataList = new ArrayList<>();
    SubscriberOnNextListener loadSubscriber;
    SubscriberOnNextListener deleteSubscriber;
    /**
     * Makes the empty-month message appear only on the first empty load in the lifetime of this
     * fragment instance.
     */
    boolean firstEmptyHint = true;
    List<HuanKuanJiHuaResult> appointList;//当月全部预约，选择某天时用于查找当天日程的列表
    /**
     * Days of the month that got a task hint in the last load, kept so the next load can remove
     * exactly those hints before marking new ones.
     */
    List<Integer> scheduleDays = new ArrayList<>();
    /**
     * Read by deleteSubscriber when the server answers, so it must still point at the deleted row
     * at that time.
     */
    int selectedPosition = 0;//当前操作的是哪条记录的index
    boolean hasTasksForDay = false;
    YuYueCallPhoneListDialog callPhoneDialog;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        activity = (MainActivity)getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(this, R.layout.layout_yuyue);
        slSchedule.setOnCalendarClickListener(this);

        adapter = new ExampleAdapter(activity, dataList, false);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        adapter.setOperatingListener(this);
        list.setAdapter(adapter);
        // Besides building the callbacks, this seeds year, month and day, which onResume needs for
        // its first request.
        initSubscribers();
    }

    /**
     * Builds the two response callbacks and then sets the selected date to today. It also sets the
     * loaded month to today's month, so a first click inside the current month filters the cache
     * instead of reloading.
     */
    private void initSubscribers() {
        loadSubscriber = new SubscriberOnNextListener<List<HuanKuanJiHuaResult>>() {
            @Override
            public void onNext(List<HuanKuanJiHuaResult> lists) {
                appointList = lists;
                // Clears the hints from the previous load before anything else, so an empty or
                // different month leaves no stale marks.
                slSchedule.removeTaskHints(scheduleDays);
                if(lists == null || lists.size() == 0){
                    if(firstEmptyHint){
                        firstEmptyHint = false;
                        showMessage("暂无预约数据");
                    }

                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    rlNoTask.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    // The currently selected day is unmarked here as well as the days in
                    // scheduleDays.
                    slSchedule.removeTaskHint(day);
                    return;
                }

                if(lists != null && lists.size() > 0){
                    dataList.clear();
                    scheduleDays.clear();
                    // Looks for the group whose day equals the selected date, normalised by
                    // formatDate (month 3, day 9 gives ...-03-09). Each non-matching group clears
                    // the list and shows the empty view, so the list ends up filled only if a
                    // match is found and the loop breaks.
                    for(int i = 0; i < lists.size(); i ++){
                        if(lists.get(i).getDay().equals(formatDate(year + "-" + month + "-" + day))){
                            rlNoTask.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                            dataList.clear();
                            dataList.addAll(lists.get(i).getList());
                            adapter.setRows(dataList);
                            break;
                        } else {
                            dataList.clear();
                            adapter.setRows(dataList);
                            rlNoTask.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                        }
                    }
                    // Expects each group's day as three dash-separated parts and marks the third
                    // one as a day number; "09" parses to 9. A day string with a different number
                    // of parts gets no hint, and a non-numeric third part makes parseInt throw.
                    for(int i = 0; i < lists.size(); i ++){
                        String[] items = lists.get(i).getDay().split("-");
                        if(items.length == 3){
                            scheduleDays.add(Integer.parseInt(items[2]));
                            slSchedule.addTaskHint(Integer.parseInt(items[2]));
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        };

        // On success, removes the deleted entry from the cached month as well as from the visible
        // list. Without the cache update, choosing the same day again in this month would show the
        // row again, because onDateSelected reads appointList without a new request.
        deleteSubscriber = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                for(HuanKuanJiHuaResult result : appointList){
                    // Matches by id against the row at selectedPosition and stops after the first
                    // hit within each day group.
                    for(int i = result.getList().size() - 1; i >= 0; i --){
                        if(result.getList().get(i).getId() == dataList.get(selectedPosition).getId()){
                            result.getList().remove(i);
                            break;
                        }
                    }
                }
                // Removal from dataList comes after the cache scan because the scan reads
                // dataList.get(selectedPosition) to get the id.
                dataList.remove(selectedPosition);
                adapter.notifyDataSetChanged();
                // When the last entry of the day is deleted, the day's hint is removed and the
                // empty view replaces the list.
                if(dataList.size() == 0){
                    slSchedule.removeTaskHint(day);
                    rlNoTask.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        };

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added; month stays one-based in this class from
        // here on.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        displayedMonth = month;
        displayedYear = year;
        showYearView.setText(year + "");
        showMonthView.setText(month + "");
    }

    @Override
    public void onResume() {
        // Reloads the selected month on every resume, so data changed on other screens shows up
        // when the user returns.
        super.onResume();
        loadAppointments(year + "-" + month);
    }

    /**
     * Takes "year-month" and zero-pads the month, so a month part of "3" is sent as "03" under the
     * key month. The response arrives in loadSubscriber. Input with fewer than two dash-separated
     * parts throws on items[1].
     */
    void loadAppointments(String time){
        String[] items = time.split("-");
        String month = items[1];
        if(month.length() == 1){
            month = "0" + month;
        }
        time = items[0] + "-" + month;
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("month", time);
        HttpMethods.getInstance().postJson(new ProgressSubscriber(loadSubscriber, activity,
                new TypeToken<HttpResult<List<HuanKuanJiHuaResult>>>(){}.getType()),
                "v3/appoint/getappointlist", json);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    /**
     * The selected date, with month one-based; each request, filter and header update is based on
     * these.
     */
    private int year;
    private int month;
    private int day;
    //当前已加载数据的月份，选择同月的日期时不重新请求
    private int displayedMonth;
    private int displayedYear;

    /**
     * Zero-pads single-digit month and day so the result can be compared by string equality with
     * the server's day values: month "3" and day "9" become "03" and "09", and the year part is
     * unchanged. Needs at least three dash-separated parts.
     */
    String formatDate(String time){
        String[] items = time.split("-");
        String month = items[1];
        String day = items[2];
        if(month.length() == 1)
            month = "0" + month;
        if(day.length() == 1)
            day = "0" + day;
        return items[0] + "-" + month + "-" + day;
    }

    @Override
    public void onClickDate(int y, int m, int d) {
        onDateSelected(y, m, d);
        // Runs after onDateSelected, so the header shows the date just stored rather than the
        // previous one.
        showYearView.setText(year + "");
        showMonthView.setText(month + "");
    }

    @Override
    public void onPageChange(int y, int m, int d) {

    }

    /**
     * Treats m as zero-based and stores m + 1, so m = 2 becomes month 3. A date in the loaded
     * month is looked up in appointList with no request. A date in another month updates the
     * loaded month and header and starts a request, whose callback then selects the matching day.
     */
    private void onDateSelected(int y, int m, int d) {
        year = y;
        month = m + 1;
        day = d;
        if(displayedMonth == month && displayedYear == year){
            //查找相应的数据
            dataList.clear();
            hasTasksForDay = false;
            // appointList is null until the first response arrives; in that case the day is shown
            // as empty.
            if(appointList != null) {
                for(int i = 0; i < appointList.size(); i ++){
                    if(appointList.get(i).getDay().equals(formatDate(year + "-" + month + "-" + day))){
                        hasTasksForDay = true;
                        dataList.clear();
                        dataList.addAll(appointList.get(i).getList());
                        adapter.setRows(dataList);
                        break;
                    } else {
                        hasTasksForDay = false;
                    }
                }
            }
            if(hasTasksForDay){
                rlNoTask.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }
            else {
                rlNoTask.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                // Removes the hint for a day found without entries, so the calendar agrees with
                // the list.
                slSchedule.removeTaskHint(day);
            }
        } else {
            displayedMonth = month;
            displayedYear = year;
            showYearView.setText(year + "");
            showMonthView.setText(month + "");
            loadAppointments(year + "-" + month);
        }
    }

    /**
     * The month arrows pass the current selection to the month calendar with a one-based month;
     * the message button opens HomeMessageActivity.
     */
    @OnClick({R.id.img_btn_message, R.id.last_month, R.id.next_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_message:
                startActivity(new Intent(activity, HomeMessageActivity.class));
                break;
            case R.id.last_month:
                slSchedule.getMonthCalendar().onClickLastMonth(year, month, day);
                break;
            case R.id.next_month:
                slSchedule.getMonthCalendar().onClickNextMonth(year, month, day);
                break;

        }
    }

    @Override
    public void onDelete(int position) {
        selectedPosition = position;
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.put("appoint_id", dataList.get(position).getId());
        HttpMethods.getInstance().postJson(new ProgressSubscriber(deleteSubscriber, activity,
                new TypeToken<HttpResult<MessageBean>>(){}.getType()),
                "v3/appoint/detaildel", json);
    }

    @Override
    public void onEdit(int position, SwipeMenuLayout mContentView) {
        mContentView.closeMenu();
        selectedPosition = position;
        Intent intent = new Intent();
        intent.setClass(activity, EditBookActivity.class);

        intent.putExtra("intenttype", "list");
        intent.putExtra("type","company");
        intent.putExtra("id", "" + dataList.get(position).getId());
        intent.putExtra("companyname", dataList.get(position).getCustomname());
        intent.putExtra("customerid", dataList.get(position).getCustomid()+"");
        intent.putExtra("date", dataList.get(position).getDate());
        intent.putExtra("apm", dataList.get(position).getApm());
        intent.putExtra("time", dataList.get(position).getTime());
        intent.putExtra("remark", dataList.get(position).getRemark());
        intent.putExtra("linktype_name", dataList.get(position).getLinktype_name());
        intent.putExtra("linkid", dataList.get(position).getManagerid());
        intent.putExtra("managername", dataList.get(position).getManagername());
        startActivityForResult(intent, 107);
    }

    @Override
    public void onItemClick2(int position) {
        selectedPosition = position;
        Intent intent = new Intent();
        intent.setClass(activity, YuYueDetailsActivity.class);
        int customtype = dataList.get(position).getCustomtype();
        if (customtype == 1) {
            intent.putExtra("type", "company");
            intent.putExtra("id", dataList.get(position).getId()+"");
            intent.putExtra("companyname", dataList.get(position).getCustomname());
            intent.putExtra("customerid", dataList.get(position).getCustomid()+"");
            intent.putExtra("date", dataList.get(position).getDate());
            intent.putExtra("apm", dataList.get(position).getApm());
            intent.putExtra("time", dataList.get(position).getTime());
            intent.putExtra("remark", dataList.get(position).getRemark());
            intent.putExtra("linktype_name", dataList.get(position).getLinktype_name());
            intent.putExtra("managername", dataList.get(position).getManagername());
            intent.putExtra("linkid", dataList.get(position).getManagerid());
            // The linkman list is put as Serializable, so the list object must be serializable for
            // the intent to carry it.
            intent.putExtra("list", (Serializable) dataList.get(position).getLinkman_list());
        } else if (customtype == 2) {
            intent.putExtra("type", "person");
            intent.putExtra("name", dataList.get(position).getCustomname());
            intent.putExtra("companyname", dataList.get(position).getCompany());
            intent.putExtra("id", dataList.get(position).getId()+"");
            intent.putExtra("date", dataList.get(position).getDate());
            intent.putExtra("apm", dataList.get(position).getApm());
            intent.putExtra("time", dataList.get(position).getTime());
            intent.putExtra("remark", dataList.get(position).getRemark());
            intent.putExtra("linkid", dataList.get(position).getManagerid());
            intent.putExtra("list", (Serializable) dataList.get(position).getLinkman_list());
        }
        startActivityForResult(intent, 109);
    }

    private void showCallPhoneDialog(final List<Rows.LinkmanListBean> linkmanList) {
        if (callPhoneDialog == null) {
            callPhoneDialog = new YuYueCallPhoneListDialog(activity, R.style.popup_dialog_style);
            Window window = callPhoneDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE), null, null);
            callPhoneDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            callPhoneDialog.show();
        } else {
            callPhoneDialog.show();
        }
        callPhoneDialog.setData(linkmanList);
        callPhoneDialog.setButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        callPhoneDialog.dismiss();
                        break;
                }
            }
        });
        callPhoneDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Util.callPhone(activity, linkmanList.get(position).getName(), linkmanList.get(position).getPhone());
            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 106:
                case 107://编辑成功，刷新
                case 108:
                case 109://详情中操作成功，刷新
                    showYearView.setText(year + "");
                    showMonthView.setText(month + "");
                    loadAppointments(year + "-" + month);
                    break;
            }

        }
    }

    /**
     * Created in initView; both response callbacks and onDateSelected refresh the list through it.
     */
    ExampleAdapter adapter;


}
