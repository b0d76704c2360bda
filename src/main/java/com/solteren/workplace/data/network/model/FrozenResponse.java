/*
 * Wraps a single frozen object from JSON that holds a message, a heading and a url, all strings.
 * The outer FrozenResponse only carries that object, and its equals and hashCode hand off to
 * Frozen's through commons-lang builders. Two responses therefore match exactly when their
 * message, heading and url match, with null matching null at every level.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FrozenResponse {

    @Expose
    @SerializedName("frozen")
    public Frozen frozen;

    public Frozen getFrozen() {
        return frozen;
    }

    public void setFrozen(Frozen frozen) {
        this.frozen = frozen;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FrozenResponse)) {
            return false;
        }
        FrozenResponse rhs = ((FrozenResponse) other);
        // EqualsBuilder calls Frozen.equals here, so a response with no frozen object equals only
        // another response with none.
        return new EqualsBuilder().append(frozen, rhs.frozen).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(frozen).toHashCode();
    }

    /**
     * Declared without static, so in Java terms each instance belongs to an enclosing
     * FrozenResponse; Gson fills its three fields from the frozen key.
     */
    public class Frozen {

        @Expose
        @SerializedName("message")
        public String message;

        @Expose
        @SerializedName("heading")
        public String heading;

        @Expose
        @SerializedName("url")
        public String url;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Frozen)) {
                return false;
            }
            Frozen rhs = ((Frozen) other);
            // All three strings must match; a null field equals only another null.
            return new EqualsBuilder()
                    .append(message, rhs.message)
                    .append(heading, rhs.heading)
                    .append(url, rhs.url)
                    .isEquals();
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so equal objects always get equal hash codes.
            return new HashCodeBuilder()
                    .append(message)
                    .append(heading)
                    .append(url)
                    .toHashCode();
        }
    }
}
