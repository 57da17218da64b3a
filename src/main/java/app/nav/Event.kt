package app.nav

/**
 * The main pager's page a link opens (PagerFragment's "extra_screen_link").
 */
enum class Event {
    METERS,
    REQUESTS_CURRENT,
    REQUESTS_HISTORY,
    PAYMENTS_HISTORY,
    PAYMENTS_CURRENT,
    SERVICES,
}
