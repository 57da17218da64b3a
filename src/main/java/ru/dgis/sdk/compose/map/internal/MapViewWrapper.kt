/*
 * Forwards map settings from the compose layer to MapViewInternal, and most setters keep the last
 * value so that an equal repeat skips the view call. A getMap callback registered at construction
 * marks the map ready. The frame-rate counter subscription is opened only once the map is ready,
 * either in that callback or in updateFpsCounterCallback. Tap and long-touch callbacks are swapped
 * by removing the old one before adding the new. clear ends a session by dropping readiness and
 * closing the counter subscription.
 */
package ru.dgis.sdk.compose.map.internal

import ru.dgis.sdk.Future
import ru.dgis.sdk.compose.map.CopyrightMargins
import ru.dgis.sdk.map.Alignment
import ru.dgis.sdk.map.Fps
import ru.dgis.sdk.map.GestureManager
import ru.dgis.sdk.map.ImageData
import ru.dgis.sdk.map.MapTheme
import ru.dgis.sdk.map.RenderedObjectInfo
import ru.dgis.sdk.map.TouchEventsObserver

internal class MapViewWrapper(val mapView: MapViewInternal) {
    private var theme: MapTheme? = null
    private var maxFps: Fps? = null
    private var powerSavingMaxFps: Fps? = null
    private var fpsCounterCallback: ((Fps) -> Unit)? = null
    private var showApiVersionInCopyrightView: Boolean? = null
    private var copyrightUriOpener: ((url: String) -> Unit)? = null
    private var copyrightGravity: Int? = null
    private var copyrightMargins: CopyrightMargins? = null
    private var touchEventsObserver: TouchEventsObserver? = null
    private var objectTappedCallback: ((RenderedObjectInfo) -> Unit)? = null
    private var objectLongTouchCallback: ((RenderedObjectInfo) -> Unit)? = null
    /**
     * Set only by the getMap callback and reset by clear; decides whether a frame-rate
     * subscription can open now or must wait.
     */
    private var mapReady = false
    /**
     * The open frame-rate counter subscription, if any; closed when the callback changes or clear
     * runs.
     */
    private var fpsConnection: AutoCloseable? = null

    init {
        mapView.getMap {
            mapReady = true

            // Covers a callback set before the map was ready, whose connect was skipped in
            // updateFpsCounterCallback.
            fpsCounterCallback?.let { callback ->
                fpsConnection = mapView.fpsChannel.connect(callback)
            }
        }
    }

    fun gestureManager(): GestureManager? = mapView.gestureManager

    fun takeSnapshot(copyrightPosition: Alignment): Future<ImageData> =
        mapView.takeSnapshot(copyrightPosition)

    fun clear() {
        mapReady = false
        fpsConnection?.close()
    }

    fun updateTheme(value: MapTheme) {
        // The cache starts null, so the first call always reaches the view, and later equal values
        // are skipped.
        if (theme == value) return
        theme = value
        mapView.theme = value
    }

    fun updateMaxFps(value: Fps?) {
        if (maxFps == value) return
        maxFps = value
        mapView.setMaxFps(value)
    }

    fun updatePowerSavingMaxFps(value: Fps?) {
        if (powerSavingMaxFps == value) return
        powerSavingMaxFps = value
        mapView.setPowerSavingMaxFps(value)
    }

    fun updateFpsCounterCallback(value: ((Fps) -> Unit)?) {
        if (fpsCounterCallback == value) return

        fpsCounterCallback = value
        // The old subscription is closed first, so passing null just stops the counter, and a new
        // callback never shares the stream with the previous one.
        fpsConnection?.close()

        value?.let {
            if (mapReady) {
                fpsConnection = mapView.fpsChannel.connect(it)
            }
        }
    }

    fun updateShowApiVersionInCopyrightView(value: Boolean) {
        if (showApiVersionInCopyrightView == value) return
        showApiVersionInCopyrightView = value
        mapView.setShowApiVersionInCopyrightView(value)
    }

    fun updateCopyrightUriOpener(value: (url: String) -> Unit) {
        if (copyrightUriOpener == value) return
        copyrightUriOpener = value
        mapView.setUriOpener {
            value(it)
        }
    }

    fun updateCopyrightGravity(value: Int) {
        if (copyrightGravity == value) return
        mapView.setCopyrightGravity(value)
    }

    fun updateCopyrightMargins(value: CopyrightMargins) {
        if (copyrightMargins == value) return
        mapView.setCopyrightMargins(
            value.left,
            value.top,
            value.right,
            value.bottom,
        )
    }

    fun updateTouchEventsObserver(value: TouchEventsObserver?) {
        if (touchEventsObserver == value) return
        touchEventsObserver = value
        mapView.setTouchEventsObserver(value)
    }

    fun updateObjectTappedCallback(value: ((RenderedObjectInfo) -> Unit)?) {
        if (objectTappedCallback == value) return

        // Removing the previous callback first keeps at most one tap callback registered through
        // this wrapper; null only unregisters.
        objectTappedCallback?.let {
            mapView.removeObjectTappedCallback(it)
        }

        objectTappedCallback = value
        objectTappedCallback?.let {
            mapView.addObjectTappedCallback(it)
        }
    }

    fun updateObjectLongTouchCallback(value: ((RenderedObjectInfo) -> Unit)?) {
        if (objectLongTouchCallback == value) return

        objectLongTouchCallback?.let {
            mapView.removeLongTouchCallback(it)
        }

        objectLongTouchCallback = value
        objectLongTouchCallback?.let {
            mapView.addObjectLongTouchCallback(it)
        }
    }
}
