/*
 * Kinds of RecordingChangeSection, parcelled by constant name through valueOf.
 */
package com.beldevia.data.model.domain.issuing_keys

enum class RecordingChangeSectionType {
    SELF_ACCEPTANCE, DOCUMENTS
}
