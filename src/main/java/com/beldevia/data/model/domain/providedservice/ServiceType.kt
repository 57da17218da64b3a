/*
 * Enumerates the nine service types that ServiceInfo uses for a service and its parent.
 */
package com.beldevia.data.model.domain.providedservice

enum class ServiceType {
  INFO,
  CONSTRUCTOR,
  BONUS,
  ACCEPTANCE,
  LOYALTY,
  KEY_ISSUE,
  CALBEVEL,
  BUYER_CATALOG,
  CALBEVEL_WEB
}
