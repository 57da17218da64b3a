package app.settings.userdata

import com.beldevia.strana_android.R

/** Texts of the user-data screen (usersettings/ui) and its name-change info page (settings/info). */
object SettingsStrings {
    val settings_title: Int = R.string.settings_title
    val full_name_label: Int = R.string.full_name_label
    val phone_label: Int = R.string.phone_label
    val email_label: Int = R.string.email_label
    val agreement_header: Int = R.string.agreement_header
    val infoTextBegin: Int = R.string.user_data_info_text_begin
    val infoTextEnd: Int = R.string.user_data_info_text_end
    val finishButton: Int = R.string.user_data_info_finish_button
}
