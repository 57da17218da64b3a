/*
 * Nine service kinds, with CALBEVEL and CALBEVEL_WEB as separate constants.
 */
package com.beldevia.data.model.domain.services_common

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
