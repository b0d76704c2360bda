/*
 * Holds the registration result for a handset as bound by Jackson, which ignores unknown JSON
 * properties. created is a primitive, so it is 0 when the JSON omits it. The object fields,
 * including the free-form userData map, stay null when their keys are absent.
 */
package io.belsatra.sdk.android.bas.api.v2_0.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;
import java.util.UUID;

@JsonIgnoreProperties( ignoreUnknown = true )
public class RegisterHandsetResponse extends BecoApiResponse {
    @NonNull
    public UUID becoHSID;
    @Nullable
    public String groupId;
    @NonNull
    public long created;
    @Nullable
    public String personId;
    @Nullable
    public UUID idfa;

    /**
     * Holds any JSON value under a string key. The caller has to check each value's type before
     * using it.
     */
    public Map<String, Object> userData;

    @NonNull
    public UUID getBecoHSID() {
        return becoHSID;
    }

    @NonNull
    public long getCreated() {
        return created;
    }

    @Nullable
    public String getGroupId() {
        return groupId;
    }

    @Nullable
    public UUID getIdfa() { return idfa; }

    @Nullable
    public String getPersonId() {
        return personId;
    }

    public Map<String, Object> getUserData() { return userData; }

    public void setBecoHSID(@NonNull UUID becoHSID) {
        this.becoHSID = becoHSID;
    }

    public void setCreated(@NonNull long created) {
        this.created = created;
    }

    public void setGroupId(@Nullable String groupId) {
        this.groupId = groupId;
    }

    public void setIdfa(@Nullable UUID idfa) {
        this.idfa = idfa;
    }

    public void setPersonId(@Nullable String personId) {
        this.personId = personId;
    }

    public void setUserData(Map<String, Object> userData) {
        this.userData = userData;
    }
}
