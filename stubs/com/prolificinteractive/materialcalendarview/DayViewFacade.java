/*
 * Stand-in for material-calendarview 2.x's DayViewFacade (the served 1.4.3 lacks the LocalDate API the app
 * calls): what the decorators set on one day's cell, spans over its number and a background; the
 * MaterialCalendarView applies it.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    Drawable background;

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    /**
     * A null drawable is kept here, unlike the library, whose setBackgroundDrawable throws on
     * null.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }
}
