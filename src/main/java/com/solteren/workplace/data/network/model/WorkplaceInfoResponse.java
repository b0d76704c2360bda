/*
 * Gson model of a workplace reply: location strings, manager details, a list of titled information
 * entries and an optional closure block. Two nested classes hold the list items (title and
 * content) and the closure (heading, message, url). Every accessor only reads or writes its field;
 * nothing here validates or converts values.
 */
package com.solteren.workplace.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET location/{workplaceId}: the workplace, its manager, its info topics and, when the
 * workplace is closed, the closure notice.
 */
public class WorkplaceInfoResponse {

    /**
     * The short and complete locations come from separate keys and are kept as received.
     */
    @SerializedName("workplaceLocation")
    @Expose
    public String workplaceLocation;
    @SerializedName("workplaceCompleteLocation")
    @Expose
    public String workplaceCompleteLocation;
    /**
     * The manager photo is a string as received; loading it is left to callers.
     */
    @SerializedName("workplaceManagerPhoto")
    @Expose
    public String workplaceManagerPhoto;
    /**
     * First and last name are separate fields, so a display name has to be joined from both, and
     * either may be null if its key is absent.
     */
    @SerializedName("workplaceManagerFirstName")
    @Expose
    public String workplaceManagerFirstName;
    @SerializedName("workplaceManagerLastName")
    @Expose
    public String workplaceManagerLastName;
    @SerializedName("workplaceManagerJobTitle")
    @Expose
    public String workplaceManagerJobTitle;
    @SerializedName("workplaceManagerEmail")
    @Expose
    public String workplaceManagerEmail;
    /**
     * Null when the key is missing; otherwise the list keeps the order of the JSON array.
     */
    @SerializedName("workplaceInformation")
    @Expose
    public List<WorkplaceInformation> workplaceInformation;
    /**
     * Null when the reply has no closure object, so a test for closure != null tells whether a
     * closure block was sent.
     */
    @SerializedName("closure")
    @Expose
    public Closure closure;

    public String getWorkplaceLocation() {
        return workplaceLocation;
    }

    public void setWorkplaceLocation(String workplaceLocation) {
        this.workplaceLocation = workplaceLocation;
    }

    public String getWorkplaceCompleteLocation() {
        return workplaceCompleteLocation;
    }

    public void setWorkplaceCompleteLocation(String workplaceCompleteLocation) {
        this.workplaceCompleteLocation = workplaceCompleteLocation;
    }

    public String getWorkplaceManagerPhoto() {
        return workplaceManagerPhoto;
    }

    public void setWorkplaceManagerPhoto(String workplaceManagerPhoto) {
        this.workplaceManagerPhoto = workplaceManagerPhoto;
    }

    public String getWorkplaceManagerFirstName() {
        return workplaceManagerFirstName;
    }

    public void setWorkplaceManagerFirstName(String workplaceManagerFirstName) {
        this.workplaceManagerFirstName = workplaceManagerFirstName;
    }

    public String getWorkplaceManagerLastName() {
        return workplaceManagerLastName;
    }

    public void setWorkplaceManagerLastName(String workplaceManagerLastName) {
        this.workplaceManagerLastName = workplaceManagerLastName;
    }

    public String getWorkplaceManagerJobTitle() {
        return workplaceManagerJobTitle;
    }

    public void setWorkplaceManagerJobTitle(String workplaceManagerJobTitle) {
        this.workplaceManagerJobTitle = workplaceManagerJobTitle;
    }

    public String getWorkplaceManagerEmail() {
        return workplaceManagerEmail;
    }

    public void setWorkplaceManagerEmail(String workplaceManagerEmail) {
        this.workplaceManagerEmail = workplaceManagerEmail;
    }

    public List<WorkplaceInformation> getWorkplaceInformation() {
        return workplaceInformation;
    }

    public void setWorkplaceInformation(List<WorkplaceInformation> workplaceInformation) {
        this.workplaceInformation = workplaceInformation;
    }

    /**
     * Returns null unless the reply carried a closure object.
     */
    public Closure getClosure() {
        return closure;
    }

    public void setClosure(Closure closure) {
        this.closure = closure;
    }

    /**
     * One titled entry of the information list; content is a plain string and is not parsed or
     * altered here.
     */
    public static class WorkplaceInformation {

        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("content")
        @Expose
        public String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Each of heading, message and url can be null on its own, because Gson fills only the keys
     * that are present.
     */
    public static class Closure {

        @SerializedName("heading")
        @Expose
        public String heading;
        @SerializedName("message")
        @Expose
        public String message;
        @SerializedName("url")
        @Expose
        public String url;

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returned exactly as sent; nothing here checks that it is a valid link before a caller
         * uses it.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
