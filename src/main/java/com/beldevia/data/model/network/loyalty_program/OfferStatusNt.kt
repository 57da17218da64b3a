/*
 * Carries one required flag, serialised under the JSON key is_accept_offer.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferStatusNt(@Json(name = "is_accept_offer") val isAcceptOffer: Boolean)
