/*
 * Holds what is shown about one provided service: its type, optional texts, media and documents,
 * plus the optional id, type and name of a parent service.
 */
package com.beldevia.data.model.domain.providedservice

import com.beldevia.data.model.domain.Document

data class ServiceInfo(
  val id: String,
  val name: String,
  val serviceType: ServiceType,
  val subtitle: String?,
  val description: String?,
  val image: String?,
  val gallery: List<String>?,
  val documents: List<Document>?,
  val parentService: String?,
  val parentServiceType: ServiceType?,
  val parentServiceName: String?,
)
