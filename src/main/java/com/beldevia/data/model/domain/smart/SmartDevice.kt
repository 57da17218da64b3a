/*
 * Immutable domain record for one device, bundling its identifiers, display text, list of
 * SmartControl values and SmartStateType status.
 */
package com.beldevia.data.model.domain.smart

data class SmartDevice(
    val id: String,
    val signal: String,
    val name: String,
    val categoryName: String,
    val controls: List<SmartControl>,
    val description: String,
    val deviceName: String,
    val icon: String,
    val model: String,
    val status: SmartStateType,
)
