/*
 * Property types as an Apollo GraphQL enum, parsed from raw strings with UNKNOWN__ as the fallback
 * for any value that matches no constant.
 */
package app.feedback

import com.apollographql.apollo3.api.EnumType

/**
 * Property types
 *
 * values: FLAT,PARKING,COMMERCIAL,PANTRY,COMMERCIAL_APARTMENT
 */
enum class PropertyType(val value: String) {
    FLAT("FLAT"),
    PARKING("PARKING"),
    COMMERCIAL("COMMERCIAL"),
    PANTRY("PANTRY"),
    COMMERCIAL_APARTMENT("COMMERCIAL_APARTMENT"),
    /**
     * Fallback constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * The match on value is exact and case-sensitive, so "flat" yields UNKNOWN__, and so does
         * "UNKNOWN__" itself.
         */
        fun fromRawValue(rawValue: String): PropertyType {
            return PropertyType.values().find { it.value == rawValue } ?: UNKNOWN__
        }

        /**
         * Declares the five known names only and leaves UNKNOWN__ out.
         */
        val typeEvent = EnumType(
            "PropertyType",
            listOf(
            "FLAT",
            "PARKING",
            "COMMERCIAL",
            "PANTRY",
            "COMMERCIAL_APARTMENT")
        )
    }
}
