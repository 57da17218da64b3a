/*
 * Carries a firmware version as a plain string that is not parsed.
 */
package com.beldevia.data.model.domain.smart

data class SmartFirmware(
    val version: String
)
