/*
 * Hosts the map on an Android SurfaceView that registers itself as its holder's callback, records
 * the current Surface and passes surface changes to whichever MapSurfaceProvider is attached.
 * Attaching and surface arrival may come in either order. Whichever comes second calls setSurface:
 * attachToMap hands over a Surface that is already known, and surfaceChanged hands a new one to a
 * provider that is already attached. Touches go to the attached gesture recognition engine.
 */
package ru.dgis.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import ru.dgis.sdk.ScreenSize

class MapSurfaceView(context: Context) : SurfaceView(context), MapViewImpl, SurfaceHolder.Callback {
    private var surface: Surface? = null
    private var surfaceProvider: MapSurfaceProvider? = null
    private var gestureRecognitionManager: MapGestureRecognitionManager? = null

    init {
        holder.addCallback(this)
    }

    override fun attachToMap(surfaceProvider: MapSurfaceProvider,
                             mapGestureRecognitionManager: MapGestureRecognitionManager) {
        this.surfaceProvider = surfaceProvider
        this.gestureRecognitionManager = mapGestureRecognitionManager

        surface?.let {
            surfaceProvider.setSurface(it, ScreenSize(width, height))
        }
    }

    override fun detachFromMap() {
        surfaceProvider?.destroySurfaceAsync()
        surfaceProvider = null
        gestureRecognitionManager = null
    }

    override fun getView(): View = this

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns false, so the touch is not consumed, while no manager is attached or it has no
        // engine.
        return gestureRecognitionManager?.gestureRecognitionEngine?.processMotionEvent(event) ?: false
    }

    override fun surfaceChanged(holder: SurfaceHolder,
                                format: Int,
                                width: Int,
                                height: Int) {
        // The same Surface has only changed size, so it is resized in place instead of being
        // replaced.
        if (surface == holder.surface) {
            surfaceProvider?.resizeSurface(ScreenSize(width, height))
        } else {
            // A new surface replaces the old one: drop the old one before handing over the new one.
            if (surface != null) {
                surfaceProvider?.destroySurface()
            }
            val newSurface = holder.surface
            surface = newSurface
            surfaceProvider?.setSurface(newSurface, ScreenSize(width, height))
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {

    }

    /**
     * Clearing surface first makes the next surfaceChanged treat its Surface as new, so it calls
     * setSurface and does not destroy again.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        surfaceProvider?.destroySurface()
    }
}
