package io.belsatra.sdk.android.bas.domain;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.util.List;

/**
 * A decode queued for later, stored once per unique uuid_major_minor key.
 */
public class RMQueuedBeaconDecode extends SugarRecord {


	public String locationUUID;
	public int heardMajor;
	public int heardMinor;
	public long lastHeardTime;
	
	public @Unique String uuidMajorMinor;
	/**
	 * Builds the unique key from uuid, major and minor
	 */
	public static String constructUUIDMajorMinor(String uuid, int major, int minor)
	{
		return uuid + "_" + Integer.toString(major) + "_" + Integer.toString(minor);
	}
	
	
	public static List<RMQueuedBeaconDecode> findByUUIDMajorMinor(String uuid, int major, int minor)
	{
		// The limit argument is passed through exactly as written, surrounding spaces included.
		return RMQueuedBeaconDecode.find(RMQueuedBeaconDecode.class, "uuid_major_minor = ?", new String[] { constructUUIDMajorMinor(uuid, major, minor) }, null, null, "10");
	}


	// Tell sugar to generate a table with these fields, but no additional handling methods
	public RMQueuedBeaconDecode() { uuidMajorMinor = null; heardMajor=0; heardMinor=0;  lastHeardTime=0; locationUUID=null; }
	
	public RMQueuedBeaconDecode(String uuid1, int heardMajor1, int heardMinor1, long lastHeardTime1 )
	{
		// Only the key and the time are set here; heardMajor, heardMinor and locationUUID keep
		// their default values.
		uuidMajorMinor = constructUUIDMajorMinor(uuid1, heardMajor1, heardMinor1);
		lastHeardTime = lastHeardTime1;
	}
	
	public int getHeardMajor() {
		return heardMajor;
	}

	public int getHeardMinor() {
		return heardMinor;
	}
	
	public long getLastHeardTime() {
		return lastHeardTime;
	}

	public String getLocationUUID() {
		return locationUUID;
	}
	
	/**
	 * @return the uuidMajorMinor
	 */
	public String getUuidMajorMinor() {
		return uuidMajorMinor;
	}

	/**
	 * @param heardMajor the heardMajor to set
	 */
	public void setHeardMajor(int heardMajor) {
		this.heardMajor = heardMajor;
	}

	/**
	 * @param heardMinor the heardMinor to set
	 */
	public void setHeardMinor(int heardMinor) {
		this.heardMinor = heardMinor;
	}
	
	/**
	 * @param lastHeardTime1 the lastHeardTime to set
	 */
	public void setLastHeardTime(long lastHeardTime1) {
		this.lastHeardTime = lastHeardTime1;
	}
	
	/**
	 * @param uuidMajorMinor the uuidMajorMinor to set
	 */
	public void setUuidMajorMinor(String uuidMajorMinor) {
		this.uuidMajorMinor = uuidMajorMinor;
	}
	
	/**
	 * @param locationUUID the locationUUID to set
	 */
	public void setLocationUUID(String locationUUID) {
		this.locationUUID = locationUUID;
	}
}
