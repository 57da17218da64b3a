package app.crypto

/**
 * The usage restrictions of a crypto key, in the order the server gave them.
 */
data class Usage2(
    val restrictions: List<RestrictionModel2>,
)
