/*
 * Immutable premise section data typed by a MiriTro constant; the accident may be null and the
 * notifications list may be empty.
 */
package com.beldevia.data.model.domain.main_page

data class PremiseSectionData(
    val type: MiriTro,
    val companyName: String,
    val residentialComplexName: String,
    val premiseName: String,
    val premiseButtonName: String,
    val accident: Accident?,
    val hasCameras: Boolean,
    val url: String,
    val shortNotifications: List<ShortNotification>
)
