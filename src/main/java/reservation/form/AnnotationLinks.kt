package reservation.form

import app.documents.DocumentTypes

/** Maps a link annotation tag of the form to its id, or null for an unknown tag. */
public fun ReservationFormLinksAnnotations.annotationIcon(annotation: String): Int? {
    // Tags are compared by value in this order, so if policy and agreement are equal, policy wins.
    return when (annotation) {
        policy -> DocumentTypes.policy
        agreement -> DocumentTypes.agreement
        else -> null
    }
}
