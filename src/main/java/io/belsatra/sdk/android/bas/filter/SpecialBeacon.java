/*
 * Holds two public int bit masks and, on class load, parses a fixed UUID string.
 */
package io.belsatra.sdk.android.bas.filter;

import java.util.UUID;

public class SpecialBeacon {

	static {
		UUID.fromString("ba7c72e9-17c1-4ecc-b3c0-0c960b14319e");
	}
	
	public static int dataMask = 0x0f000000;

	//1000 0000 0000 0000 0000 0000 0000 0000
	public static int validationMask = 0x80000000;
	
}
