/*
 * Wraps a native map object behind a pointer and exposes its state to Kotlin. Each public property
 * and method forwards to an external native function, so every read or write goes into native code
 * and nothing is cached on the Kotlin side. Most values come in pairs: a current-value getter and
 * a StatefulChannel that callers subscribe to for changes. Hit-testing queries return a Future
 * because the result is produced asynchronously.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.Channel
import ru.dgis.sdk.Future
import ru.dgis.sdk.NativeObject
import ru.dgis.sdk.StatefulChannel

/**
 * The constructor is internal, so outside code cannot wrap an arbitrary pointer; instances are
 * obtained from this module, for example through MapBuilder.createMap.
 */
class Map internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    companion object

    /**
     * These private externals are the raw native accessors; the public properties below only
     * delegate to them, so changing a signature here means changing the matching wrapper too.
     */
    private external fun _attributes(): Attributes
    private external fun _camera(): Camera
    private external fun _dataLoadingState(): MapDataLoadingState
    private external fun _dataLoadingStateChannel(): StatefulChannel<MapDataLoadingState>
    private external fun _fontIconSizeMultiplier(): Float
    private external fun _setFontIconSizeMultiplier(multiplier: Float)
    private external fun _fontIconSizeMultiplierChannel(): StatefulChannel<Float>
    private external fun _getSources(): List<Source>
    /**
     * The current preset is nullable while the preset channel is typed non-null, so a null reading
     * is only visible through this getter.
     */
    private external fun _graphicsPreset(): GraphicsPreset?
    private external fun _graphicsPresetChannel(): StatefulChannel<GraphicsPreset>
    private external fun _graphicsPresetHint(): GraphicsPreset
    private external fun _graphicsPresetHintChannel(): StatefulChannel<GraphicsPreset>
    private external fun _hideCopyright(): Boolean
    private external fun _hideCopyrightChannel(): StatefulChannel<Boolean>
    private external fun _id(): MapId
    private external fun _indoorManager(): IndoorManager
    private external fun _mapVisibilityState(): MapVisibilityState
    private external fun _mapVisibilityStateChannel(): StatefulChannel<MapVisibilityState>
    private external fun _interactive(): Boolean
    private external fun _interactiveChannel(): StatefulChannel<Boolean>
    private external fun _setInteractive(interactive: Boolean)
    private external fun _setGraphicsPreset(graphicsPreset: GraphicsPreset?)
    private external fun _setMapVisibilityState(state: MapVisibilityState)
    private external fun _setStyle(style: Style)
    private external fun _style(): Style
    private external fun _styleChannel(): StatefulChannel<Style>
    private external fun _needRedraw(): Channel<Boolean>
    private external fun _productType(): ProductType
    private external fun _productTypeChannel(): StatefulChannel<ProductType>

    /**
     * Attributes and Camera are used with use elsewhere, which closes them, so callers read the
     * property again each time instead of keeping a reference.
     */
    val attributes: Attributes get() = _attributes()
    val camera: Camera get() = _camera()
    val dataLoadingState: MapDataLoadingState get() = _dataLoadingState()
    val dataLoadingStateChannel: StatefulChannel<MapDataLoadingState> get() = _dataLoadingStateChannel()
    val sources: List<Source> get() = _getSources()
    val graphicsPresetChannel: StatefulChannel<GraphicsPreset> get() = _graphicsPresetChannel()
    internal val hideCopyrightChannel: StatefulChannel<Boolean> get() = _hideCopyrightChannel()
    val graphicsPresetHint: GraphicsPreset get() = _graphicsPresetHint()
    val graphicsPresetHintChannel: StatefulChannel<GraphicsPreset> get() = _graphicsPresetHintChannel()
    val id: MapId get() = _id()
    val indoorManager: IndoorManager get() = _indoorManager()

    val mapVisibilityStateChannel: StatefulChannel<MapVisibilityState> get() = _mapVisibilityStateChannel()
    val interactiveChannel: StatefulChannel<Boolean> get() = _interactiveChannel()

    /**
     * Unlike the other observable values, this is a plain Channel, not a StatefulChannel.
     */
    internal val needRedraw: Channel<Boolean> get() = _needRedraw()

    val styleChannel: StatefulChannel<Style> get() = _styleChannel()
    val fontIconSizeMultiplierChannel: StatefulChannel<Float> get() = _fontIconSizeMultiplierChannel()

    var fontIconSizeMultiplier: Float
        get() = _fontIconSizeMultiplier()
        set(value) = _setFontIconSizeMultiplier(value)

    /**
     * The JVM name starts with a dollar sign, so Java code sees this method under that name rather
     * than the Kotlin one; the same applies to takeSnapshot, getMapObject and processEvent.
     */
    @JvmName("\$setSystemFontIconSizeMultiplier")
    external fun setSystemFontIconSizeMultiplier(multiplier: Float)
    external fun resetFontIconSizeMultiplier()

    /**
     * Assigning null is passed straight to the native setter.
     */
    var graphicsPreset: GraphicsPreset?
        get() = _graphicsPreset()
        set(value) = _setGraphicsPreset(value)

    var mapVisibilityState: MapVisibilityState
        get() = _mapVisibilityState()
        set(value) = _setMapVisibilityState(value)

    var interactive: Boolean
        get() = _interactive()
        set(value) = _setInteractive(value)

    external fun addSource(source: Source)
    external fun removeSource(source: Source)

    var style: Style
        get() = _style()
        set(value) = _setStyle(value)

    @JvmName("\$takeSnapshot")
    external fun takeSnapshot(copyrightAlign: Alignment): ImageData
    external fun sublayerAttributes(sublayerName: String): Attributes
    @JvmName("\$getMapObject")
    external fun getMapObject(centerPoint: ScreenPoint, radius: ScreenDistance): Future<RenderedObjectInfo?>
    /**
     * When radius is omitted, Kotlin callers get ScreenDistance(1f); Java callers must pass it
     * explicitly.
     */
    external fun getRenderedObjects(
        centerPoint: ScreenPoint,
        radius: ScreenDistance = ScreenDistance(1f)
    ): Future<List<RenderedObjectInfo>>

    internal val productTypeChannel: StatefulChannel<ProductType> get() = _productTypeChannel()
    internal val productType: ProductType get() = _productType()
    internal val hideCopyright: Boolean get() = _hideCopyright()

    @JvmName("\$processEvent")
    external fun processEvent(event: Event)
}
