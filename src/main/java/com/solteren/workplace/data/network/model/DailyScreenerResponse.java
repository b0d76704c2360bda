/*
 * Holds three values read from JSON, two untyped ones kept as Object and a Boolean flag; equals
 * and hashCode cover all three through the Apache Commons builders.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class DailyScreenerResponse {

    /**
     * Typed as Object, so any JSON shape is kept without conversion. Callers must check the
     * runtime type before casting, and equality relies on that value's own equals.
     */
    @SerializedName("evaluation")
    @Expose
    public Object evaluation;
    @SerializedName("submissionDate")
    @Expose
    public Object submissionDate;
    /**
     * Null when the key is absent; testing it in an if without a null check throws
     * NullPointerException on unboxing.
     */
    @SerializedName("userHasRespondedToday")
    @Expose
    public Boolean userHasRespondedToday;

    public DailyScreenerResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyScreenerResponse)) {
            return false;
        }
        DailyScreenerResponse rhs = ((DailyScreenerResponse) o);
        // Two responses with every field null compare equal, because the builder treats paired
        // nulls as equal.
        return new EqualsBuilder().append(evaluation, rhs.evaluation).append(submissionDate, rhs.submissionDate).append(userHasRespondedToday, rhs.userHasRespondedToday).isEquals();
    }

    public Object getEvaluation() {
        return evaluation;
    }

    public Object getSubmissionDate() {
        return submissionDate;
    }

    public Boolean getUserHasRespondedToday() {
        return userHasRespondedToday;
    }

    @Override
    public int hashCode() {
        // Same three fields as equals. With all three null, the builder's default constants give
        // 17 × 37³ = 861101.
        return new HashCodeBuilder().append(evaluation).append(submissionDate).append(userHasRespondedToday).toHashCode();
    }

    public void setEvaluation(Object evaluation) {
        this.evaluation = evaluation;
    }

    public void setSubmissionDate(Object submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setUserHasRespondedToday(Boolean userHasRespondedToday) {
        this.userHasRespondedToday = userHasRespondedToday;
    }

}
