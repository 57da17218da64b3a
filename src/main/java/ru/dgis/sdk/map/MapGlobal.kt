/*
 * Declares top-level functions that are implemented in native code. They parse GeoJSON into
 * GeometryMapObject lists, compute camera positions that fit geometry or objects, convert zoom
 * between style and projection scales at a latitude, build style-zoom-to-tilt relations, and
 * create images and model data from loaders. No state is kept on the Kotlin side, and each call
 * goes straight to native code. JvmName makes Java see these functions as static methods of
 * MapGlobal.
 */
@file:JvmName("MapGlobal")

package ru.dgis.sdk.map

import ru.dgis.sdk.Context
import ru.dgis.sdk.ScreenSize
import ru.dgis.sdk.coordinates.Bearing
import ru.dgis.sdk.coordinates.Latitude
import ru.dgis.sdk.geometry.Geometry

external fun parseGeoJsonFile(fsPath: String): List<GeometryMapObject>

external fun parseGeoJson(geoJsonData: String): List<GeometryMapObject>

/**
 * zoomOutToFit and calcPosition each come in two overloads, one for a single Geometry and one for
 * a list of SimpleMapObject. Their trailing parameters default to null.
 */
external fun zoomOutToFit(
    camera: BaseCamera,
    geometry: Geometry,
    styleZoomToTiltRelation: StyleZoomToTiltRelation? = null,
    size: ScreenSize? = null,
): CameraPosition

external fun zoomOutToFit(
    camera: BaseCamera,
    objects: List<SimpleMapObject>,
    styleZoomToTiltRelation: StyleZoomToTiltRelation? = null,
    size: ScreenSize? = null,
): CameraPosition

external fun calcPosition(
    camera: BaseCamera,
    geometry: Geometry,
    styleZoomToTiltRelation: StyleZoomToTiltRelation? = null,
    screenArea: Padding? = null,
    tilt: Tilt? = null,
    bearing: Bearing? = null,
    size: ScreenSize? = null,
): CameraPosition

external fun calcPosition(
    camera: BaseCamera,
    objects: List<SimpleMapObject>,
    styleZoomToTiltRelation: StyleZoomToTiltRelation? = null,
    screenArea: Padding? = null,
    tilt: Tilt? = null,
    bearing: Bearing? = null,
    size: ScreenSize? = null,
): CameraPosition

external fun styleZToProjectionZ(styleZ: StyleZoom, latitude: Latitude): Zoom

external fun projectionZToStyleZ(projectionZ: Zoom, latitude: Latitude): StyleZoom

external fun createStyleZoomToTiltRelation(points: kotlin.collections.Map<StyleZoom, Tilt>): StyleZoomToTiltRelation

external fun createDefaultMaxTiltRestriction(): StyleZoomToTiltRelation

external fun createDefaultStyleZoomToTiltRelation(): StyleZoomToTiltRelation

/**
 * The JVM-level name starts with a dollar sign, so Java callers see $createImage while Kotlin
 * callers use createImage. The same applies to createModelData below.
 */
@JvmName("\$createImage")
external fun createImage(context: Context, loader: ImageLoader): Image

@JvmName("\$createModelData")
external fun createModelData(context: Context, loader: ModelDataLoader): ModelData
