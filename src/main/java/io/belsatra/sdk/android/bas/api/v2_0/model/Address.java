/*
 * Postal address record exchanged as JSON, with Lombok supplying accessors, toString and
 * equals/hashCode over every field, floor and org included. floor and org are @JsonIgnore, so they
 * are never read from or written to JSON. The full constructor assigns a random addressId; the
 * no-arg one leaves every field null.
 */
package io.belsatra.sdk.android.bas.api.v2_0.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collection;
import java.util.LinkedList;
import java.util.UUID;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data @NoArgsConstructor
@ToString
@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address {
    public UUID    addressId;

    public String  name;
    public String  stateOrProvince;
    public String  cityOrTown;
    public String  postalCode;

    public String  street;
    public Long    number;
    public Long    unitNumber;

    @JsonIgnore
    public Collection<Floor> floor;
    @JsonIgnore
    public Organization org;

    public Address(String name, String stateOrProvince, String cityOrTown, String postalCode, String street, Long number, Long unitNumber) {
        this.addressId = UUID.randomUUID();
        this.name = name;
        this.stateOrProvince = stateOrProvince;
        this.cityOrTown = cityOrTown;
        this.postalCode = postalCode;
        this.street = street;
        this.number = number;
        this.unitNumber = unitNumber;
        // This constructor creates the list; after the no-arg constructor floor is null until
        // addFloor creates it.
        this.floor = new LinkedList<>();
    }

    /**
     * No duplicate check is made, so the same Floor added twice appears twice in the collection.
     */
    public void addFloor(Floor floor) {
        if (this.floor == null) {
            this.floor = new LinkedList<>();
        }
        this.floor.add(floor);
    }
}
