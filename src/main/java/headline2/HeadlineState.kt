/*
 * Holds a headline's display text, with its date already formatted as a string.
 */
package headline2

data class HeadlineState(
    val name: String,
    val description: String,
    val shortAddress: String,
    val companyName: String,
    val date: String,
)
