/*
 * Holds the two annotation strings for the policy and agreement links.
 */
package app.consultation

data class ConsultationFormLinksAnnotations(
    val policy: String,
    val agreement: String,
)
