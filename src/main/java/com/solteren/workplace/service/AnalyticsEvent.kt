/*
 * Maps each tracked user action to the event name sent through AnalyticsService.logEvent, and
 * flags whether it counts as a screen event. Each constant pairs a wire-level eventName string
 * with an isScreenEvent flag, and callers pass the constant rather than the raw string. The flag
 * is set entry by entry here and is not derived from the name, so a new event needs both values
 * chosen explicitly.
 */
package com.solteren.workplace.service

// todo Use the description to add notes about what this event type is for
/**
 * Enum of Analytic Events that will be used to log events with a service
 *
 * @property eventName String representation of the event
 * @property isScreenEvent True if it is an event generated through a screen, false otherwise
 */
enum class AnalyticsEvent(
    val eventName: String,
    val isScreenEvent: Boolean
) {
    /**
     * Only the eventName string reaches the analytics service, so renaming a constant changes
     * nothing downstream while editing a string changes the reported event name.
     */
    LoginSuccess("authentication-send-login-status-success", false),
    LoginFailure("authentication-send-login-status-fail", false),
    LoginViewed("authentication-view-login-screen", true),
    MainScreenViewed("view-main-screen", true),
    WorkplaceInfoScreenViewed("workplace-info-view-workplace-info-screen", true),
    WorkplaceInfoTopicModuleViewed("workplace-info-view-topic-module", true),
    BookingViewSeeAll("booking-view-see-all-screen", true),
    BookingViewDisplayRoomTimelines("booking-view-room-availability-screen", true),
    BookingViewDisplayRoomDetails("booking-view-room-details-screen", true),
    BookingViewCarousel("booking-view-meeting-room-carousel", true),
    /**
     * Empty-state displays are flagged false even though they appear on a screen, so isScreenEvent
     * has to be read from this table rather than inferred from the name.
     */
    EmptyRoomsCarouselView("booking-display-carousel-empty-state", false),
    EmptyRoomsSellAllView("booking-display-see-all-empty-state", false),
    RegisterVisitorViewed("visitor-view-register-visitor-screen", true),
    RegisterVisitorConfirmRegistration("visitor-confirm-visitor-registration", true),
    RegisterVisitorRegistrationFailed("visitor-send-visitor-registration-status-fail", false),
    ReportIssueScreenViewed("support-view-report-an-issue-screen", true),
    BookingSuccess("booking-confirm-booking", false),
    BookingFailure("booking-send-booking-status-fail", false),
    CancelBookingSuccess("booking-confirm-booking-end", false),
    CancelBookingFailure("booking-send-booking-end-status-fail", false),
    SettingsScreenViewed("settings-view-settings-screen", true),
    SettingsInitiatePasswordReset("settings-initiate-password-reset", true),
    SettingsViewTermsandConditionsScreen("settings-view-terms-and-conditions-screen", true),
    SettingsInitiateLogout("settings-initiate-logout", false),
    SettingsViewProfileScreen("profile-view-profile-screen", true),
    SettingsUpdateProfileInfo("profile-update-profile-info", false),
    /**
     * Both stale-inventory toasts are flagged as screen events, unlike the other display-state
     * entries above.
     */
    StaleViewHomeScreen("booking-view-stale-inventory-home-screen-toast", true),
    StaleViewAllScreen("booking-view-stale-inventory-view-all-toast", true),
    EventTileClick("content-click-content-tile", false),
    EventRSVPSuccess("content-send-rsvp-status-success", false),
    EventRSVPFail("content-send-rsvp-status-fail", false),
    EventCancelSuccess("content-send-cancel-status-success", false),
    EventCancelFail("content-send-cancel-status-fail", false),
    EventsViewAllContentScreen("content-view-all-content-screen", true)



}
