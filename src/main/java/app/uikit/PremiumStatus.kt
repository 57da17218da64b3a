package app.uikit

/**
 * The premium state a screen is themed by: the premium look applies only when it is both active
 * and verified.
 */
interface PremiumStatus {
    fun isActive(): Boolean

    fun isVerified(): Boolean
}
