package connectivity

/**
 * The flags the main screen asks: whether it follows the signed-in user's state, and whether the
 * updated font system is on.
 */
interface FeatureFlags {
    fun shouldObserveUser(): Boolean
    fun isFeatureEnabled(): Boolean
}
