package ru.dgis.sdk

/**
 * Размер в метрах.
 */
data class Meter internal constructor(
    /** Размер в метрах. */
    public val value: Float = 0f
) {
    /**
     * The empty companion lets extensions be declared on Meter.Companion.
     */
    companion object
}
