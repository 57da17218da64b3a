/*
 * Configures map creation through a fluent builder. The no-argument constructor obtains a fresh
 * native pointer from _constructor. Each setter mutates that native builder and returns a
 * MapBuilder, so settings can be chained. createMap(context) then produces the map asynchronously
 * as a Future that may resolve to null.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.Context
import ru.dgis.sdk.File
import ru.dgis.sdk.Future
import ru.dgis.sdk.NativeObject
import ru.dgis.sdk.ScreenSize

class MapBuilder(nativePtr: Long) : NativeObject(nativePtr) {
    constructor() : this(_constructor())

    companion object {
        @JvmStatic private external fun _constructor(): Long
    }

    /**
     * Setter results are MapBuilder values, so a chain like
     * builder.setSize(size).setStyle(style).createMap(context) keeps working on one builder.
     */
    external fun addSource(source: Source): MapBuilder
    external fun createMap(context: Context): Future<Map?>
    external fun setAttribute(name: String, value: AttributeValue): MapBuilder
    external fun setAttributes(values: kotlin.collections.Map<String, AttributeValue>): MapBuilder
    external fun setBackgroundColor(color: Color): MapBuilder
    external fun setBehaviour(behaviour: CameraBehaviour): MapBuilder
    external fun setDevicePpi(devicePpi: DevicePpi, deviceDensity: DeviceDensity): MapBuilder
    external fun setFollowController(followController: FollowController?): MapBuilder
    external fun setFontIconSizeMultiplier(fontIconSizeMultiplier: Float): MapBuilder
    external fun setSystemFontIconSizeMultiplier(fontIconSizeMultiplier: Float): MapBuilder
    external fun setGraphicsPreset(graphicPreset: GraphicsPreset?): MapBuilder
    external fun setPosition(position: CameraPosition): MapBuilder
    external fun setPositionPoint(positionPoint: CameraPositionPoint): MapBuilder
    external fun setSize(size: ScreenSize): MapBuilder
    /**
     * One setStyle overload takes a Context and a nullable File, the other a nullable Style
     * object.
     */
    external fun setStyle(context: Context, file: File?): MapBuilder
    external fun setStyle(style: Style?): MapBuilder
    external fun setVisibilityState(state: MapVisibilityState): MapBuilder
    external fun setZoomRestrictions(zoomRestrictions: CameraZoomRestrictions): MapBuilder
}
