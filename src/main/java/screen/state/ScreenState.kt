package screen.state

/**
 * State of screen container
 * Supports showing a title
 */
public data class ScreenState(
    public val title: String? = null,
)
