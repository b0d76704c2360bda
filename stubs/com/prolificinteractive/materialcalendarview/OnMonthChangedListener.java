/*
 * Stand-in for material-calendarview 2.x's OnMonthChangedListener (the served 1.4.3 lacks the LocalDate API
 * the app calls): told when the shown month changes (the day is the month's first).
 */
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
