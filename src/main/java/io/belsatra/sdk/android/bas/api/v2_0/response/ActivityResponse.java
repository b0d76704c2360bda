/*
 * Holds a beacon's activity lookup result as bound by Jackson. Unknown JSON properties are
 * ignored. The constructor sets placeholder defaults: a six-character becoId, the all-zero UUID
 * and an empty secure list. These keep the fields marked non-null filled before binding. trueMajor
 * and trueMinor are cut to 16 bits when set through their setters. toString renders the object
 * back to JSON.
 */
package io.belsatra.sdk.android.bas.api.v2_0.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.belsatra.sdk.android.bas.api.v2_0.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@JsonIgnoreProperties( ignoreUnknown = true )
public class ActivityResponse extends BecoApiResponse
{
    /** Beco ID of this beacon  */
    @NonNull
    @Size( 6 )
    public String becoId;
    /** Location of beacon optional */
    @Nullable
    public String location;
    /** Name of place */
    @Nullable
    public String name;
    /** Place info of beacon optional */
    @Nullable
    public Place place;
    /** ProximityUUID of this beacon */
    @NonNull
    public UUID proximityUUID;
    /** Optional redirect url */
    @Nullable
    public String redirectURL;
    /** Major, kept to 16 bits */
    public int trueMajor;
    /** Minor, kept to 16 bits */
    public int trueMinor;
    /** Secure flags for this beacon */
    @NonNull
    public List<Boolean> secure;
    /** Sensitivity adjustment of this beacon */
    @NonNull
    public int sensitivityAdjustment;
    /** Version of this beacon */
    @NonNull
    public int version;

    public ActivityResponse()
    {
        // Six characters, matching the @Size(6) on becoId, until a real id is set.
        becoId = "ZZZZZZ";
        proximityUUID = new UUID( 0, 0 );
        sensitivityAdjustment = 0;
        // Starts as an empty list, so callers can iterate secure even when the JSON has no secure
        // field.
        secure = new ArrayList<>();
    }

    @NonNull
    public String getBecoId() {
        return becoId;
    }

    @Nullable
    public String getLocation()
    {
        return location;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Place getPlace() {
        return place;
    }

    @NonNull
    public UUID getProximityUUID() {
        return proximityUUID;
    }

    @Nullable
    public String getRedirectURL() {
        return redirectURL;
    }

    @NonNull
    public List<Boolean> getSecure() {
        return secure;
    }

    @NonNull
    public int getSensitivityAdjustment()
    {
        return sensitivityAdjustment;
    }

    public int getTrueMajor() {
        return trueMajor;
    }

    public int getTrueMinor() {
        return trueMinor;
    }

    @NonNull
    public int getVersion() { return version;}

    public void setBecoId(@NonNull String becoId) {
        this.becoId = becoId;
    }

    public void setLocation(@Nullable String location) {
        this.location = location;
    }

    public void setName(@Nullable String name)
    {
        this.name = name;
    }

    public void setPlace(@Nullable Place place) { this.place = place; }

    public void setProximityUUID(@NonNull UUID proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    public void setRedirectURL(@Nullable String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public void setSecure(@NonNull List<Boolean> secure) {
        this.secure = secure;
    }

    public void setSensitivityAdjustment( @NonNull int sensitivityAdjustment ){
        this.sensitivityAdjustment = sensitivityAdjustment;
    }

    public void setTrueMajor(int trueMajor) {
        // Keeps only the low 16 bits. For example, 70000 becomes 4464 (70000 minus 65536), and -1
        // becomes 65535. A direct write to the public field skips this masking.
        this.trueMajor = (trueMajor & 0xFFFF);
    }

    public void setTrueMinor(int trueMinor) {
        // The same 16-bit masking as setTrueMajor. For example, 65536 becomes 0.
        this.trueMinor = (trueMinor & 0xFFFF);
    }

    public void setVersion(int version) { this.version = version; }

    @Override
    public String toString() {
        // Serializes through Jackson with a fresh ObjectMapper on each call. If serialization
        // throws, an empty string is returned instead of the exception.
        ObjectMapper mapper = new ObjectMapper();
        String result = "";

        try {
            result = mapper.writeValueAsString(this);
        } catch( JsonProcessingException jpe ){
            result = "";
        }

        return result;
    }
}
