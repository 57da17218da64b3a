/*
 * Holds a metro station name, a transport icon and an integer travel time.
 */
package app.project2

data class NearestStation(
    val metro: String,
    val transportIcon: String,
    val time: Int,
)
