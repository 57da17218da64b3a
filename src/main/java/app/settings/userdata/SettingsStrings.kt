package app.settings.userdata

import com.beldevia.strana_android.R

/** Texts of the user-data screen (usersettings/ui). */
object SettingsStrings {
    val settings_title: Int = R.string.settings_title
    val full_name_label: Int = R.string.full_name_label
    val phone_label: Int = R.string.phone_label
    val email_label: Int = R.string.email_label
    val agreement_header: Int = R.string.agreement_header
}
