package ui.galleries

/**
 * Where a section's inner gallery goes when its page comes into view from one side.
 */
enum class ScrollDirection { TO_FIRST, TO_LAST }
