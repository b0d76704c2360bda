package com.solteren.workplace.utils;

/**
 * Text helpers for floor names and server-given URLs.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** "1" gives "1st", "12" gives "12th", "22" gives "22nd"; text that is not a number stays as it is. */
    public static String ordinal(String number) {
        try {
            // Integer.parseInt also throws NumberFormatException on null, so null comes back as
            // null.
            return ordinal(Integer.parseInt(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String ordinal(int number) {
        String[] suffixes = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // The suffix depends on the last two digits only, so -2 gives "-2nd" and 102 gives
        // "102nd".
        int lastTwo = Math.abs(number) % 100;
        // Eleven to thirteen take "th" although they end in 1 to 3: 111 gives "111th", 121 gives
        // "121st".
        if (lastTwo >= 11 && lastTwo <= 13) {
            return number + "th";
        }
        return number + suffixes[lastTwo % 10];
    }

    /** Gives a URL without a scheme (e.g. "//cdn.example/a.png" or "cdn.example") an https one. */
    public static String addHttpsIfNeeded(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return url.startsWith("//") ? "https:" + url : "https://" + url;
    }
}
