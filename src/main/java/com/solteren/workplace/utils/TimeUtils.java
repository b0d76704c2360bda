package com.solteren.workplace.utils;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.solteren.workplace.data.prefs.AppPreferencesHelper;

import org.threeten.bp.ZoneId;

/**
 * Small helpers shared across the app: preference writes, the device's and the default time
 * zone, string building, view inflation and the empty check of a text field.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        // apply() writes to disk in the background; reads from the same SharedPreferences see the
        // new value at once.
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The device's time zone. */
    public static ZoneId getZoneId() {
        return ZoneId.systemDefault();
    }

    public static ZoneId currentZoneId() {
        return getZoneId();
    }

    /** The app's default time zone: the workplace's, as stored in the preferences. */
    public static ZoneId defaultZoneId() {
        // ZoneId.of throws when the stored value is not a valid zone id, so a bad preference fails
        // every caller here.
        return ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
    }

    public static ZoneId getDeviceZoneId() {
        return getZoneId();
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder withSpace(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder concat(String start) {
        return newStringBuilder(start);
    }

    /** The parts one after the other, e.g. concat("a", 1, "b") gives "a1b". */
    public static String concat(Object... parts) {
        // A null part is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A log line: the message followed by the values, separated by spaces. */
    public static String formatKeyValues(String message, Object... keyValues) {
        // Each value is preceded by one space, so no values gives the message alone.
        StringBuilder builder = new StringBuilder(message);
        for (Object keyValue : keyValues) {
            builder.append(' ').append(keyValue);
        }
        return builder.toString();
    }

    public static View inflate(ViewGroup parent, @LayoutRes int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater takes the parent's context, but the layout is attached to root. With
        // attachToRoot true, the result is root rather than the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static boolean isEmpty(TextView textView) {
        // Whitespace counts as text, so "  " is not empty.
        return textView.getText().toString().isEmpty();
    }
}
