/*
 * Pairs one SmartMeta with a list of SmartSignal entries.
 */
package com.beldevia.data.model.domain.smart

data class SmartDeviceInfo(
    val meta: SmartMeta,
    val signals: List<SmartSignal>
)
