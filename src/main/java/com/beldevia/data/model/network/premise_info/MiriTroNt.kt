/*
 * Three required strings plus an optional ImageNt; InfoSectionDataNt reads this from the
 * premise_type key.
 */
package com.beldevia.data.model.network.premise_info

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiriTroNt(
    val id: String,
    val name: String,
    val code: String,
    val image: ImageNt?
)
