package com.jeek.calendar.widget.calendar;

/** Stand-in for jeek's Calendar widget (see schedule.ScheduleLayout). Months are 0-based, as in Calendar. */
public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
