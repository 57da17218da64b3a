package app.settings.lorratec

import com.beldevia.strana_android.R

/** Texts of the intercom call settings (settings/lorratec/ui). */
object LorratecStrings {
    val title: Int = R.string.lorratec_title
    val callAvailability: Int = R.string.lorratec_call_availability
    val mute: Int = R.string.lorratec_mute
    val muteType: Int = R.string.lorratec_mute_type
    val resetButton: Int = R.string.lorratec_reset
    val saveButton: Int = R.string.lorratec_save
    val snackbarMessage: Int = R.string.lorratec_snackbar
    val snackbarStatusMessage: Int = R.string.lorratec_snackbar_status
}
