package ru.dgis.sdk.directory

//Направление курсирования
public data class PublicTransportRouteDirection(
    //Идентификатор направления курсирования
    public val id: PublicTransportRouteDirectionId,
    //Тип направления курсирования
    public val type: PublicTransportRouteDirectionType,
    //Геометрия направления курсирования
    public val geometry: PublicTransportRouteGeometry?,
    //Список остановок в направлении курсирования
    public val platforms: List<PublicTransportPlatform>
) {
    /**
     * Empty companion object; it lets callers attach extension functions to
     * PublicTransportRouteDirection.Companion.
     */
    public companion object
}
