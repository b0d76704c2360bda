package io.belsatra.sdk.android.bas.domain;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.util.UUID;

/**
 * A stored UUID string, unique per table.
 */
public class RMUuid extends SugarRecord {


	public @Unique String uuid;
	
	// Tell sugar to generate a table with these fields, but no additional handling methods
	public RMUuid() { uuid = null; }
	
	public RMUuid(UUID input)
	{
		uuid = input == null ? null : input.toString();
	}
	
	public String getUuid() {
		return uuid;
	}


	@Override
	public boolean equals(Object o)
	{
		if (o instanceof RMUuid) {
			// A null uuid never equals anything, including another null uuid.
			return getUuid() != null && getUuid().equals(((RMUuid)o).getUuid());
		}
		return false;		
	}
	
	@Override
    public int hashCode() {
        return uuid == null ? super.hashCode() : uuid.hashCode();
    }
	
	@Override
	public String toString()
	{
		return uuid != null ? uuid.toString() : super.toString();
	}
	
	/**
	 * @param uuid the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
