package resources

import app.uikit.AppIcons

/** Icons of the main pager's tabs (NavTab), the same ones the premium tab bar shows. */
object IconRes {
    val MAIN: Int = AppIcons.ic_home
    val SERVICE: Int = AppIcons.ic_create
    val REQUESTS: Int = AppIcons.ic_envelope
    val PAYMENT: Int = AppIcons.ic_rouble
    val PROFILE: Int = AppIcons.ic_profile
}
