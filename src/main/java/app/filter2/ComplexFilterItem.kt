/*
 * Immutable filter entry holding an identifier, display name, icon and count.
 */
package app.filter2

data class ComplexFilterItem(
    val id: String,
    val name: String,
    val icon: String,
    val count: Int
)
