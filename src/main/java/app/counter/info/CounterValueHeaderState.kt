/*
 * Column header labels for the values list, with an optional second-tariff column.
 */
package app.counter.info

import app.notification2.UiText

data class CounterValueHeaderState(
    val tariff1: UiText,
    val tariff2: UiText?,
    val showIndicators: Boolean,
)
