/*
 * Groups ProvidedService entries under a category with its own id and name.
 */
package com.beldevia.data.model.domain.providedservice

data class ServiceCategory(
  val id: String,
  val name: String,
  val services: List<ProvidedService>
)
