/*
 * Reports smart device screen openings and control clicks through sendEventWithPremise. A click
 * sends the control's id, name and title under keys that contain spaces.
 */
package analytics

class SmartDeviceAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackControlClick(controlId: Long, name: String, title: String) {
        val params = mapOf(
            "control id" to controlId,
            "control name" to name,
            "control title" to title,
        )
        analyticsSender.sendEventWithPremise(AnalyticsEvent.SMART_DEVICE_CONTROL_CLICKED, params)
    }

    fun trackOpened() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.SMART_DEVICE_OPENED)
    }
}
