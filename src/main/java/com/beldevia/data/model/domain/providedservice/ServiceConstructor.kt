/*
 * Describes a service made of a ServiceBlock list, with optional image and button title,
 * auto-invoice and rated flags, and TicketInfo.
 */
package com.beldevia.data.model.domain.providedservice

data class ServiceConstructor(
  val id: String,
  val name: String,
  val description: String,
  val image: String?,
  val buttonTitle: String?,
  val isAutoInvoice: Boolean,
  val blocks: List<ServiceBlock>,
  val isRated: Boolean,
  val ticketInfo: TicketInfo
)
