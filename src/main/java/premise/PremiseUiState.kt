package premise

import app.uikit.PremiumStatus

/**
 * State of the main container: isAuthorized is the premium recolor feature, isPremium the user's
 * premium grade, isLoading while the user is being refreshed; error is the last failure, shown once
 * nothing is loading any more.
 */
data class PremiseUiState(
    val isAuthorized: Boolean,
    val isLoading: Boolean,
    val isPremium: Boolean,
    val error: Throwable? = null,
) : PremiumStatus {
    override fun isActive(): Boolean = isPremium

    override fun isVerified(): Boolean = isAuthorized
}
