/*
 * Wraps one nullable SmartPowerType, so the main power value may be absent.
 */
package com.beldevia.data.model.domain.smart

data class SmartPower(
    val main: SmartPowerType?
)
