package outage2

/**
 * The kind of an outage as its tag shows it; Unknown keeps the server's name and code of a type
 * the app does not know.
 */
sealed interface OutageTag {
    data object Planned : OutageTag
    data object Emergency : OutageTag
    data class Unknown(val name: String, val code: String) : OutageTag

    companion object {
        /** The outage list's names (`velnevan`) for the same tags: the emergency one has the icon, the planned one is plain. */
        val Icon: OutageTag = Emergency
        val Plain: OutageTag = Planned
    }
}
