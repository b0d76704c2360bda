/*
 * Accepts three letters, optional whitespace, and three letters, after trimming and upper-casing.
 * The normal form is six letters with no separator.
 */
package io.belsatra.sdk.android.bas.util;

import java.util.regex.Pattern;

public class BecoIdValidator {
    public static final Pattern becoIdPattern =
            Pattern.compile(
                    "^[A-Z]{3}\\s?[A-Z]{3}$");
    public static final Pattern normalPattern =
            Pattern.compile(
                    "^[A-Z]{6}$");

    public static boolean isNormalForm(String idval) {
        return normalPattern.matcher(idval).matches();
    }

    public static boolean isValid(String beckidval) {
        beckidval = beckidval.trim().toUpperCase();
        return becoIdPattern.matcher(beckidval).matches();
    }

    public static String toNormalForm(String normid) {
        normid = normid.trim().toUpperCase();

        // Expects input that passed isValid, so that index 3 exists; only a plain space is
        // removed, and other whitespace stays.
        if (normid.charAt(3) == ' ') {
            normid = normid.substring(0, 3) + normid.substring(4);
        }
        return normid;
    }
}
