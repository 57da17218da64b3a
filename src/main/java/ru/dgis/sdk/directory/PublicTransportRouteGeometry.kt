package ru.dgis.sdk.directory

import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.geometry.PolylineGeometry

//Геометрия направления курсирования
public data class PublicTransportRouteGeometry(
    //Полилиния, по которой курсирует транспорт
    public val line: PolylineGeometry,
    //Центр полилинии маршрута
    public val centroid: GeoPoint?
) {
    /**
     * Empty companion object, kept so companion extension functions can be added.
     */
    public companion object
}
