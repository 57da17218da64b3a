package consultation

/**
 * What the screen reports to analytics (implemented by analytics.ConsultationAnalytics).
 */
interface Analytics {
    fun onConsultationPhoneClick(projectSlug: String, miriTro: String, premiseId: String)
    fun onConsultationNameClick(projectSlug: String, miriTro: String, premiseId: String)
    fun onConsultationConfirmClick(projectSlug: String, miriTro: String, premiseId: String)
}
