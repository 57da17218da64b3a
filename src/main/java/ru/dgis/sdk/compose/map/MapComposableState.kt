/*
 * Holds a composable map's settings and callbacks, and forwards each change to the attached map
 * view wrapper when there is one. Each setting is a private MutableStateFlow exposed read-only.
 * Its setter writes the flow first and then, if internalState is non-null, pushes the value to the
 * wrapper. Values set before a wrapper is attached therefore stay in the flows. The Map is
 * published once through setMap, and gestureManager and takeSnapshot return null until a wrapper
 * is attached.
 */
package ru.dgis.sdk.compose.map

import android.view.Gravity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.dgis.sdk.Future
import ru.dgis.sdk.compose.map.internal.MapViewWrapper
import ru.dgis.sdk.map.Alignment
import ru.dgis.sdk.map.Fps
import ru.dgis.sdk.map.GestureManager
import ru.dgis.sdk.map.ImageData
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.MapOptions
import ru.dgis.sdk.map.MapTheme
import ru.dgis.sdk.map.RenderedObjectInfo
import ru.dgis.sdk.map.TouchEventsObserver

class MapComposableState internal constructor(
    internal val mapOptions: MapOptions,
) {
    /**
     * Null until setMap runs; setMap accepts only one assignment.
     */
    private val _map: MutableStateFlow<Map?> = MutableStateFlow(null)
    public val map: StateFlow<Map?> = _map.asStateFlow()

    private val _theme: MutableStateFlow<MapTheme> = MutableStateFlow(MapTheme.defaultTheme)
    public val theme: StateFlow<MapTheme> = _theme.asStateFlow()
    public fun setTheme(value: MapTheme) {
        _theme.value = value
        // The ?. call skips the wrapper while internalState is null, but the new theme is still
        // kept in _theme.
        internalState?.updateTheme(value)
    }
    private val _copyrightMargins: MutableStateFlow<CopyrightMargins> =
        MutableStateFlow(MapComposableDefaults.copyrightMargins)
    public val copyrightMargins: StateFlow<CopyrightMargins> = _copyrightMargins.asStateFlow()
    public fun setCopyrightMargins(value: CopyrightMargins) {
        _copyrightMargins.value = value
        internalState?.updateCopyrightMargins(value)
    }

    private val _copyrightGravity: MutableStateFlow<Int> =
        MutableStateFlow(Gravity.BOTTOM or Gravity.END)
    public val copyrightGravity: StateFlow<Int> = _copyrightGravity.asStateFlow()
    public fun setCopyrightGravity(value: Int) {
        _copyrightGravity.value = value
        internalState?.updateCopyrightGravity(value)
    }

    private val _showApiVersionInCopyright: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val showApiVersionInCopyright: StateFlow<Boolean> = _showApiVersionInCopyright.asStateFlow()
    public fun setShowApiVersionInCopyright(value: Boolean) {
        _showApiVersionInCopyright.value = value
        internalState?.updateShowApiVersionInCopyrightView(value)
    }

    /**
     * null means no cap is stored here, and it is passed to the wrapper unchanged.
     */
    private val _maxFps: MutableStateFlow<Fps?> = MutableStateFlow(null)
    public val maxFps: StateFlow<Fps?> = _maxFps.asStateFlow()
    public fun setMaxFps(value: Fps?) {
        _maxFps.value = value
        internalState?.updateMaxFps(value)
    }

    private val _powerSavingMaxFps: MutableStateFlow<Fps?> = MutableStateFlow(null)
    public val powerSavingMaxFps: StateFlow<Fps?> = _powerSavingMaxFps.asStateFlow()
    public fun setPowerSavingMaxFps(value: Fps?) {
        _powerSavingMaxFps.value = value
        internalState?.updatePowerSavingMaxFps(value)
    }

    public fun gestureManager(): GestureManager? = internalState?.gestureManager()

    /**
     * Returns null when no wrapper is attached, so callers must handle a missing Future as well as
     * its later result.
     */
    public fun takeSnapshot(alignment: Alignment = Alignment.BOTTOM_RIGHT): Future<ImageData>? {
        return internalState?.takeSnapshot(alignment)
    }

    /**
     * Assigned within the module; every setter and query in this class checks it for null before
     * use.
     */
    internal var internalState: MapViewWrapper? = null

    /**
     * Callbacks are plain properties with custom setters rather than flows; each setter stores the
     * value and forwards it, null included, to the wrapper.
     */
    public var fpsCounterCallback: ((Fps) -> Unit)? = null
        set(value) {
            field = value
            internalState?.updateFpsCounterCallback(value)
        }
    public var objectTappedCallback:((RenderedObjectInfo) -> Unit)? = null
        set(value) {
            field = value
            internalState?.updateObjectTappedCallback(value)
        }
    public var objectLongTouchCallback:((RenderedObjectInfo) -> Unit)? = null
        set(value) {
            field = value
            internalState?.updateObjectLongTouchCallback(value)
        }
    public var touchEventsObserver: TouchEventsObserver? = null
        set(value) {
            field = value
            internalState?.updateTouchEventsObserver(value)
        }

    internal fun setMap(map: Map) {
        // check throws IllegalStateException on a second call, so only one map can ever be bound
        // to this state.
        check(_map.value == null)
        _map.value = map
    }
    /**
     * Unlike the other setters, a null opener is stored but not forwarded, and the wrapper is
     * updated before the field is written.
     */
    internal var copyrightUriOpener: ((String) -> Unit)? = null
        set(value){
            if (value != null) {
                internalState?.updateCopyrightUriOpener(value)
            }
            field = value
        }
    /**
     * Public entry to the internal property; the opener is non-null, so it always reaches an
     * attached wrapper.
     */
    public fun setCopyrightUriOpener(opener: (String) -> Unit){
        copyrightUriOpener = opener
    }

}
