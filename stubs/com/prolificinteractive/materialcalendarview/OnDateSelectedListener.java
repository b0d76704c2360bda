/*
 * Stand-in for material-calendarview 2.x's OnDateSelectedListener (the served 1.4.3 lacks the LocalDate API
 * the app calls): told when the user taps a day.
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
