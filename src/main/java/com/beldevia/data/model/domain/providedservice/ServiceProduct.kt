/*
 * Holds one product's id, name and price, with optional work time and image.
 */
package com.beldevia.data.model.domain.providedservice

data class ServiceProduct(
  val id: String,
  val name: String,
  val price: Float,
  val workTime: Int?,
  val image: String?,
)
