/*
 * Holds the page switcher's formatted title and which of its two arrows are enabled.
 */
package app.counter.history

import app.notification2.UiText

data class PageControllerState(
    val title: UiText,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean
)
