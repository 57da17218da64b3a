package ru.dgis.sdk.geometry

import ru.dgis.sdk.coordinates.Latitude
import ru.dgis.sdk.coordinates.Longitude

/**
 * Point on the Earth's surface with elevation.
 * @param latitude Latitude of point on the Earth's surface.
 * @param longitude Longitude of point on the Earth's surface.
 * @param elevation Elevation of point on the Earth's surface.
 */
data class GeoPointWithElevation(val latitude: Latitude, val longitude: Longitude, val elevation: Elevation = Elevation(0F)) {
    /**
     * The companion is empty so extension functions can be declared on it. Elevation defaults to
     * zero meters.
     */
    companion object
}
