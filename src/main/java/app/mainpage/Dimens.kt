package app.mainpage

import com.beldevia.strana_android.R

/**
 * Icons of the main page's toolbar title and snackbar.
 */
object Dimens {
    val titleIcon: Int = R.drawable.ic_arrow_down
    val snackbarIcon: Int = R.drawable.alert
}
