/*
 * Draws one calendar day's label in bold; the day starts as today and can be moved with setDate.
 * The decorator holds no reference to the calendar, so setDate alone does not redraw anything.
 */
package com.eltelin.erp.view.decorators;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * 突出显示一天（默认今天）
 */
public class OneDayDecorator implements DayViewDecorator {
    /**
     * Evaluated when the decorator is built, so it stays on that day even if the app keeps running
     * past midnight.
     */
    private CalendarDay date = CalendarDay.today();

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }

    public void setDate(Date date) {
        // Keeps only the calendar day of the given Date.
        this.date = CalendarDay.from(date);
    }
}
