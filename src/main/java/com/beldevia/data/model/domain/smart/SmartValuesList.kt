/*
 * Immutable id-and-title entry; SmartSignal holds an optional list of these.
 */
package com.beldevia.data.model.domain.smart

data class SmartValuesList(
    val id: Long,
    val title: String
)
