/*
 * from and till are kept as raw strings, and nothing here parses or orders them.
 */
package app.crypto

data class PeriodLib(
    val from: String,
    val till: String
)
