package parking

import com.beldevia.strana_android.R

/**
 * Texts of the parking screen.
 */
object ParkingStrings {
    val number = R.string.parking_area_number
    val reserve = R.string.parking_reserve
}
