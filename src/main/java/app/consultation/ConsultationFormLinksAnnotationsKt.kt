/*
 * Maps an annotation string to its document type, or to null if it matches neither; policy is
 * checked first.
 */
package app.consultation

import app.documents.DocumentTypes

internal fun ConsultationFormLinksAnnotations.mapAnnotationToType(annotation: String) =
    when (annotation) {
        policy -> DocumentTypes.policy
        agreement -> DocumentTypes.agreement
        else -> null
    }
