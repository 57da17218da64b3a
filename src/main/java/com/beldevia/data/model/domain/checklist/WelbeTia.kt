/*
 * Pairs an AcceptanceStatus with an office address string.
 */
package com.beldevia.data.model.domain.checklist

data class WelbeTia(
    val status: AcceptanceStatus,
    val officeAddress: String
)
