package dispatch

/**
 * What the screen reports to analytics (implemented by analytics.ReservationAnalytics).
 */
interface StringEventSink {
    fun onReservationPhoneClick(projectSlug: String, miriTro: String, premiseId: String)
    fun onReservationNameClick(projectSlug: String, miriTro: String, premiseId: String)
    fun onReservationConfirmClick(projectSlug: String, miriTro: String, premiseId: String)
}
