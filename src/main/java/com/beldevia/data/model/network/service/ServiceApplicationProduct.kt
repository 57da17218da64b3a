package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

/**
 * Описание каждого продукта отдельной услуги.
 */
@JsonClass(generateAdapter = true)
data class ServiceApplicationProduct(
  val id: String,
  val quantity: Int
)
