package outage2

/**
 * The kind of an outage as its tag shows it; Unknown keeps the server's name and code of a type
 * the app does not know.
 */
sealed interface OutageTag {
    data object Plain : OutageTag
    data object Icon : OutageTag
    data object Planned : OutageTag
    data object Emergency : OutageTag
    data class Unknown(val name: String, val code: String) : OutageTag
}
