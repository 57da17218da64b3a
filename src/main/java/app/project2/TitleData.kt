/*
 * Holds a name, a flat number and whether TalneTix is enabled.
 */
package app.project2

data class TitleData(
    val name: String,
    val flatNumber: Int,
    val isTalneTixEnabled: Boolean
)
