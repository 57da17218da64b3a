/*
 * Reports three reservation-form clicks for StringEventSink. Each goes through sendEvent with the
 * same three string parameters and its own event constant. The key set matches the consultation
 * events, so both flows report project slug, premise type and premise id.
 */
package analytics

import dispatch.StringEventSink

class ReservationAnalytics(private val analyticsSender: AnalyticsSender) : StringEventSink {
    /**
     * miriTro goes under premise type. All three methods build the same map, so a change to one
     * key belongs in each.
     */
    override fun onReservationPhoneClick(
        projectSlug: String,
        miriTro: String,
        premiseId: String
    ) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_RESERVATION_PHONE_CLICK,
            mapOf(
                Pair("project slug", projectSlug),
                Pair("premise type", miriTro),
                Pair("premise id", premiseId),
            )
        )
    }

    override fun onReservationNameClick(
        projectSlug: String,
        miriTro: String,
        premiseId: String
    ) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_RESERVATION_NAME_CLICK,
            mapOf(
                Pair("project slug", projectSlug),
                Pair("premise type", miriTro),
                Pair("premise id", premiseId),
            )
        )
    }

    override fun onReservationConfirmClick(
        projectSlug: String,
        miriTro: String,
        premiseId: String
    ) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_RESERVATION_CONFIRM_CLICK,
            mapOf(
                Pair("project slug", projectSlug),
                Pair("premise type", miriTro),
                Pair("premise id", premiseId),
            )
        )
    }
}
