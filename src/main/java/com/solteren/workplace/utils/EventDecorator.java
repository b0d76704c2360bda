/*
 * Marks a fixed set of calendar days with a small colored dot. The calendar asks shouldDecorate
 * for each day and calls decorate only for days that return true.
 */
package com.solteren.workplace.utils;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {
    public Context context;
    public int color;
    public HashSet<CalendarDay> dates;

    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copying into a HashSet hides later changes to the caller's collection and keeps each day
        // lookup fast.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }


    @Override
    public void decorate(DayViewFacade view) {
        // Draws a dot of radius 5 under the day.
        view.addSpan(new DotSpan(5,color));
    }
}
