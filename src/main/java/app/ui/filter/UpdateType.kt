package app.ui.filter

/**
 * How a preset changes the filter: chosen, swapped for another, or removed.
 */
enum class UpdateType { SELECT, CHANGE, DELETE }
