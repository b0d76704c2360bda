/*
 * Holds one report of beacon sightings as plain mutable data: app-seen beacons, nearby beacons
 * with signal details, cache counters, battery level, SDK identity, collect mode and free-form
 * user data. Lombok generates the accessors, equals, hashCode, toString and the no-argument
 * constructor, so fields not set by a caller keep the initial values given here.
 */
package io.belsatra.sdk.android.bas.api.v4.model;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

import io.belsatra.sdk.android.bas.api.v2_0.model.PhoneCollectMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data @NoArgsConstructor
public class SingleStreamHitV4 {

    /**
     * Counters all start at zero; the range annotations only mark that they should not go
     * negative.
     */
    @Data @NoArgsConstructor
    public static class CacheStats {
        @IntRange(from=0)
        public int authorizedHit = 0;
        @IntRange(from=0)
        public int authorizedInsert = 0;
        @IntRange(from=0)
        public int cacheAgeOutEvict = 0;
        @IntRange(from=0)
        public int cacheError = 0;
        @IntRange(from=0)
        public int cacheHits = 0;
        @IntRange(from=0)
        public int cacheMisses = 0;
        @IntRange(from=0)
        public int createBeaconError = 0;
        @IntRange(from=0)
        public int unauthorizedHit = 0;
        @IntRange(from=0)
        public int unauthorizedInsert = 0;
    }

    @Data @NoArgsConstructor
    public static class AppHit {
        @Size(value=6)
        public String becoId;
        @IntRange(from=-127, to=127)
        public int rssi;
        /**
         * Taken from the clock, in milliseconds since the epoch, when the object is built, not
         * when the beacon was seen, unless a caller overwrites it.
         */
        @NonNull
        public long timestamp = new java.util.Date().getTime();
    }

    @Data @NoArgsConstructor
    public static class NearBeacon {
        @Size(value=6)
        public String becoId;
        /** -1 by default */
        @NonNull
        public float accuracy = -1;
        /** 1 if the light is on, 0 otherwise */
        @IntRange(from = 0, to = 1)
        public int lightOn = 0;
        /** RSSI in dBm signed value */
        @IntRange(from = -127, to = 127)
        public int rssi = -127;
        public String ex = null;
    }

    /**
     * -1 until set, the same default used for beacon accuracy.
     */
    @NonNull
    public float batteryLevel = -1;

    /**
     * The no-argument constructor leaves this and the two SDK strings null; callers must fill them
     * in.
     */
    @NonNull
    public UUID becoHSID;

    @NonNull
    public String becoSdkPlatform;
    @NonNull
    public String becoSdkVersion;

    @NonNull
    public CacheStats cacheStats = new CacheStats();

    /**
     * 20 is only the starting capacity; both lists grow past it.
     */
    @NonNull
    public List<AppHit> appHits = new ArrayList<>(20);
    @NonNull
    public List<NearBeacon> nearHits = new ArrayList<>(20);

    @NonNull
    public PhoneCollectMode phoneCollectMode = PhoneCollectMode.PHONE_MODE_UNKNOWN;

    @NonNull
    public long timestamp = new Date().getTime();

    /**
     * Starts empty; values are untyped, so readers must check each one's type.
     */
    public Map<String, Object> userData = new HashMap<>();
}
