/*
 * One input of the reading form: its hint and its starting text.
 */
package app.counter.info

import app.notification2.UiText

data class CounterReadingFieldState(
    val hint: UiText,
    val value: String,
)
