/*
 * Serves as the base for gesture engines held by MapGestureRecognitionManager, with a no-op touch
 * observer and a null gesture manager by default.
 */
package ru.dgis.sdk.map

/**
 * Adapter over [MapGestureRecognitionEngine] used by [MapGestureRecognitionManager].
 */
internal abstract class MapGestureRecognitionEngineAdapter() : MapGestureRecognitionEngine {
    /**
     * Calling this throws.
     */
    override fun setMapEventSender(mapEventSender: MapEventSender) {
        throw RuntimeException("MapGestureRecognitionEngineAdapter.setMapEventSender should never be called")
    }

    open fun gestureManager(): GestureManager? {
        return null
    }

    open fun setTouchEventsObserver(touchEventsObserver: TouchEventsObserver?) {
    }
}
