package settings.main

import com.beldevia.strana_android.R

/** Titles of the settings rows, picked by row id in app.settings.screen.titleFor. */
object SettingsTitles {
    /** Takes the version name as its one argument. */
    val appVersion: Int = R.string.settings_app_version
    val aboutApp: Int = R.string.settings_about_app
    val solmeTia: Int = R.string.settings_keyless_access
    val manageLorratec: Int = R.string.settings_manage_lorratec
    val personalData: Int = R.string.settings_personal_data
    val security: Int = R.string.settings_security
    val notifications: Int = R.string.settings_notifications
    val defaultTitle: Int = R.string.settings_default_title
}
