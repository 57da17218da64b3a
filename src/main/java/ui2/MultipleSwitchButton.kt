/*
 * Holds one button's value, title, and its pressed and disabled flags.
 */
package ui2

data class MultipleSwitchButton(
    val value: String,
    val title: String,
    val pressed: Boolean,
    val disabled: Boolean
)
