package ru.dgis.sdk.directory

//Уникальный идентификатор назначения строения или помещения
public data class PurposeCode(
    public val value: Long = 0L
) {
    /**
     * Empty companion object, a hook for companion extension functions.
     */
    public companion object
}
