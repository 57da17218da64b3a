/*
 * Carries a SmartConnectType that may be null when no type is present.
 */
package com.beldevia.data.model.domain.smart

data class SmartConnect(
    val type: SmartConnectType?
)
