package resources

import app.uikit.FilterStrings

/** Label strings of the main pager's tabs (NavTab), the same ones the premium tab bar shows. */
object LabelRes {
    val MAIN: Int = FilterStrings.tabHome
    val SERVICE: Int = FilterStrings.tabAddMeter
    val REQUESTS: Int = FilterStrings.tabRequests
    val PAYMENT: Int = FilterStrings.tabPayments
    val PROFILE: Int = FilterStrings.tabProfile
}
