package app.banner

/**
 * The update banner's states: loading the store link, shown with it, closed (no update or
 * dismissed), or failed to load.
 */
enum class UpdateBannerStatus {
    LOADING,
    ENABLED,
    CLOSED,
    ERROR,
}
