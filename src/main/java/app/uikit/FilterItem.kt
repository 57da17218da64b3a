package app.uikit

import com.beldevia.strana_android.R

/**
 * String ids of the outage tags (`ui/shutdowns/ShutdownMappers.kt`; no file held them).
 */
object FilterItem {
    val emergencyTag = R.string.emergency_outage
    val plannedTag = R.string.planned_outage
}
