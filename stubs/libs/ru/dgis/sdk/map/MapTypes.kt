// Stand-in for the value types, enums and callbacks of the map SDK `ru.dgis.sdk.map` (a renamed 2GIS
// Mobile SDK) that no file of the tree holds, with the members the tree calls. Plain data: no renderer.
package ru.dgis.sdk.map

import ru.dgis.sdk.NativeObject
import ru.dgis.sdk.coordinates.Bearing
import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.geometry.GeoPointWithElevation

data class Zoom(val value: Float)
data class StyleZoom(val value: Float)
data class Tilt(val value: Float)
data class Opacity(val value: Float)
data class LogicalPixel(val value: Float)
data class DevicePpi(val value: Float)
data class DeviceDensity(val value: Float)
data class ScreenPoint(val x: Float = 0f, val y: Float = 0f)
data class ScreenShift(val dx: Float = 0f, val dy: Float = 0f)
data class ScreenDistance(val value: Float)
data class Anchor(val x: Float = 0.5f, val y: Float = 0.5f)
data class Padding(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
data class CameraZoomRestrictions(val minZoom: Zoom, val maxZoom: Zoom)

data class CameraPosition(
    val point: GeoPoint,
    val zoom: Zoom = Zoom(0f),
    val tilt: Tilt = Tilt(0f),
    val bearing: Bearing = Bearing(0.0),
) {
    /** The point the camera looks at. */
    val target: GeoPoint get() = point
}

/** A colour as ARGB. */
data class Color(val argb: Int) {
    constructor(red: Int, green: Int, blue: Int, alpha: Int = 255) :
        this((alpha shl 24) or (red shl 16) or (green shl 8) or blue)
}

data class TextStyle(
    val fontSize: LogicalPixel = LogicalPixel(8f),
    val color: Color = Color(0, 0, 0),
)

data class MarkerOptions(
    val position: GeoPointWithElevation,
    val anchor: Anchor = Anchor(),
    val icon: Image? = null,
    val text: String? = null,
    val textStyle: TextStyle? = null,
    val userData: Any? = null,
)

data class SimpleClusterOptions(
    val icon: Image?,
    val iconWidth: LogicalPixel = LogicalPixel(0f),
    val userData: Any? = null,
)

/** A group of map objects shown as one. */
interface SimpleClusterObject {
    val objectCount: Int
}

fun interface SimpleClusterRenderer {
    fun renderCluster(cluster: SimpleClusterObject): SimpleClusterOptions
}

/** An object the map drew at a tapped point. */
class RenderedObject(val item: MapObject?, val source: Source?)

class RenderedObjectInfo(val item: RenderedObject, val closestMapPoint: GeoPointWithElevation)

/** Sees the touches on the map view. */
interface TouchEventsObserver {
    fun onTap(point: ScreenPoint) {}
    fun onLongTouch(point: ScreenPoint) {}
}

enum class Alignment { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
enum class Gesture { SHIFT, SCALING, ROTATION, TILT, MULTI_TOUCH_SHIFT }
enum class CameraFollowState { OFF, FOLLOW_POSITION, FOLLOW_DIRECTION }
enum class FollowBearing { OFF, ON }
enum class FollowStyleZoom { OFF, ON }
enum class GraphicsPreset { LITE, NORMAL, IMMERSIVE }
enum class MapDataLoadingState { LOADING, LOADED }
enum class MapVisibilityState { VISIBLE, HIDDEN }
enum class MapRenderMode { SURFACE, TEXTURE }
enum class ProductType { DGIS, ZENITH }
enum class AnimationMode { DEFAULT, LINEAR, SHOW_BOTH_POSITIONS }
enum class ZoomControlButton { ZOOM_IN, ZOOM_OUT }
enum class MapRotationDirection { CLOCKWISE, COUNTER_CLOCKWISE }
enum class MapScalingDirection { ZOOM_IN, ZOOM_OUT }
enum class MapShiftDirection { UP, DOWN, LEFT, RIGHT }

/** Options of every map of the process. */
class GlobalMapOptions

/** Native objects of the map that the tree only passes on. */
open class Event(nativePtr: Long) : NativeObject(nativePtr)
open class InputEvent(nativePtr: Long) : Event(nativePtr)
open class Source(nativePtr: Long) : NativeObject(nativePtr)
open class SimpleMapObject(nativePtr: Long) : MapObject(nativePtr)
class Style(nativePtr: Long) : NativeObject(nativePtr)
class StyleZoomToTiltRelation(nativePtr: Long) : NativeObject(nativePtr)
class ModelData(nativePtr: Long) : NativeObject(nativePtr)
class IndoorManager(nativePtr: Long) : NativeObject(nativePtr)
class Attributes(nativePtr: Long) : NativeObject(nativePtr) {
    fun setAttributeValue(name: String, value: AttributeValue) {}
    fun removeAttribute(name: String) {}
}

/** A value of a map attribute. */
sealed class AttributeValue {
    data class Number(val value: Double) : AttributeValue()
    data class Text(val value: String) : AttributeValue()
    data class Bool(val value: Boolean) : AttributeValue()
}

/** The picture of the map a snapshot gives. */
class ImageData(val bitmap: android.graphics.Bitmap?)

/** An icon the app hands the map. */
class Image internal constructor(val bitmap: android.graphics.Bitmap)

fun imageFromBitmap(context: ru.dgis.sdk.Context, bitmap: android.graphics.Bitmap): Image = Image(bitmap)

interface ImageLoader
interface ModelDataLoader

enum class RotationCenter { CENTER, EVENT }
enum class ScalingCenter { CENTER, EVENT }

/** How a map object moves to its new geometry. */
data class AnimationSettings(val animated: Boolean = false)

/** How the camera follows the user's position. */
data class CameraBehaviour(val position: FollowPosition? = null)

/** Moves the camera after a followed value; the map's native part drives it. */
interface FollowController

/** A camera point: where it looks and how it is turned. */
data class CameraPositionPoint(val point: GeoPoint, val tilt: Tilt = Tilt(0f), val bearing: Bearing = Bearing(0.0))

/** Feeds the map the events of a gesture. */
interface MapEventSender {
    fun sendEvent(event: Event)
}

/** Turns touches into map events. */
interface MapGestureRecognitionEngine : AutoCloseable {
    fun setMapEventSender(mapEventSender: MapEventSender)
    fun processMotionEvent(event: android.view.MotionEvent): Boolean
    fun onDevicePpiChanged(devicePpi: DevicePpi)
    fun resetRecognitionState()
}

/** The padding a map control covers: its place inside the map view. */
fun getPadding(control: android.view.View, mapView: MapView): Padding =
    Padding(control.left, control.top, mapView.width - control.right, mapView.height - control.bottom)
