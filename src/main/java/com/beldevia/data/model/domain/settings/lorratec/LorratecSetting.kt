/*
 * Holds an enabled flag together with optional start and end times.
 */
package com.beldevia.data.model.domain.settings.lorratec

import java.util.Date

data class LorratecSetting(
    val isCalledEnabled: Boolean,
    val timeStart: Date?,
    val timeEnd: Date?
)
