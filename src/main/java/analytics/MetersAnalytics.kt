/*
 * Reports meter and payment screen actions through sendEventWithPremise, so each event also
 * carries the stored user and premise fields. Methods without arguments send the bare event; the
 * others add their arguments as parameters.
 */
package analytics

class MetersAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackRenameClick(name: String) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.METERS_RENAME_CLICKED, mapOf("meterName" to name))
    }

    fun trackValuesSent() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.METERS_VALUES_SENT)
    }

    fun trackHistoryClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.METERS_HISTORY_CLICKED)
    }

    /**
     * The Int is sent unchanged under the key "year"; no conversion is done.
     */
    fun trackHistoryDateChanged(date: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.METERS_HISTORY_DATE_CHANGED, mapOf("year" to date))
    }

    fun trackStatisticClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.METERS_STATISTIC_CLICKED)
    }

    /**
     * Both name and number are sent, so two meters with the same name stay distinguishable by
     * meterNumber.
     */
    fun trackMeterClick(meterNumber: Int, name: String) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.METERS_METER_CLICKED, mapOf("meterName" to name, "meterNumber" to meterNumber))
    }

    fun trackPayServicesClick(count: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.PAYMENTS_PAY_SERVICES_CLICKED, mapOf("count" to count))
    }

    fun trackTorchClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.METERS_TORCH_CLICKED)
    }

    /**
     * Sends the same event as trackPayServicesClick, but with a paymentStatus parameter taken from
     * status.value instead of count.
     */
    fun trackPaymentStatusClick(status: PaymentStatus) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.PAYMENTS_PAY_SERVICES_CLICKED, mapOf("paymentStatus" to status.value))
    }
}
