/*
 * Persists one scanned beacon as a Sugar ORM record. Each record is keyed by its heard UUID, major
 * and minor joined with underscores, and also stores the server-decoded true major and minor, an
 * authorized flag, the last-heard time and the server response as JSON text. The static queries
 * find a record by that key, list up to 25 records that have no raw data (oldest first) and delete
 * records heard before a timestamp. The parsed response lives in beaconInfo, which is not stored.
 * It is set directly or rebuilt from rawData.
 */
package io.belsatra.sdk.android.bas.domain;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import io.belsatra.sdk.android.bas.api.v2_0.response.ActivityResponse;

import java.io.IOException;
import java.util.List;

public class RMBeacon extends SugarRecord {
	
	public static final String TAG = "RMBeacon";
	/**
	 * One mapper is shared by all records to convert between the rawData JSON text and
	 * ActivityResponse in both directions.
	 */
	public static ObjectMapper om = new ObjectMapper();
	
	public String uuid;
	public boolean authorized;
	public int heardMajor;
	public int heardMinor;
	public int trueMajor;
	public int trueMinor;
	public long lastHeard;
	
	public String rawData;

	/**
	 * The key is built from the heard values, so uuid u with major 1 and minor 2 gives u_1_2. The
	 * column is unique, and equals and hashCode compare only this field.
	 */
	public @Unique String uuidMajorMinor;
	/**
	 * Excluded from the table, so a record read from the database has it only after setBeaconInfo
	 * or setBeaconInfoFromRawData is called.
	 */
	public @Ignore ActivityResponse beaconInfo;

	public static List<RMBeacon> findUncachedBeacons()
	{
		// The where clause takes no arguments, so the args slot is null. Rows are ordered by
		// lastHeard ascending and capped at 25.
		return RMBeacon.find(RMBeacon.class, "raw_data is null", null, null, "last_heard ASC", "25");
	}


	public static List<RMBeacon> findByUUIDMajorMinor(String uuid, int major, int minor)
	{
		// The key is built the same way the constructors build it, so the lookup hits the unique
		// column and can match at most one row.
		return RMBeacon.find(RMBeacon.class, "uuid_major_minor = ?", uuid + "_" + Integer.toString(major) + "_" + Integer.toString(minor));

	}
	
	/**
	 * DELETE FROM RM_BEACON WHERE last_heard < timestamp;
	 */
	public static void deleteOldBeacons(long timestamp)
	{
		// The timestamp is bound as a string. The comparison is strict, so rows heard exactly at
		// the timestamp survive.
		RMBeacon.executeQuery("delete from RM_BEACON where last_heard < ?", Long.toString(timestamp));
	}
	
	// Tell sugar to generate a table with these fields, but no additional handling methods
	public RMBeacon() { uuid = null; authorized=false; heardMajor=0; heardMinor=0; trueMajor=0; trueMinor=0; lastHeard=0; rawData=null; uuidMajorMinor=null; }
	
	/**
	 * Starts a record for a newly heard beacon: unauthorized, no raw data, and true major and
	 * minor at -1. BeaconCache treats a null rawData with a trueMajor of -1 as a record still
	 * awaiting a server answer.
	 */
	public RMBeacon(String uuid1, int heardMajor1, int heardMinor1, long lastHeard1)
	{
		uuidMajorMinor = uuid1 + "_" + Integer.toString(heardMajor1) + "_" + Integer.toString(heardMinor1);
		uuid = uuid1;
		authorized = false;
		trueMajor = -1;
		trueMinor = -1;
		heardMajor = heardMajor1;
		heardMinor = heardMinor1;
		lastHeard = lastHeard1;
		rawData = null;
	}
	
