/*
 * Consultation form state: loading and error, name and phone inputs, each with its own validity
 * flag, plus link annotations.
 */
package app.consultation

data class ConsultationFormUiState(
    val loading: Boolean,
    val error: Throwable?,
    val name: String,
    val nameIncorrect: Boolean,
    val phone: String,
    val phoneIncorrect: Boolean,
    val enabled: Boolean,
    val docAnnotations: ConsultationFormLinksAnnotations
)
