/*
 * Stand-in for material-calendarview 2.x's DayViewDecorator (the served 1.4.3 lacks the LocalDate API the
 * app calls): decides which days it decorates and decorates them through a DayViewFacade.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
