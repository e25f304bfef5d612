/*
 * Tests appointments by seeding clients and bookings through backend calls, then driving the month
 * calendar on the main screen, the client calendar, one client's list, the client chooser and the
 * quick-menu booking form. Screens are reached through clicks and followed with follow, open and
 * openForResult. Results are checked both on screen and by asking the backend again. day() builds
 * times relative to the current month, so the booked days are computed rather than fixed.
 */
package com.eltelin.erp.appointment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.R;
import com.eltelin.erp.activity.ChooseCustomerActivity;
import com.eltelin.erp.activity.MainActivity;
import com.eltelin.erp.activity.ClientDetailNewActivity;
import com.eltelin.erp.activity.EditBookActivity;
import com.eltelin.erp.activity.NewYuYueActivity;
import com.eltelin.erp.activity.NewYuYueKeHuRiLiActivity;
import com.eltelin.erp.activity.ReservationListActivity;
import com.eltelin.erp.dialog.YuYueCallPhoneListDialog;
import com.eltelin.erp.activity.YuYueDetailsActivity;
import com.eltelin.erp.fragment.YuYueFragment;
import backend.Store;
import com.eltelin.erp.dialog.MainJiaHaoDialog;
import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppointmentsTest extends BackendTestCase {

    /** A company client with a contact, and a personal client; answers the company's id. */
    static String prepareClients() {
        // Two saves with an empty id create the clients: type 1 for the company, type 2 for the
        // person, which is given an empty linkman array.
        call("v3/customer/save", "id", "", "name", "北京星辰科技有限公司", "custom_type", "1");
        call("v3/customer/save", "id", "", "name", "张伟", "custom_type", "2",
                "linkman", new JsonArray());
        // The company's id is read back from the type-1 name list, first group, first entry of its
        // arr; with one type-1 client saved, that entry is the company.
        JsonArray groups = call("v3/customer/getcustomername", "type", "1").getAsJsonArray();
        String company = groups.get(0).getAsJsonObject().getAsJsonArray("arr").get(0).getAsJsonObject().get("id").getAsString();
        // Adds the company's contact with link type 1 and leading set to 1; book() later picks the
        // first listed contact, which is this one.
        call("v3/customer/editlinkman", "cid", company, "name", "李经理", "phone", "13700001111", "linktype", "1", "leading", 1);
        return company;
    }

    /** Picks the date and time in the open TimeSelector and confirms. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        // The selector is the latest shown dialog, so this must run right after the click that
        // opens it. DatePicker months are zero-based, so the one-based month argument is lowered
        // by one: month 3 becomes 2.
        Dialog selector = ShadowDialog.getLatestDialog();
        ((DatePicker) findView(selector, DatePicker.class)).updateDate(year, month - 1, day);
        TimePicker timePicker = (TimePicker) findView(selector, TimePicker.class);
        // setHour takes the 24-hour value, for example 14 for a time after noon.
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        clickText(selector, "确定");
    }

    /** Books through the backend: the client's first contact on that day and time of the current year. */
    static void book(String client, Calendar time, String remark) {
        // The client's contacts are looked up first; a client without any is booked with an empty
        // linkid.
        JsonArray linkman = call("v3/appoint/listcontact", "id", client).getAsJsonArray();
        JsonArray data = new JsonArray();
        // appointtime is sent in whole seconds: getTimeInMillis() / 1000 drops the milliseconds,
        // so 90061500 ms becomes 90061.
        data.add(Store.object("appointtime", String.valueOf(time.getTimeInMillis() / 1000), "remark", remark,
                "linkid", linkman.size() > 0 ? linkman.get(0).getAsJsonObject().get("id").getAsString() : ""));
        call("v3/appoint/add", "id", client, "data", data);
    }

    /**
     * Moves monthsFromNow months from now, then sets the day of the month and hour:00; seconds and
     * milliseconds stay as read from the clock. add() clamps to the target month's length before
     * the day is set, and a day past the month's end would roll into the next month, since
     * Calendar is lenient by default. day(1, 5, 10) is the 5th of next month at 10:00.
     */
    static Calendar day(int monthsFromNow, int day, int hour) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MONTH, monthsFromNow);
        time.set(Calendar.DAY_OF_MONTH, day);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        return time;
    }

    /** The month shown keeps seven columns in every week: its last day stands in line with the first week's cell above. */
    private static void assertWeeksOfSeven(View yuyue, int monthsFromNow) {
        // The edges are compared as one "left-right" string, so a failure shows both spans.
        ViewGroup month = (ViewGroup) findView(yuyue, MonthCalendarView.class);
        // Layout must run first; before it every child's left and right are 0 and the comparison
        // would pass on nothing.
        layOut(month);
        // getActualMaximum gives the month's length, for example 30, and the cell with that text
        // is the last day; the bookings here fall on other days, so that label carries no mark.
        View lastDay = findText(month, String.valueOf(day(monthsFromNow, 1, 0).getActualMaximum(Calendar.DAY_OF_MONTH)));
        // indexOfChild gives the last day's column in its row, and the first row's child at that
        // index is the cell straight above it.
        View above = ((ViewGroup) month.getChildAt(0)).getChildAt(((ViewGroup) lastDay.getParent()).indexOfChild(lastDay));
        assertEquals(above.getLeft() + "-" + above.getRight(), lastDay.getLeft() + "-" + lastDay.getRight());
    }

    @Test
    public void appointmentsByMonthAndDay() {
        logIn("13800000000", "123456");
        String company = prepareClients();
        // Two bookings on the 10th and one on the 20th of this month, one on the 5th of next
        // month; the 11th stays empty.
        book(company, day(0, 10, 9), "第一次面谈");
        book(company, day(0, 10, 15), "补充材料");
        book(company, day(0, 20, 10), "签约");
        book(company, day(1, 5, 10), "下月回访");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "预约");
        View yuyue = fragmentView(main, YuYueFragment.class);
        // Days with bookings carry a trailing dot in their label, so the 10th and 20th read "10•"
        // and "20•" while the 11th reads plain.
        assertTrue(findText(yuyue, "10•") != null);
        assertTrue(findText(yuyue, "20•") != null);
        assertTrue(findText(yuyue, "11") != null);
        assertWeeksOfSeven(yuyue, 0);

        clickText(yuyue, "10•");
        RecyclerView list = (RecyclerView) yuyue.findViewById(R.id.rvScheduleList);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Two items on the 10th, with the 09:00 one listed first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("第一次面谈", text(list.getChildAt(0), R.id.client_detail_yuyue_remark));
        assertEquals("09:00", text(list.getChildAt(0), R.id.client_detail_yuyue_time));
        clickText(yuyue, "11");
        // An empty day shows the no-task view.
        assertEquals(View.VISIBLE, yuyue.findViewById(R.id.rlNoTask).getVisibility());

        // Next month marks only its own 5th; this month's 10th mark is gone.
        click(yuyue, R.id.next_month);
        assertTrue(findText(yuyue, "5•") != null);
        assertWeeksOfSeven(yuyue, 1);
        assertTrue(findText(yuyue, "10•") == null);
        click(yuyue, R.id.last_month);
        clickText(yuyue, "10•");
        click(swipeOpen(list.getChildAt(0)), R.id.layout_delete_company);
        // After the delete the 10th keeps one item, and the company's backend list holds three of
        // the four bookings, so the delete reached the server.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3, call("v3/customer/cuslist", "cid", company).getAsJsonArray().size());

        // The remaining row is the 15:00 booking, whose remark the details screen shows.
        click(list.getChildAt(0), R.id.all_layout);
        YuYueDetailsActivity details = follow(main);
        assertTrue(findText(details.getWindow().getDecorView(), "补充材料") != null);
    }

    @Test
    public void clientCalendarShowsTodaysAppointmentsAndReloadsAfterAnEdit() {
        logIn("13800000000", "123456");
        String company = prepareClients();
        Calendar today = Calendar.getInstance();
        // Both bookings fall on today, at 9 and at 16, the day whose appointments the client
        // calendar lists.
        book(company, day(0, today.get(Calendar.DAY_OF_MONTH), 9), "上午面谈");
        book(company, day(0, today.get(Calendar.DAY_OF_MONTH), 16), "下午面谈");
        NewYuYueKeHuRiLiActivity calendar = open(new Intent(app(), NewYuYueKeHuRiLiActivity.class));
        ListView rows = (ListView) calendar.findViewById(R.id.huankuanrili_list);
        assertEquals(2, items(rows).getCount());
        // The morning booking is listed first.
        assertEquals("上午面谈", text(rows.getChildAt(0), R.id.yuyue_remarks_message));

        click(rows.getChildAt(0), R.id.yuyue_tell_phone);
        ListView phones = (ListView) shownDialog(YuYueCallPhoneListDialog.class).findViewById(R.id.bank_listview);
        // Picking the first number in the call dialog starts a dial intent of tel: plus the
        // contact's phone.
        phones.performItemClick(phones.getChildAt(0), 0, 0);
        assertEquals("tel:13700001111", lastStarted(calendar).getData().toString());

        click(swipeOpen(rows.getChildAt(0)), R.id.layout_delete_company);
        // One row remains after the delete, the 16:00 booking, which is edited next.
        assertEquals(1, items(rows).getCount());
        click(swipeOpen(rows.getChildAt(0)), R.id.layout_edit_company);
        EditBookActivity edit = follow(calendar);
        type(edit, R.id.add_content, "改为视频会议");
        click(edit, R.id.submit_btn);
        assertEquals("编辑预约成功", lastToast());
        // The list reloads after the edit: the row shows the new remark and keeps its 16:00 time
        // with the afternoon prefix.
        assertEquals("改为视频会议", text(rows.getChildAt(0), R.id.yuyue_remarks_message));
        assertEquals("下午 16:00", text(rows.getChildAt(0), R.id.item_yuyue_time));
        // managername in the backend list is still the contact chosen at booking.
        assertEquals("李经理", call("v3/customer/cuslist", "cid", company).getAsJsonArray().get(0).getAsJsonObject()
                .get("managername").getAsString());

        // The 1st of the same month next year, at 10:00.
        Calendar nextYear = day(12, 1, 10);
        book(company, nextYear, "一年后回访");
        MaterialCalendarView month = (MaterialCalendarView) calendar.findViewById(R.id.calendarView);
        // Twelve goToNext steps move the calendar one year ahead to that month, with idle() run
        // after each step.
        for (int i = 0; i < 12; i++) {
            month.goToNext();
            idle();
        }
        // The title is the year, 年, the one-based month and 月; Calendar months are zero-based,
        // hence + 1.
        assertEquals(nextYear.get(Calendar.YEAR) + "年" + (nextYear.get(Calendar.MONTH) + 1) + "月", text(calendar, R.id.tv_title));
        assertEquals(nextYear.get(Calendar.YEAR), month.getCurrentDate().getYear());
        assertEquals("一年后回访", text(rows.getChildAt(0), R.id.yuyue_remarks_message));
    }

    @Test
    public void oneClientsAppointmentsWithDetailsEditAndDelete() {
        logIn("13800000000", "123456");
        String company = prepareClients();
        // One booking, on the 8th of next month, so the client's list opens with one row.
        book(company, day(1, 8, 10), "看厂房");
        ClientDetailNewActivity detail = open(new Intent(app(), ClientDetailNewActivity.class).putExtra("id", company));
        click(detail, R.id.client_detail_more_yuyue);
        ReservationListActivity list = openForResult(detail);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rvScheduleList);
        assertEquals(1, rows.getAdapter().getItemCount());

        click(list, R.id.right_title);
        NewYuYueActivity book = openForResult(list);
        assertEquals("北京星辰科技有限公司", text(book, R.id.tv_company_name));
        click(book, R.id.tv_time);
        // The 1st of the month after next at 11:00; pickTime takes the one-based month, hence
        // MONTH + 1.
        Calendar next = day(2, 1, 11);
        pickTime(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, 1, 11, 0);
        click(book, R.id.submit_btn);
        returnResult(book);
        // The list counts both bookings once the booking screen's result comes back.
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 0 is the earlier booking, on the 8th, as its remark below confirms.
        click(rows.getChildAt(0), R.id.all_layout);
        YuYueDetailsActivity details = openForResult(list);
        assertEquals("看厂房", text(details, R.id.tv_remark));
        click(details, R.id.right_title);
        EditBookActivity edit = follow(details);
        click(edit, R.id.tv_time);
        // Moves that booking to the 9th of next month at 15:00, still earlier than the other one.
        Calendar moved = day(1, 9, 15);
        pickTime(moved.get(Calendar.YEAR), moved.get(Calendar.MONTH) + 1, 9, 15, 0);
        click(edit, R.id.submit_btn);
        // Saving the edit finishes the details screen.
        assertTrue(details.isFinishing());
        JsonArray after = call("v3/customer/cuslist", "cid", company).getAsJsonArray();
        // The day is written with two digits before 日, so the 9th ends with "月09日".
        assertTrue(after.get(0).getAsJsonObject().get("date").getAsString().endsWith("月09日"));
        assertEquals("15:00", after.get(0).getAsJsonObject().get("time").getAsString());

        click(rows.getChildAt(0), R.id.all_layout);
        details = openForResult(list);
        // Deleting from the details screen leaves the client with one booking.
        click(details, R.id.delete_btn);
        assertEquals("删除预约成功！", lastToast());
        assertEquals(1, call("v3/customer/cuslist", "cid", company).getAsJsonArray().size());
    }

    @Test
    public void choosingAClientPagesThroughCompaniesAndPersons() {
        logIn("13800000000", "123456");
        // Twelve companies and one person.
        for (int i = 1; i <= 12; i++) {
            call("v3/customer/save", "id", "", "name", "公司" + i, "custom_type", "1");
        }
        call("v3/customer/save", "id", "", "name", "张伟", "custom_type", "2");
        ChooseCustomerActivity choose = open(new Intent(app(), ChooseCustomerActivity.class));
        PullToRefreshListView list = (PullToRefreshListView) choose.findViewById(R.id.list_pulltorefreshlistview);
        // The first page holds 10 rows, and a pull loads the remaining 2, for 12 in all.
        assertEquals(10, items(list.getRefreshableView()).getCount());
        pull(list, true);
        assertEquals(12, items(list.getRefreshableView()).getCount());
        // The persons tab lists the one person.
        click(choose, R.id.tv_geren);
        assertEquals(1, items(list.getRefreshableView()).getCount());
        // The single person is clicked at position 1, since the refreshable list puts its data
        // rows one position down; the result carries its name and the type person.
        list.getRefreshableView().performItemClick(list.getRefreshableView().getChildAt(1), 1, 1);
        assertEquals("张伟", shadowOf(choose).getResultIntent().getStringExtra("name"));
        assertEquals("person", shadowOf(choose).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void bookAnAppointmentFromTheQuickMenu() {
        logIn("13800000000", "123456");
        prepareClients();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_add);
        shownDialog(MainJiaHaoDialog.class).findViewById(R.id.main_dialog_add_yuyue).performClick();
        NewYuYueActivity book = follow(main);
        // Submitting an empty form names the first missing field, the client.
        click(book, R.id.submit_btn);
        assertEquals("请选择关联的客户", lastToast());

        click(book, R.id.layout_connect_customer);
        ChooseCustomerActivity choose = openForResult(book);
        ListView companies = ((PullToRefreshListView) choose.findViewById(R.id.list_pulltorefreshlistview)).getRefreshableView();
        // The company tab lists only the one company.
        assertEquals(1, items(companies).getCount());
        companies.performItemClick(companies.getChildAt(1), 1, 1);
        returnResult(choose);
        assertEquals("北京星辰科技有限公司", text(book, R.id.tv_company_name));

        click(book, R.id.layout_company_connect);
        // The contact choice is a popup window, read as the application's latest popup.
        ListView contacts = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.xinpin_top_popview_listview);
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        assertEquals("李经理", text(book, R.id.cb_Contract));
        click(book, R.id.submit_btn);
        // With a client and a contact chosen, the next missing field is the date.
        assertEquals("请选择预约日期", lastToast());

        click(book, R.id.tv_time);
        // Next year's number, so the picked time lies ahead of now.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickTime(year, 3, 15, 14, 30);
        // The field shows the pick as year-MM-dd HH:mm, with month and day zero-padded.
        assertEquals(year + "-03-15 14:30", text(book, R.id.tv_time));
        type(book, R.id.add_content, "面谈贷款");
        click(book, R.id.submit_btn);
        assertEquals("预约成功", lastToast());
        assertTrue(book.isFinishing());

        // The month list read back: its first day entry is the 15th, and its first row holds the
        // afternoon marker for 14:30, the contact and the remark.
        JsonObject day = call("v3/appoint/getappointlist", "month", year + "-03").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(year + "-03-15", day.get("day").getAsString());
        JsonObject row = day.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("下午", row.get("apm").getAsString());
        assertEquals("14:30", row.get("time").getAsString());
        assertEquals("李经理", row.get("name").getAsString());
        assertEquals("面谈贷款", row.get("remark").getAsString());
    }
}
