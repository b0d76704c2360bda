package io.belsatra.sdk.android.bas.api.v2_0.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.belsatra.sdk.android.bas.api.v2_0.BecoApiResultListener;
import io.belsatra.sdk.android.bas.api.v2_0.response.RegisterHandsetResponse;

import java.util.Map;
import java.util.UUID;

import org.springframework.http.HttpMethod;

/**
 * Request for 'registering' under the specified Handset's variables.
 */
public class RegisterHandsetRequest extends BecoApiRequest<RegisterHandsetResponse> {
    public Body body;

    /**
     * Constructor
     *
     * @param hardwareUUID    Hardware id UUID of the Handset to register against.
     * @param vendorID        App's Vendor id UUID of the Handset to register against. Optional.
     * @param playerId        The player id, sent as username for this registration. Can be null.
     * @param profileId       The Profile (Player) Id with this registration. Optional, can be null. If null or empty, uses the hardware UUID.
     * @param profileGroup    Profile group to associate to this registration. Optional, can be null.
     * @param metadata        The Profile info with this registration. Optional, can be null.
     * @param resultListener  Callback that wants to be notified when this requests finishes.
     */
    public RegisterHandsetRequest(
            UUID hardwareUUID,
            UUID vendorID,
            String playerId,
            String profileId,
            String profileGroup,
            Map<String, Object> metadata,
            BecoApiResultListener<RegisterHandsetResponse> resultListener) {
        super(HttpMethod.POST, "/2.0/handsets/register", resultListener);

        // Null inputs become empty strings and the others are trimmed, so username is never null
        // and "  " is sent as "".
        playerId = (null == playerId ? "" : playerId.trim());
        profileId = (null == profileId ? "" : profileId.trim());
        profileGroup = (null == profileGroup ? "" : profileGroup.trim());

        body = new Body();
        body.setBecoHSID(hardwareUUID);
        body.setIdfa(vendorID);
        body.setUsername(playerId);
        // When no profile id is given, the customer user id falls back to the hardware UUID text.
        // It is null only if the hardware UUID is also null.
        if (!profileId.isEmpty()) {
            body.setCustomerUserId(profileId);
        } else {
            body.setCustomerUserId(hardwareUUID == null ? null :
                    hardwareUUID.toString());
        }
        // A missing group is sent as an empty string, not null.
        body.setCustomerGroupId(profileGroup);
        // The metadata map is stored as given, so later changes made by the caller alter what is
        // sent.
        body.setUserData(metadata);
    }

    /**
     * @return The actual body data instance to be included in the request, i.e. the data to be sent.
     */
    @Override
    @JsonIgnore
    public Object getBody() {
        return body;
    }

    /**
     * The type (Class) of response for this request.
     */
    @Override
    @JsonIgnore
    public Class getResponseType() {
        return RegisterHandsetResponse.class;
    }

    /**
     * This is the JSON body of the registration POST. Field names become the JSON keys.
     */
    public static class Body {
        /**
         * The Handset's hardware UUID.
         */
        @NonNull
        public UUID becoHSID;
        /**
         * A client group id if the users are segmented in social groups within an App. Optional field (can be null).
         */
        @Nullable
        public String customerGroupId;
        /**
         * A custom user id reference owned by the 3rd party app that identifies the unique user within an App. Optional field (can be null).
         */
        @Nullable
        public String customerUserId;
        /**
         * The Handset's App vendor UUID. Optional parameter (can be null).
         */
        @Nullable
        public UUID idfa;
        /**
         * A map of key-value pairs from the client device containing extended metadata to associated with the profile. For example (JSON notation):
         * <code><pre>
         *           {
         *               "age": 32,
         *               "gender": "M",
         *               "dob": "1981-01-21"
         *           }
         *      </pre></code>
         * <p/>
         * Note that this follows the JSON accepted data types (number, string, object, array, ...).
         * Optional parameter (can be null).
         */
        @Nullable
        public Map<String, Object> userData;
        /**
         * The username of the user.
         */
        @NonNull
        public String username;

        @NonNull
        public UUID getBecoHSID() {
            return becoHSID;
        }

        @Nullable
        public String getCustomerGroupId() {
            return customerGroupId;
        }

        @Nullable
        public String getCustomerUserId() {
            return customerUserId;
        }

        @Nullable
        public UUID getIdfa() {
            return idfa;
        }

        @Nullable
        public Map<String, Object> getUserData() {
            return userData;
        }

        @NonNull
        public String getUsername() {
            return username;
        }

        public void setBecoHSID(@NonNull UUID becoHSID) {
            this.becoHSID = becoHSID;
        }

        public void setCustomerGroupId(@Nullable String customerGroupId) {
            this.customerGroupId = customerGroupId;
        }

        public void setCustomerUserId(@Nullable String customerUserId) {
            this.customerUserId = customerUserId;
        }

        public void setIdfa(@Nullable UUID idfa) {
            this.idfa = idfa;
        }

        public void setUserData(@Nullable Map<String, Object> userData) {
            this.userData = userData;
        }

        public void setUsername(@NonNull String username) {
            this.username = username;
        }
    }
}
