// Stand-in for the map view of the map SDK `ru.dgis.sdk.map` (a renamed 2GIS Mobile SDK), which no file of
// the tree holds. The SDK's renderer is native and not here: the view draws nothing but its loading
// background, and no map becomes ready, so the callbacks queued by getMapAsync wait and never run. It keeps
// the settings and callbacks the app gives it.
package ru.dgis.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.dgis.sdk.ErrorFuture
import ru.dgis.sdk.Future
import ru.dgis.sdk.MutableStatefulChannelImpl
import ru.dgis.sdk.NativeException
import ru.dgis.sdk.StatefulChannel

open class MapView : FrameLayout {
    private val pendingMapCallbacks = ArrayList<(Map) -> Unit>()
    private val objectTappedCallbacks = LinkedHashSet<(RenderedObjectInfo) -> Unit>()
    private val objectLongTouchCallbacks = LinkedHashSet<(RenderedObjectInfo) -> Unit>()
    private var options: MapOptions
    private var touchEventsObserver: TouchEventsObserver? = null
    private var uriOpener: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, MapOptions())

    constructor(context: Context, options: MapOptions) : super(context) {
        this.options = options
        setBackgroundColor((options.mapTheme ?: MapTheme.defaultTheme).loadingBackground.argb)
    }

    constructor(context: Context, map: Map) : this(context, MapOptions())

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        options = MapOptions.fromAttributes(context, attrs)
    }

    /** No gestures without a map. */
    val gestureManager: GestureManager? get() = null

    val fpsChannel: StatefulChannel<Fps> = MutableStatefulChannelImpl(Fps(0))

    var theme: MapTheme
        get() = options.mapTheme ?: MapTheme.defaultTheme
        set(value) {
            options.setTheme(value)
            setBackgroundColor(value.loadingBackground.argb)
        }

    /** The callback runs when the map is ready, which needs the native renderer: here it waits. */
    fun getMapAsync(callback: (Map) -> Unit) {
        pendingMapCallbacks.add(callback)
    }

    fun addObjectTappedCallback(callback: (RenderedObjectInfo) -> Unit) { objectTappedCallbacks.add(callback) }
    fun removeObjectTappedCallback(callback: (RenderedObjectInfo) -> Unit) { objectTappedCallbacks.remove(callback) }
    fun addObjectLongTouchCallback(callback: (RenderedObjectInfo) -> Unit) { objectLongTouchCallbacks.add(callback) }
    fun removeLongTouchCallback(callback: (RenderedObjectInfo) -> Unit) { objectLongTouchCallbacks.remove(callback) }

    fun setTouchEventsObserver(observer: TouchEventsObserver?) { touchEventsObserver = observer }
    fun setUriOpener(opener: (String) -> Unit) { uriOpener = opener }

    fun setMaxFps(fps: Fps?) { options.maxFps = fps }
    fun setPowerSavingMaxFps(fps: Fps?) { options.powerSavingMaxFps = fps }

    /** The copyright label is drawn by the renderer; nothing to place here. */
    fun setCopyrightGravity(gravity: Int) {}
    fun setCopyrightMargins(left: Int, top: Int, right: Int, bottom: Int) {}
    fun setShowApiVersionInCopyrightView(show: Boolean) {}

    fun takeSnapshot(copyrightPosition: Alignment): Future<ImageData> =
        ErrorFuture(NativeException("The map renderer is not available"))
}

/** The map view a control sits in: its nearest MapView parent. */
fun findMapView(view: View): MapView? {
    var parent = view.parent
    while (parent is ViewGroup) {
        if (parent is MapView) return parent
        parent = parent.parent
    }
    return null
}

/** Turns the map's gestures on and off. */
interface GestureManager {
    fun enableGesture(gesture: Gesture)
    fun disableGesture(gesture: Gesture)
}
