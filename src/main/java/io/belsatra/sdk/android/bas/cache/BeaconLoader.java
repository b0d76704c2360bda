/*
 * Holds only the request executor passed to its constructor, which callers reach through the
 * public field.
 */
package io.belsatra.sdk.android.bas.cache;

import io.belsatra.sdk.android.bas.api.v2_0.RequestExecutor;

public class BeaconLoader {
	
	public final static String TAG = "BeaconLoader";
	public RequestExecutor serverInterface;
	
	public BeaconLoader(RequestExecutor interface1)
	{
		serverInterface = interface1;
	}

	
}
