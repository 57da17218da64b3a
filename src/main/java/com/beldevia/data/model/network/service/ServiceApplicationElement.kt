package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

/**
 * Описание записи конкретной услуги.
 */
@JsonClass(generateAdapter = true)
data class ServiceApplicationElement(
  val id: String,
  val values: List<Any>?,
  val value: Any?,
  val products: List<ServiceApplicationProduct>?
)
