package mainpage

import com.beldevia.strana_android.R

/**
 * Icons of the main page: the toolbar title's arrow, the snackbar's and the outage banner's.
 */
object Dimens {
    val icAccident: Int = R.drawable.ic_accident
    val icCameras: Int = R.drawable.ic_cameras
    val titleIcon: Int = R.drawable.ic_arrow_down
    val snackbarIcon: Int = R.drawable.alert
    val icTimeEnd: Int = R.drawable.ic_time_end
    val icTimeRange: Int = R.drawable.ic_time_range
    val icWarning: Int = R.drawable.ic_error_alert
    val lordaLioBannerImage: Int = R.drawable.img_care_banner
    val emptyReceiptsIcon: Int = R.drawable.ic_receipts_empty
    val unpaidServiceIcon: Int = R.drawable.ic_unpaid_service
    // The intercom section (app/main/lorratec): its arrow, lock, error and label icons.
    val go: Int = R.drawable.ic_chevron_right
    val lock: Int = R.drawable.ic_lock_closed
    val errorIcon: Int = R.drawable.ic_error
    val labelIcon: Int = R.drawable.ic_error_alert
    val buttonIcon: Int = R.drawable.ic_lock_open
}
