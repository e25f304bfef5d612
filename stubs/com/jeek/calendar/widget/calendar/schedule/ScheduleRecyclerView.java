package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** Stand-in for jeek's Calendar widget (see ScheduleLayout): the list of the selected day's schedule. */
public class ScheduleRecyclerView extends RecyclerView {
    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
