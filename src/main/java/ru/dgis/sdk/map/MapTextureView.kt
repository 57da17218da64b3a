/*
 * Hosts the map on an Android TextureView that is its own SurfaceTextureListener. Each available
 * SurfaceTexture is wrapped in a Surface and handed to the attached MapSurfaceProvider, size
 * changes become resizeSurface calls, and touches go to the gesture recognition engine. A Surface
 * that arrived before attaching is handed over by attachToMap. On destruction this view releases
 * the Surface and the SurfaceTexture itself: when a provider is attached, this happens only after
 * its asynchronous destroy reports a result, otherwise at once.
 */
package ru.dgis.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View

import ru.dgis.sdk.ScreenSize

class MapTextureView(context: Context) : TextureView(context), TextureView.SurfaceTextureListener,
        MapViewImpl {
    private var surface: Surface? = null
    private var surfaceProvider: MapSurfaceProvider? = null
    private var gestureRecognitionManager: MapGestureRecognitionManager? = null

    init {
        surfaceTextureListener = this
    }

    override fun attachToMap(surfaceProvider: MapSurfaceProvider,
                             mapGestureRecognitionManager: MapGestureRecognitionManager) {
        this.surfaceProvider = surfaceProvider
        gestureRecognitionManager = mapGestureRecognitionManager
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

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture,
                                           width: Int,
                                           height: Int) {
        // Each available texture gets a fresh Surface wrapper, which this view owns and later
        // releases.
        val newSurface = Surface(surfaceTexture)
        surface = newSurface
        surfaceProvider?.setSurface(newSurface, ScreenSize(width, height))
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        val oldSurface = surface
        surface = null
        val provider = surfaceProvider
        if (provider != null) {
            // Release the surface and its texture only once the provider has let go of them.
            provider.destroySurfaceAsync().onResult {
                oldSurface?.release()
                surfaceTexture.release()
            }
        } else {
            oldSurface?.release()
            surfaceTexture.release()
        }
        // Returning false tells TextureView not to release the texture itself, since this method
        // releases it, either at once or in the callback.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture,
                                             width: Int,
                                             height: Int) {
        surfaceProvider?.resizeSurface(ScreenSize(width, height))
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureRecognitionManager?.gestureRecognitionEngine?.processMotionEvent(event) ?: false
    }
}
