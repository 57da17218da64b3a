/*
 * Holds three button flags; only forward starts enabled.
 */
package quiz

data class ButtonAvailability(
    val send: Boolean = false,
    val forward: Boolean = true,
    val back: Boolean = false,
)
