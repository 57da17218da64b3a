package renovation

/**
 * Renovation flags; a default instance is loading, disabled and error-free.
 */
data class RenovationState(
    val loading: Boolean = true,
    val renovationEnabled: Boolean = false,
    val error: Boolean = false,
)
