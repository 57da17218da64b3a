/*
 * Immutable signal record combining id, name, control, label and status, plus an optional values
 * list and settings block title.
 */
package com.beldevia.data.model.domain.smart

data class SmartSignal(
    val control: SmartControlInfo,
    val id: Long,
    val label: SmartLabel,
    val list: List<SmartValuesList>?,
    val name: String,
    val state: SmartSignalStatus,
    val settingsBlockTitle: String?
)
