/*
 * One tab-row entry: an id, a label and an optional badge count.
 */
package app.tabs

data class Tab(
    val id: Int,
    val name: String,
    val counter: Int? = null
)
