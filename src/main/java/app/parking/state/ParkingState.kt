/*
 * A parking value that starts null, with loading true by default.
 */
package app.parking.state

import parking.model.Parking

data class ParkingState(
    val parking: Parking? = null,
    val loading: Boolean = true
)
