/*
 * Toolbar display data: a required name and an optional image URL.
 */
package toolbar

data class ToolbarState(
    val name: String,
    val imageUrl: String?,
)
