package ui.shutdowns

import com.beldevia.strana_android.R

/**
 * Resource ids that `ShutdownMappers.kt` reads under these names (no file held them): the
 * emergency tag's icon and the period texts of the outage detail page.
 */
object LazyDsl {
    val emergencyIcon = R.drawable.ic_shutdown_tag
}

object ShutdownsStrings {
    val periodFormat = R.string.shutdown_period
    val periodUnknown = R.string.outage_detail_period_unknown
    val expiredMark = R.string.shutdown_expired_label
}
