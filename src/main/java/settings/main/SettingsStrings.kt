package settings.main

import com.beldevia.strana_android.R

/** Icons of the settings rows, picked by row id in app.settings.screen.iconFor. */
object SettingsStrings {
    val defaultIcon: Int = R.drawable.settings_ic_default
    val aboutApp: Int = R.drawable.ic_info
    val solmeTia: Int = R.drawable.ic_keys
    val manageLorratec: Int = R.drawable.settings_ic_lorratec
    val personalData: Int = R.drawable.settings_ic_personal_data
    val security: Int = R.drawable.ic_ds_24_24_lock
    val notifications: Int = R.drawable.ic_notifications
}
