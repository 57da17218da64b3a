package resources

import com.beldevia.strana_android.R

/**
 * String ids of the premise reservation's success page.
 */
object FilterItem {
    val finish = R.string.premise_reservation_finish
    val reservationSuccessTitle = R.string.premise_reservation_success_title
    val reservationSuccessMessage = R.string.premise_reservation_success_message
}
