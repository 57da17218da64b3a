/*
 * Describes one service with its id, name, optional images, new flag and type.
 */
package com.beldevia.data.model.domain.providedservice

data class ProvidedService(
  val id: String,
  val name: String,
  val image: String?,
  val detailImage: String?,
  val isNew: Boolean,
  val type: ServiceType
)
