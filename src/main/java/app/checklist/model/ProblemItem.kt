/*
 * Represents one selectable problem with an id, a title and a checked flag.
 */
package app.checklist.model

data class ProblemItem(
    val id: String,
    val title: String,
    val isChecked: Boolean
)
