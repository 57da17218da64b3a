package ru.dgis.sdk.directory

//Идентификатор направления курсирования.
//
//Уникален в пределах текущих данных, но может измениться,
//если данные обновятся
public data class PublicTransportRouteDirectionId(
    public val value: Long = 0L
) {
    /**
     * Empty companion object, a hook for companion extension functions.
     */
    public companion object
}
