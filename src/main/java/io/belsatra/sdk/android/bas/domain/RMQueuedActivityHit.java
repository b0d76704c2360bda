/*
 * Persists one beacon sighting as a Sugar ORM record: rssi, transmit power, battery level, heard
 * major and minor, a location UUID, two background flags and the time it was heard.
 * maybeFindLastHeard returns at most the earliest-heard record. Passing a record to
 * deleteAllOlderThan removes it and every record heard no later than it.
 */
package io.belsatra.sdk.android.bas.domain;

import com.orm.SugarRecord;

import java.util.List;

public class RMQueuedActivityHit extends SugarRecord {

	public int rssi;
	public String locationUUID;
	public int heardMajor;
	public int heardMinor;
	public boolean isInBackground;
	public int txPower;
	public float batteryLevel;
	public long lastHeard;
	public boolean isBackgroundHit;

	// Tell sugar to generate a table with these fields, but no additional handling methods
	public RMQueuedActivityHit() { rssi = 0; locationUUID = null; heardMajor=0; heardMinor=0; isInBackground=false; lastHeard=0; txPower = 0; batteryLevel=0; isBackgroundHit = false; }
	
	/**
	 * There is no where clause, so the whole table is sorted by lastHeard ascending and the limit
	 * of 1 keeps only the earliest.
	 */
	public static List<RMQueuedActivityHit> maybeFindLastHeard() { return RMQueuedActivityHit.find(RMQueuedActivityHit.class, null, null, null, "last_heard ASC", "1");}

	/**
	 * The bound is inclusive, so the given record and any others sharing its lastHeard are deleted
	 * too.
	 */
	public static void deleteAllOlderThan(RMQueuedActivityHit hit) {  RMQueuedActivityHit.deleteAll(RMQueuedActivityHit.class, "last_heard <= ?",Long.toString(hit.getLastHeard())); }

	public RMQueuedActivityHit(int rssi1, String locationUUID1, int heardMajor1, int heardMinor1, boolean isInBackground1, long lastHeard1, int txPower1, float batteryLevel1, boolean isBackgroundHit1 )
	{
		rssi = rssi1;
		locationUUID = locationUUID1;
		heardMajor = heardMajor1;
		heardMinor = heardMinor1;
		isInBackground = isInBackground1;
		lastHeard = lastHeard1;
		txPower = txPower1;
		batteryLevel = batteryLevel1;
		isBackgroundHit = isBackgroundHit1;

	}

	
	public int getHeardMajor() {
		return heardMajor;
	}

	public int getHeardMinor() {
		return heardMinor;
	}
	
	public long getLastHeard() {
		return lastHeard;
	}

	public String getLocationUUID() {
		return locationUUID;
	}

	public int getRssi() {
		return rssi;
	}

	public int getTxPower() {
		return txPower;
	}

	public float getBatteryLevel() { return batteryLevel; }

	public boolean isInBackground() {
		return isInBackground;
	}

	public boolean getIsBackgroundHit() {
		return isBackgroundHit;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof RMQueuedActivityHit) {
			RMQueuedActivityHit other = (RMQueuedActivityHit) o;
			// Equality rests only on lastHeard, so hits from different beacons with the same
			// lastHeard compare equal.
			return lastHeard == other.lastHeard;	
		}
		return false;		
	}
	
	
	@Override
	public String toString()
	{
		// Only the location, background state and time are shown; rssi, major, minor, power and
		// battery are left out.
		return "RMQueuedActivityHit: " + " LocationUUID: " + locationUUID + " isInBackground: " + isInBackground + " lastHeard: " + lastHeard;
	}

	public void setBackgroundHit(boolean backgroundHit) {  isBackgroundHit = backgroundHit; }
	public void setBatteryLevel(float batt) { batteryLevel = batt; }
	public void setHeardMajor(int major) { heardMajor = major; }
	public void setHeardMinor(int minor) { heardMinor = minor; }
	public void setInBackground(boolean isBack) { isInBackground = isBack; }
	public void setLastHeard(long lastHeard) { this.lastHeard = lastHeard; }
	public void setLocationUUID(String id) { this.locationUUID = id; }
	public void setRssi(int rssi) { this.rssi = rssi; }
	public void setTxPower(int txPower) { this.txPower = txPower; }
}
