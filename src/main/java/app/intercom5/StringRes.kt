package app.intercom5

import app.R

/**
 * Texts of the intercom call screen.
 */
object StringRes {
    val call_video_disabled: Int = R.string.intercom_call_video_disabled
    val pending: Int = R.string.intercom_call_door_pending
    val opened: Int = R.string.intercom_state_opened
    val closed: Int = R.string.intercom_open_button
    val error: Int = R.string.intercom_call_door_error
    val timerError: Int = R.string.intercom_call_door_error_timer
    val openedTimer: Int = R.string.intercom_call_door_opened_timer
    val sound: Int = R.string.intercom_call_sound
    val accept: Int = R.string.intercom_call_accept
    val end: Int = R.string.intercom_call_end
    // The recording change page's cancel sheet (address/banner/CancelBottomSheet.kt).
    val canceling_text: Int = R.string.recording_change_canceling_text
    val delete: Int = R.string.recording_change_delete
    val cancel: Int = R.string.recording_change_keep
}
