package app.premise.config

/**
 * The streets around a building, one a side, as the compass frame labels them.
 */
data class AddressItem2(
    val top: String,
    val right: String,
    val bottom: String,
    val left: String,
)
