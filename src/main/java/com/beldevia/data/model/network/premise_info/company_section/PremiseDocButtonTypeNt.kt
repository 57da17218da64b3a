/*
 * Maps four JSON strings onto enum constants through Moshi's Json annotation.
 */
package com.beldevia.data.model.network.premise_info.company_section

import com.squareup.moshi.Json

enum class PremiseDocButtonTypeNt {
    @Json(name = "file")
    FILE,

    @Json(name = "plan_detail")
    PREMISE_PLAN,

    @Json(name = "document_list")
    DOC_GROUP,

    @Json(name = "html_render")
    HTML
}
