/*
 * Floor record read from JSON, ignoring unknown properties; floorId starts as new UUID(0, 0)
 * rather than null. It defines no equals, so floors compare by identity.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter @NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Floor {
    public @NonNull UUID floorId = new UUID(0, 0);
    public @Nullable String name;
    public @NonNull @Nullable int expectedNumberOfUsers;
}
