package parking

import com.beldevia.strana_android.R

/**
 * Icons of the parking screen.
 */
object ParkingIcons {
    val back = R.drawable.ic_arrow_back
}
