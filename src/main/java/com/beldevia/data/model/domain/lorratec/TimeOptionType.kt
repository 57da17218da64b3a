/*
 * Lists the three time option kinds that a NotificationsSchedule's type can take.
 */
package com.beldevia.data.model.domain.lorratec

enum class TimeOptionType {
    INTERVAL, TIMEPOINT, FOREVER
}
