/*
 * Pairs a day of the week with a time within that day.
 */
package ru.dgis.sdk

data class WeekTime(val weekDay: WeekDay, val time: DayTime) {
    companion object
}
