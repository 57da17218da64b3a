/*
 * Reports three consultation-form clicks for the consultation Analytics interface. Every method
 * sends the same three string parameters through sendEvent and differs only in the event constant.
 * A change to the key set therefore belongs in all three methods.
 */
package analytics

import consultation.Analytics

class ConsultationAnalytics(private val analyticsSender: AnalyticsSender) : Analytics {
    /**
     * miriTro is sent under the key premise type, while projectSlug and premiseId go under project
     * slug and premise id.
     */
    override fun onConsultationPhoneClick(
        projectSlug: String,
        miriTro: String,
        premiseId: String
    ) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CONSULTATION_PHONE_CLICK,
            mapOf(
                Pair("project slug", projectSlug),
                Pair("premise type", miriTro),
                Pair("premise id", premiseId),
            )
        )
    }

    override fun onConsultationNameClick(
        projectSlug: String,
        miriTro: String,
        premiseId: String
    ) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CONSULTATION_NAME_CLICK,
            mapOf(
                Pair("project slug", projectSlug),
                Pair("premise type", miriTro),
                Pair("premise id", premiseId),
            )
        )
    }

    override fun onConsultationConfirmClick(
        projectSlug: String,
        miriTro: String,
        premiseId: String
    ) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_CONSULTATION_CONFIRM_CLICK,
            mapOf(
                Pair("project slug", projectSlug),
                Pair("premise type", miriTro),
                Pair("premise id", premiseId),
            )
        )
    }
}
