/*
 * Preset filter themes as Apollo GraphQL enum values, with a raw-string lookup that falls back to
 * UNKNOWN__.
 */
package app.feedback

import com.apollographql.apollo3.api.EnumType

/**
 * Preset filter theme
 *
 * values: GRADIENT,COMMON,GRAPHITE
 */
enum class PresetFilterTheme(val value: String) {
    GRADIENT("GRADIENT"),
    COMMON("COMMON"),
    GRAPHITE("GRAPHITE"),
    /**
     * Fallback constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        fun fromRawValue(rawValue: String): PresetFilterTheme {
            // The match on value is exact and case-sensitive, so "gradient" yields UNKNOWN__.
            return PresetFilterTheme.values().find { it.value == rawValue } ?: UNKNOWN__
        }

        /**
         * Lists only the three known names; UNKNOWN__ is not part of this type.
         */
        val themeEvent = EnumType(
            "PresetFilterTheme",
            listOf(
            "GRADIENT",
            "COMMON",
            "GRAPHITE")
        )
    }
}
