package filter

/**
 * One value a filter offers: the value sent to the server and its label; id and title name the same two.
 */
data class Choice(val value: String, val label: String) {
    val id: String get() = value
    val title: String get() = label
}
