package app.history4

/**
 * Items default to empty, so a loading state needs only the flag.
 */
data class ScreenState(
    val isLoading: Boolean,
    val items: List<Any> = emptyList()
)
