package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for jeek's Calendar widget (see schedule.ScheduleLayout): one month as rows of seven day cells.
 * A tap selects a day; the previous and next month move the page, report it and select the same day there.
 */
public class MonthCalendarView extends LinearLayout {
    private final Calendar shown = Calendar.getInstance();
    private final Set<Integer> hints = new HashSet<>();
    private OnCalendarClickListener listener;
    private int selectedDay;

    public MonthCalendarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        selectedDay = shown.get(Calendar.DAY_OF_MONTH);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /** (year, month, day) are the caller's current date; the calendar goes one month back from the page shown. */
    public void onClickLastMonth(int year, int month, int day) {
        movePage(-1, day);
    }

    public void onClickNextMonth(int year, int month, int day) {
        movePage(1, day);
    }

    public void setHint(int day, boolean hint) {
        if (hint) {
            hints.add(day);
        } else {
            hints.remove(day);
        }
        render();
    }

    private void movePage(int months, int day) {
        shown.add(Calendar.MONTH, months);
        hints.clear();
        selectedDay = Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH));
        render();
        if (listener != null) {
            listener.onPageChange(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), selectedDay);
            listener.onClickDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), selectedDay);
        }
    }

    private void render() {
        removeAllViews();
        int offset = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < (offset + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            if (cell >= offset && cell < offset + days) {
                final int day = cell - offset + 1;
                text.setText(hints.contains(day) ? day + "•" : String.valueOf(day));
                text.setTextColor(day == selectedDay ? Color.RED : Color.BLACK);
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedDay = day;
                        render();
                        if (listener != null) {
                            listener.onClickDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), day);
                        }
                    }
                });
            }
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
