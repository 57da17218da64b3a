/*
 * Bundles an on/off state, a list of options, the previous schedule and a separate enabled flag as
 * one value.
 */
package com.beldevia.data.model.domain.lorratec

data class IntercomNotificationsSettings(
    val turnedOn: Boolean,
    val radioListOptions: List<BelviNixOption>,
    val previousSchedule: NotificationsSchedule,
    val areNotificationsEnabled: Boolean,
)
