package uikit.composition

/**
 * One chosen value of a select field: its value and the title the field shows for it.
 */
data class SelectItem(
    val value: String,
    val title: String,
)
