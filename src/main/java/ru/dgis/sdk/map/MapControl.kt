/*
 * Provides a base FrameLayout for overlay controls that must sit inside a MapView. When attached,
 * it asks that MapView for its map asynchronously and hands the map to attachToMap. When detached,
 * it calls detachFromMap with the same map and clears the field.
 */
package ru.dgis.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class MapControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    private var map: Map? = null

    protected abstract fun attachToMap(map: Map)
    protected abstract fun detachFromMap(map: Map)

    override fun onAttachedToWindow() {
        if (isInEditMode) {
            super.onAttachedToWindow()
            return
        }

        val mapView = findMapView(this)
        // The exception is thrown before super.onAttachedToWindow runs.
        if (mapView == null) {
            throw RuntimeException("MapControl should be placed inside MapView")
        }

        super.onAttachedToWindow()

        mapView.getMapAsync {
            // The map arrives in a callback that may fire after the view has already been
            // detached. This check prevents attaching a control that is no longer on screen.
            if (isAttachedToWindow) {
                map = it
                attachToMap(map!!)
            }
        }
    }

    override fun onDetachedFromWindow() {
        map?.let { detachFromMap(it) }
        map = null
        super.onDetachedFromWindow()
    }
}
