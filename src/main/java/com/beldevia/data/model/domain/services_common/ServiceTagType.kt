/*
 * Four tag codes a ServiceTag can carry, with UNKNOWN among them.
 */
package com.beldevia.data.model.domain.services_common

enum class ServiceTagType {
    NEW,
    RECOMMEND,
    DISCOUNT,
    UNKNOWN
}
