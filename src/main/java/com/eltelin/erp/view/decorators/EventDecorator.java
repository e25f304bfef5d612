/*
 * Puts a dot of one colour under each calendar day in a given set; the calendar asks
 * shouldDecorate for every day and calls decorate on those that match.
 */
package com.eltelin.erp.view.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * 在有事件的日期下画一个点
 */
public class EventDecorator implements DayViewDecorator {
    private final int color;
    private final HashSet<CalendarDay> dates;

    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // The dates go into a new hash set, so later changes to the caller's collection have no
        // effect and each lookup uses CalendarDay equality.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Dot radius 5 in the given colour.
        view.addSpan(new DotSpan(5, color));
    }
}
