/*
 * Data for one filter chip: a value, a label, a disabled flag that defaults to false, and an
 * optional icon.
 */
package app.filter5

public data class FilterChipsChoice(
    val value: String,
    val label: String,
    val disabled: Boolean = false,
    val icon: String? = null
)
