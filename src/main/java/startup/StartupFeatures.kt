package startup

/**
 * The feature switches read when the app starts.
 */
interface StartupFeatures {
    val isCachedStartupEnabled: Boolean
    val isBleLocalEnabled: Boolean
    val isNewFontEnabled: Boolean
}
