/*
 * Paints the same background drawable behind every day of a MaterialCalendarView. shouldDecorate
 * returns true for all days, and decorate loads date_bg_color through the stored Context.
 */
package com.solteren.workplace.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.solteren.workplace.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DateDecorator implements DayViewDecorator {
    /**
     * The Context must stay usable for as long as the calendar may redecorate its days.
     */
    public Context context;

    public DateDecorator(Context context) {
        super();
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.date_bg_color));
    }
}
