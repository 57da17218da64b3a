/*
 * Holds one snapshot of premium status, with a loading flag and an optional error.
 */
package premium

data class PremiumState(
    val enabled: Boolean,
    val loading: Boolean,
    val premium: Boolean,
    val error: Throwable? = null,
)
