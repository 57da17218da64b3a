/*
 * A request body that carries a single required premise string as JSON.
 */
package com.beldevia.data.model.network.lorratec_tablet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarvoRiaBody(
    val premise: String
)
