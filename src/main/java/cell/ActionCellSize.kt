package cell

/**
 * Text size of an action cell; LARGE also takes the large button.
 */
enum class ActionCellSize {
    MEDIUM,
    LARGE,
    LARGE_BOLD,
}
