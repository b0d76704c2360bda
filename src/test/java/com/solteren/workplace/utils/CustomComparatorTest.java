/*
 * Pins CustomComparator's ordering: it returns exactly 1 or -1 on a difference, puts a digit after
 * a letter at the first differing character, puts a shorter prefix first, and returns 0 for equal
 * strings.
 */
package com.solteren.workplace.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CustomComparatorTest {

    private final CustomComparator comparator = new CustomComparator();

    @Test
    public void digitSortsAfterLetterAtFirstDifference() {
        assertEquals(1, comparator.compare("a1", "ab"));
        assertEquals(-1, comparator.compare("ab", "a1"));
        List<String> rooms = Arrays.asList("Room 2", "Room B", "Room 10", "Room A");
        rooms.sort(comparator);
        // Digits compare as characters, not numbers, so "Room 10" precedes "Room 2" because '1'
        // comes before '2'.
        assertEquals(Arrays.asList("Room A", "Room B", "Room 10", "Room 2"), rooms);
    }

    @Test
    public void sameStringsAndPrefixes() {
        assertEquals(0, comparator.compare("abc", "abc"));
        assertTrue(comparator.compare("ab", "abc") < 0);
    }
}
