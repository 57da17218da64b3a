package deeplink

/**
 * Build constants of the productionGoogle flavour, a release build.
 */
object DeepLinkConstants {
    /** The debug screen and its notification ship only in debug builds. */
    const val DEBUG_SCREEN_ENABLED = false
}
