package app.settings.userdata

import com.beldevia.strana_android.R

/** Icons of the user-data screen (usersettings/ui) and the image of its name-change info page (settings/info). */
object SettingsDrawables {
    val toolbar_back_icon: Int = R.drawable.ic_arrow_back
    val edit_avatar_icon: Int = R.drawable.ic_edit
    val edit_settings_icon: Int = R.drawable.ic_edit
    val infoTitle: Int = R.drawable.info
}
