package com.solteren.workplace.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.solteren.workplace.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;

/**
 * Marks today on the meetings calendar with its own background; today is also set in bold when it
 * is one of the given days with meetings.
 */
public class TodayDecorator implements DayViewDecorator {
    public Context context;
    public boolean todayHasMeetings;

    public TodayDecorator(Context context, Collection<CalendarDay> dates) {
        this.context = context;
        // This is evaluated once. A calendar that stays up past midnight decorates the new today
        // with the old day's flag.
        this.todayHasMeetings = dates.contains(CalendarDay.today());
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on every call, so the decorated day follows the clock while the bold
        // flag does not.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.today_decorator_bg));
        if (todayHasMeetings) {
            view.addSpan(new StyleSpan(Typeface.BOLD));
        }
    }
}
