/*
 * A span from a start week time to a finish week time.
 */
package ru.dgis.sdk

data class WeekTimeInterval(val startTime: WeekTime, val finishTime: WeekTime) {
    companion object
}
