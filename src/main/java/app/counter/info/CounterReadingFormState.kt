/*
 * Reading entry form; tariff2 is null when the counter has at most one tariff.
 */
package app.counter.info

import app.notification2.UiText

data class CounterReadingFormState(
    val title: UiText,
    val editable: Boolean,
    val tariff1: CounterReadingFieldState,
    val tariff2: CounterReadingFieldState?,
)
