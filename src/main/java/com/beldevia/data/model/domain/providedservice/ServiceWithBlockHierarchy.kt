package com.beldevia.data.model.domain.providedservice

/**
 * Unlike ServiceInfo, description is non-null here and ticketInfo must always be supplied.
 */
data class ServiceWithBlockHierarchy(
  val id: String,
  val name: String,
  val description: String,
  val image: String?,
  val buttonTitle: String?,
  val isAutoInvoice: Boolean,
  val blocks: List<HierarchyBlock>,
  val isRated: Boolean,
  val ticketInfo: TicketInfo
)
