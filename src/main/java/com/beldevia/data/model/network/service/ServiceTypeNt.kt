/*
 * Service kinds as written in JSON; CALBEVEL and CALBEVEL_WEB are read and written as
 * partner_bonus and partner_bonus_web, not as their constant names.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json

enum class ServiceTypeNt {
    @Json(name = "constructor") CONSTRUCTOR,
    @Json(name = "info") INFO,
    @Json(name = "bonus") BONUS,
    @Json(name = "acceptance") ACCEPTANCE,
    @Json(name = "loyalty") LOYALTY,
    @Json(name = "key_issue") KEY_ISSUE,
    @Json(name = "partner_bonus") CALBEVEL,
    @Json(name = "buyer_catalog") BUYER_CATALOG,
    @Json(name = "partner_bonus_web") CALBEVEL_WEB
}
