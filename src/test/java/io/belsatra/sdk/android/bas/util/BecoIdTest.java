/*
 * Tests BecoIdConverter in both directions, with spaces and lower case accepted and scMaxValue
 * surviving a round trip, checks that bad input throws, and checks that BecoIdValidator accepts a
 * spaced id it does not count as normal form.
 */
package io.belsatra.sdk.android.bas.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BecoIdTest {

    @Test
    public void convertsBothWays() throws Exception {
        assertEquals(26, BecoIdConverter.toNumeric("AAAABA"));
        assertEquals(26, BecoIdConverter.toNumeric(" aaa aba "));
        assertEquals("AAAABA", BecoIdConverter.toString(26));
        int max = BecoIdConverter.scMaxValue;
        assertEquals(max, BecoIdConverter.toNumeric(BecoIdConverter.toString(max)));
    }

    @Test
    public void rejectsOutOfRangeAndMalformed() {
        // Five letters, a tab, a digit and ZZZZZZ each must raise BecoIdOutOfRangeException;
        // fail(bad) names any string that gets through.
        for (String bad : new String[] {"ZZZZZZ", "ABCDE", "ABC\tDEF", "AB1DEF"}) {
            try {
                BecoIdConverter.toNumeric(bad);
                fail(bad);
            } catch (BecoIdOutOfRangeException expected) {
            }
        }
        try {
            BecoIdConverter.toString(-1);
            fail();
        } catch (BecoIdOutOfRangeException expected) {
        }
        assertTrue(BecoIdValidator.isValid("ABC DEF"));
        assertFalse(BecoIdValidator.isNormalForm("ABC DEF"));
    }
}
