/*
 * Wraps a single id string read from the "id" JSON key; equality and hashing depend on that id
 * alone.
 */
package com.solteren.workplace.data.network.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BookingResponse {

    @SerializedName("id")
    @Expose
    public String id;

    public BookingResponse() {
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Exact class check, unlike the instanceof checks in the other models, so a subclass
        // instance never equals a BookingResponse.
        if (o == null || BookingResponse.class != o.getClass()) return false;
        BookingResponse other = (BookingResponse) o;
        return Objects.equals(id, other.id);
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which agrees with equals, since Objects.equals treats two null
        // ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    public void setId(String id) {
        this.id = id;
    }

}
