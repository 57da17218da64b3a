package app.intercom5

import app.R

/**
 * Icons of the intercom call screen.
 */
object IconRes {
    val video_disabled: Int = R.drawable.intercom_call_video_disabled
    val closed: Int = R.drawable.ic_lock_closed
    val error: Int = R.drawable.ic_error
    val errorLabel: Int = R.drawable.ic_ds_16_16_error
    val sound_on: Int = R.drawable.intercom_call_sound_on
    val sound_off: Int = R.drawable.intercom_call_sound_off
    val accept: Int = R.drawable.ic_call_accept
    val end: Int = R.drawable.intercom_call_end
    // The recording change page's cancel sheet (address/banner/CancelBottomSheet.kt).
    val attachment_warning: Int = R.drawable.ic_permissions_warning
}
