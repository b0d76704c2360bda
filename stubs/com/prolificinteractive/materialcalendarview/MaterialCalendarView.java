/*
 * Stand-in for material-calendarview 2.x's MaterialCalendarView (the served 1.4.3 lacks the LocalDate API
 * the app calls): shows one month as a grid of days (Sunday first) under a top bar with the month's name and
 * previous/next buttons; a tapped day becomes the selected one and is reported to the OnDateSelectedListener;
 * decorators style the days they accept.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private final LinearLayout topBar;
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selected;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = Math.round(40 * getResources().getDisplayMetrics().density);

        topBar = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> goToPrevious());
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> goToNext());
        topBar.addView(previous);
        topBar.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        topBar.addView(next);
        addView(topBar);

        LinearLayout weekDays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            // The week always starts on Sunday, whereas the library by default starts it on the
            // first day of the default locale's week.
            name.setText(DayOfWeek.SUNDAY.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekDays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekDays);

        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(v -> {
                    CalendarDay day = (CalendarDay) v.getTag();
                    if (day != null) {
                        selected = day;
                        render();
                        if (dateListener != null) {
                            dateListener.onDateSelected(this, day, true);
                        }
                    }
                });
                cells[row * 7 + column] = cell;
                week.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(week);
        }
        render();
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    public void setSelectedDate(LocalDate date) {
        selected = CalendarDay.from(date);
        render();
    }

    /** Shows the month of the given date. */
    public void setCurrentDate(LocalDate date) {
        if (date != null) {
            showMonth(date.withDayOfMonth(1));
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void setTopbarVisible(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void goToPrevious() {
        showMonth(month.minusMonths(1));
    }

    public void goToNext() {
        showMonth(month.plusMonths(1));
    }

    private void showMonth(LocalDate first) {
        if (!first.equals(month)) {
            month = first;
            render();
            if (monthListener != null) {
                monthListener.onMonthChanged(this, CalendarDay.from(month));
            }
        }
    }

    private void render() {
        title.setText(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.getYear());
        int offset = month.getDayOfWeek().getValue() % 7;
        int length = month.lengthOfMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackground(null);
                // A sixth row is kept only when the month reaches into it; otherwise its cells are
                // gone and the grid gets shorter. The library keeps room for six weeks by default.
                // For example, offset 5 with 31 days gives 36, so the sixth row stays; offset 0
                // with 28 days gives 28, so it goes.
                cell.setVisibility(i < 35 || offset + length > 35 ? INVISIBLE : GONE);
                continue;
            }
            CalendarDay day = CalendarDay.from(month.withDayOfMonth(dayOfMonth));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            boolean isSelected = day.equals(selected);
            Drawable background = facade.background;
            if (isSelected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                // The selection is a fixed translucent blue circle, whereas the library takes its
                // selection colour from the theme's accent unless one is set.
                circle.setColor(Color.argb(80, 97, 134, 233));
                background = background == null ? circle : new LayerDrawable(new Drawable[]{background, circle});
            }
            cell.setTag(day);
            cell.setText(text);
            cell.setBackground(background);
            cell.setSelected(isSelected);
            cell.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            cell.setVisibility(VISIBLE);
        }
    }
}
