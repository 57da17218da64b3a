/*
 * One page of bill history: a count, nullable next and previous strings, and the page's items,
 * handled by SelneRelPageNtJsonAdapter.
 */
package com.beldevia.feature.screens.bills_v2.history.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelneRelPageNt(
    @Json(name = "count")
    val count: Int,
    @Json(name = "next")
    val next: String?,
    @Json(name = "previous")
    val previous: String?,
    @Json(name = "results")
    val results: List<SelneRelItemNt>,
)
