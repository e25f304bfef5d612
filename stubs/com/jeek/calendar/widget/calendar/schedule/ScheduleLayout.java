package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;

import java.util.List;

/**
 * Stand-in for jeek's Calendar widget (xiaojianglaile/Calendar, not served by any registry): a month calendar
 * above the layout's own children (the schedule list); days with a task hint are marked.
 */
public class ScheduleLayout extends LinearLayout {
    private final MonthCalendarView monthCalendar;

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthCalendar = new MonthCalendarView(context);
        addView(monthCalendar);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        monthCalendar.setOnCalendarClickListener(listener);
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public void addTaskHint(Integer day) {
        monthCalendar.setHint(day, true);
    }

    public void removeTaskHint(Integer day) {
        monthCalendar.setHint(day, false);
    }

    public void removeTaskHints(List<Integer> days) {
        for (Integer day : days) {
            removeTaskHint(day);
        }
    }
}
