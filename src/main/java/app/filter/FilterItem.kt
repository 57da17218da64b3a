package app.filter

import com.beldevia.strana_android.R

/**
 * String ids of the page shown when the premise reservation request fails (failinfo).
 */
object FilterItem {
    val failInfoTitle = R.string.reservation_fail_title
    val failInfoMessage = R.string.reservation_fail_message
    val failInfoButton = R.string.reservation_fail_button
}
