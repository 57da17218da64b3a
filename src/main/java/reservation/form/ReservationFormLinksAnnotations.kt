/*
 * Holds the policy and agreement tags that annotationIcon matches against.
 */
package reservation.form

public data class ReservationFormLinksAnnotations(val policy: String, val agreement: String)
