/*
 * Reports ActionCallbacks as MELSATIX events. The parameterless callbacks use track. onMessage,
 * onError and onTitleChanged each forward their single string through sendEvent.
 */
package analytics

import app.callbacks4.ActionCallbacks

class MainAnalytics(private val analyticsSender: AnalyticsSender) : ActionCallbacks {
    override fun onRetry() {
        analyticsSender.track(AnalyticsEvent.MELSATIX_PROJECTS_CLICK)
    }

    /**
     * rooms arrives as a String and is sent unchanged under total rooms, with no parsing.
     */
    override fun onMessage(rooms: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.MELSATIX_APARTMENTS_CLICK,
            mapOf(Pair("total rooms", rooms))
        )
    }

    override fun onError(type: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.MELSATIX_PREMISES_CLICK,
            mapOf(Pair("premise type", type))
        )
    }

    override fun onDismiss() {
        analyticsSender.track(AnalyticsEvent.MELSATIX_PROJECTS_SWIPE)
    }

    /**
     * This key is written projectName, unlike the space-separated keys elsewhere in this class.
     */
    override fun onTitleChanged(name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.MELSATIX_PROJECT_CLICK,
            mapOf(Pair("projectName", name))
        )
    }

    override fun onOpen() {
        analyticsSender.track(AnalyticsEvent.MELSATIX_CITIES_CLICK)
    }

    override fun onClose() {
        analyticsSender.track(AnalyticsEvent.MELSATIX_APARTMENTS_SWIPE)
    }
}
