package ru.dgis.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import kotlin.jvm.JvmOverloads

/**
 * A MapControl that keeps the map camera's padding in step with this view. attachToMap registers a
 * global layout listener, saves the camera's current padding and applies the padding that
 * getPadding derives from this view and the enclosing map view. Each layout pass reapplies it, and
 * padding stays unchanged when no map view is found. detachFromMap unregisters the listener,
 * restores the saved padding, clears state and closes the camera.
 */
class MapPaddingControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapControl(context, attrs, defStyle), ViewTreeObserver.OnGlobalLayoutListener {
    private var camera: Camera? = null

    private var prevPadding: Padding? = null

    override fun attachToMap(map: Map) {
        viewTreeObserver.addOnGlobalLayoutListener(this)
        camera = map.camera.also {
            prevPadding = it.padding
            applyPadding(it)
        }
    }

    override fun detachFromMap(map: Map) {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        val camera = this.camera ?: return
        prevPadding?.let {
            camera.padding = it
        }
        this.camera = null
        prevPadding = null
        camera.close()
    }

    override fun onGlobalLayout() {
        camera?.let {
            applyPadding(it)
        }
    }

    private fun applyPadding(camera: Camera) {
        camera.padding = findMapView(this)?.let {
            getPadding(this, mapView = it)
        } ?: return
    }
}
