/*
 * Converts between six-letter ids and integers by treating the id as a base-26 number with A as 0
 * and Z as 25, the rightmost letter being least significant. Only the range 0 to 2^28-1 is
 * accepted in either direction.
 */
package io.belsatra.sdk.android.bas.util;

import java.nio.charset.Charset;

public class BecoIdConverter {
    public final static char[] scBecoIdSymbolTable =
            {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
                    'R', 'S', 'T', 'U',
                    'V', 'W', 'X', 'Y', 'Z'
            };

    /**
     * Equals 268435455, whereas six letters can reach 26^6-1 = 308915775, so some valid-looking
     * ids are out of range.
     */
    public final static int scMaxValue = ((int) Math.pow(2, 28)) - 1;
    public final static int scMinValue = 0;
    public final static int scBecoIdLen = 6;

    /**
     * Validates, normalises, then sums digit values times powers of 26: "AAAAAB" gives 1 and
     * "AAAABA" gives 26.
     */
    public static int toNumeric(String beckid) throws BecoIdOutOfRangeException {
        if (!BecoIdValidator.isValid(beckid)) {
            throw new BecoIdOutOfRangeException(beckid);
        }
        String normid = BecoIdValidator.toNormalForm(beckid);
        byte[] digits = normid.getBytes(Charset.forName("US-ASCII"));

        // A tab accepted as separator survives normalisation and leaves seven characters, which
        // this check rejects.
        if (digits.length != scBecoIdLen) {
            throw new BecoIdOutOfRangeException(normid);
        }
        int result = 0;
        int multiplier = 1;
        for (int index = digits.length - 1; index >= 0; index--) {
            int eltval = digits[index] - 'A';
            result += (eltval & 0xFF) * multiplier;
            multiplier *= scBecoIdSymbolTable.length;
        }
        // Rejects letter strings whose value exceeds scMaxValue.
        if ((result < 0) || (result > scMaxValue)) {
            throw new BecoIdOutOfRangeException(normid);
        }
        return result;
    }

    public static String toString(int becoid) throws BecoIdOutOfRangeException {
        if ((becoid < scMinValue) || (becoid > scMaxValue)) {
            throw new BecoIdOutOfRangeException(new Integer(becoid).toString());
        }
        int remainder = becoid;
        // Starts at 26^5 = 11881376 and divides by 26 per letter; for example 27 yields "AAAABB".
        int deviser = ((int) Math.pow(scBecoIdSymbolTable.length, scBecoIdLen - 1));
        String becoidstring = "";
        for (int index = 0; index < scBecoIdLen; index++) {
            int quotient = remainder / deviser;
            becoidstring += scBecoIdSymbolTable[quotient];
            remainder -= quotient * deviser;
            deviser /= scBecoIdSymbolTable.length;

        }
        return becoidstring;
    }

}
