package app.premise.notifications

/**
 * The kinds of notification a premise's settings switch on and off.
 */
enum class NotificationCategory {
    NEWS,
    INFO,
    QUIZ,
    APPEALS,
    INTERCOM_CALL,
}