	/**
	 * lastHeard starts at 0, so an age check of now minus lastHeard sees this record as long
	 * stale.
	 */
	public RMBeacon(String uuid1, int heardMajor1, int heardMinor1, boolean authorized1, int trueMajor1, int trueMinor1, String rawData)
	{
		uuidMajorMinor = uuid1 + "_" + Integer.toString(heardMajor1) + "_" + Integer.toString(heardMinor1);
		uuid = uuid1;
		heardMajor = heardMajor1;
		heardMinor = heardMinor1;
		authorized = authorized1;
		trueMajor = trueMajor1;
		trueMinor = trueMinor1;
		lastHeard = 0; // not heard yet
		this.rawData = rawData;
	}
	
	public int getHeardMajor() {
		return heardMajor;
	}

	public int getHeardMinor() {
		return heardMinor;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof RMBeacon) {
			RMBeacon other = (RMBeacon) o;
			// A record with a null key equals nothing, not even itself.
			return uuidMajorMinor == null ? false : uuidMajorMinor.equals(other.uuidMajorMinor);
			
		}
		return false;
	}

	/**
	 * @return the beaconInfo
	 */
	public ActivityResponse getBeaconInfo() {
		return beaconInfo;
	}
	
	public long getLastHeard() {
		return lastHeard;
	}
	
	/**
	 * @return the rawData
	 */
	public String getRawData() {
		return rawData;
	}
	
	/**
	 * @return the trueMajor
	 */
	public int getTrueMajor() {
		return trueMajor;
	}
	
	/**
	 * @return the trueMinor
	 */
	public int getTrueMinor() {
		return trueMinor;
	}
	
	public String getUuid() {
		return uuid;
	}

	@Override
	public int hashCode() {
		// Falls back to the identity hash when the key is null, which matches equals treating
		// keyless records as unequal.
		return uuidMajorMinor == null ? super.hashCode() : uuidMajorMinor.hashCode();
	}

	public boolean isAuthorized() {
		return this.authorized;
	}

	public void setAuthorized(boolean authorized) {
		this.authorized = authorized;
	}

	/**
	 * @param beaconInfo1 the beaconInfo to set
	 */
	public void setBeaconInfo(ActivityResponse beaconInfo1) {
		beaconInfo = beaconInfo1;
	}

	/**
	 * Leaves beaconInfo untouched when rawData is null or fails to parse. Both cases are only
	 * logged or printed.
	 */
	public void setBeaconInfoFromRawData() {
		if (rawData == null) {
			Log.w(TAG, "No raw data to parse: " + this.toString());
			return;
		}
		try {
			beaconInfo = om.readValue(rawData, ActivityResponse.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setLastHeard(long lastHeard1) {
		lastHeard = lastHeard1;
	}
	
	/**
	 * @param rawData the rawData to set
	 */
	public void setRawData(String rawData) {
		this.rawData = rawData;
	}
	
	/**
	 * Serializes the response for storage. If serialization fails, rawData keeps its previous
	 * value.
	 */
	public void setRawData(ActivityResponse response) {
		try {
			this.rawData = om.writeValueAsString(response);
		} catch (JsonProcessingException e) {
			Log.e(TAG, "Failed to JSONize: " + this.toString());
		}
	}
	
	/**
	 * @param trueMajor the trueMajor to set
	 */
	public void setTrueMajor(int trueMajor) {
		this.trueMajor = trueMajor;
	}
	
	/**
	 * @param trueMinor the trueMinor to set
	 */
	public void setTrueMinor(int trueMinor) {
		this.trueMinor = trueMinor;
	}
	
	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}
	
	public String toString()
	{
		// Includes the full raw JSON, so log lines for decoded beacons can be long.
		String result = "";

		result += "RMBeacon:";
		result += " UUID: " + getUuid();
		result += " True Major: " + getTrueMajor();
		result += " True Minor: " + getTrueMinor();
		result += " Heard Major: " + getHeardMajor();
		result += " Heard Minor: " + getHeardMinor();
		result += " Last Heard: " + getLastHeard();
		result += " Raw Data: " + getRawData();

		return result;
	}
}
