package com.solteren.workplace.utils;

import java.util.Comparator;

/**
 * Orders strings by their first differing character. At that position a digit sorts after any
 * non-digit; otherwise plain character order applies. Example: "a1" vs "ab" returns 1, so "a1"
 * comes after "ab".
 */
public class CustomComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {

        // Equal strings return 0 here.
        if (o1.equals(o2)) {
            return o1.compareTo(o2);
        }

        for (int i = 0; i < Math.min(o1.length(), o2.length()); i++) {

            String charOfFirstObject = new StringBuilder("").append(o1.charAt(i)).toString();
            String charOfSecondObject = new StringBuilder("").append(o2.charAt(i)).toString();

            if (!charOfFirstObject.equals(charOfSecondObject)) {

                //If both are number then normal string comparator should work to check which is lower
                if (isThereAnyNumber(charOfFirstObject, charOfSecondObject) && !areBothNumbers(charOfFirstObject, charOfSecondObject)) {
                    //so if both are not number then code check if from this pair of values which one is a number
                    return isNumber(charOfFirstObject) ? 1 : -1;
                } else return charOfFirstObject.compareTo(charOfSecondObject);
            }
        }

        //If both the string will be same then longer string is greater
        return o1.compareTo(o2);
    }

    private boolean isThereAnyNumber(String first, String second) {
        return isNumber(first) || isNumber(second);
    }

    private boolean areBothNumbers(String first, String second) {
        return isNumber(first) && isNumber(second);
    }

    /**
     * Only ever given one character, so this matches just a single digit; a lone sign or dot does
     * not match.
     */
    private boolean isNumber(String n) {
        String number = "[-+]?\\d*\\.?\\d+";
        return n.matches(number);
    }
}
