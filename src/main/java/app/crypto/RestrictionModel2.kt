package app.crypto

/**
 * One usage restriction of a crypto key, copied to the SDK's RestrictionDto field by field.
 */
data class RestrictionModel2(
    val key: String,
    val type: String,
    val value: String,
)
