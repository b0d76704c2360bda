/*
 * Organization record; the no-arg constructor leaves orgId as new UUID(0, 0) and name empty, while
 * the two-arg constructor assigns a random id and the given name.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter @NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Organization {
    public @NonNull UUID orgId = new UUID(0, 0);
    public @NonNull String name = "";

    public Organization(String name, Address address) {
        this.orgId = UUID.randomUUID();
        this.name = name;
    }
}
