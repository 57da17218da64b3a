package app.premise.users2

import com.beldevia.strana_android.R

/**
 * Labels of the accept and reject buttons under a user addition request.
 */
object RequestLabels {
    val accept = R.string.premise_users_request_accept
    val reject = R.string.premise_users_request_reject
}
