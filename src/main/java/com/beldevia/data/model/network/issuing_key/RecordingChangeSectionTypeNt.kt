/*
 * Maps the section_type strings self_acceptance and documents to these constants.
 */
package com.beldevia.data.model.network.issuing_key

import com.squareup.moshi.Json

enum class RecordingChangeSectionTypeNt {
    @Json(name = "self_acceptance")
    SELF_ACCEPTANCE,
    @Json(name = "documents")
    DOCUMENTS,
}
