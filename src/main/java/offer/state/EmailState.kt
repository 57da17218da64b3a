/*
 * Email input text plus an error flag, starting empty with no error.
 */
package offer.state

data class EmailState(
    val email: String = "",
    val error: Boolean = false
)
