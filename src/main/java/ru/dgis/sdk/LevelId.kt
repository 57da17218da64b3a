package ru.dgis.sdk

/**
 * Идентификатор этажа.
 */
data class LevelId internal constructor(
    /** Идентификатор этажа. */
    public val value: Long = 0
) {
    /**
     * The empty companion lets extensions be declared on LevelId.Companion.
     */
    companion object
}
