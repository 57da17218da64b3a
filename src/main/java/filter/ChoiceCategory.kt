package filter

/**
 * A group of choices (e.g. the sections of one building): its key, title and the values it holds.
 */
data class ChoiceCategory(val key: String, val title: String, val values: List<String>)
