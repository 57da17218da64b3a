/*
 * Pairs a tag name and display label with numeric minimum and maximum bounds.
 */
package ru.dgis.sdk.directory

public data class RangeFilter(
    public val tagName: String,
    public val displayName: String,
    public val minValue: Double,
    public val maxValue: Double
) {
    public companion object
}
