/*
 * Describes one emergency event by numeric id, title, OutagePeriod and resource, with an optional
 * provider.
 */
package com.beldevia.data.model.domain.main_page

import com.beldevia.data.model.domain.emergency.OutagePeriod

data class EmergencyEvent(
    val id: Long,
    val title: String,
    val period: OutagePeriod,
    val resource: String,
    val provider: String?
)
