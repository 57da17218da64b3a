/*
 * Immutable status record whose value may be null, unlike change, goDevice, measure and readOnly.
 */
package com.beldevia.data.model.domain.smart

data class SmartSignalStatus(
    val change: Int,
    val goDevice: Boolean,
    val measure: String,
    val readOnly: Boolean,
    val value: String?
)
