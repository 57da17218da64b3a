/*
 * Keeps at most one gesture engine bound to the currently attached map. An initializer lambda,
 * chosen by the use-engine methods, builds the engine. It runs on attach and whenever the choice
 * changes. Each run closes the old engine and seeds the new one with the camera's current device
 * PPI. A devicePpiChannel subscription then forwards later PPI changes to whichever engine is
 * current.
 */
package ru.dgis.sdk.map

internal class MapGestureRecognitionManager() {
    private var connection: AutoCloseable? = null
    private var map: Map? = null
    private var gestureRecognitionEngine: MapGestureRecognitionEngineAdapter? = null
    /**
     * The default engine is chosen until useCustomGestureRecognitionEngine replaces this lambda.
     */
    private var gestureRecognitionEngineInitializer: ((map: Map) -> Unit) = makeDefaultEngineInitializer()
    private fun closeEngine() {
        gestureRecognitionEngine?.close()
        gestureRecognitionEngine = null
    }

    private fun initializeGestureRecognitionEngine() {
        // With no map attached, nothing is built; a newly chosen initializer only takes effect on
        // the next attachToMap.
        map?.let { gestureRecognitionEngineInitializer(it) }
    }

    private fun makeCustomEngineInitializer(customGestureRecognitionEngine: MapGestureRecognitionEngine): ((map: Map) -> Unit) {
        return fun(map: Map) {
            // Closing first means the previous engine is never left running alongside the new one.
            closeEngine()

            gestureRecognitionEngine = CustomGestureRecognitionEngineAdapter(
                    MapEventProcessor(map),
                    customGestureRecognitionEngine,
            ).also { gestureRecognitionEngine ->
                map.camera.use { camera ->
                    gestureRecognitionEngine.onDevicePpiChanged(camera.devicePpi)
                }
            }
        }
    }

    private fun makeDefaultEngineInitializer(): ((map: Map) -> Unit) {
        return fun(map: Map) {
            closeEngine()

            gestureRecognitionEngine = DefaultMapGestureRecognitionEngineAdapter(
                    MapGestureRecognizer(map)
            ).also { gestureRecognitionEngine ->
                gestureRecognitionEngine.setTouchEventsObserver(touchEventsObserver)
                map.camera.use { camera ->
                    gestureRecognitionEngine.onDevicePpiChanged(camera.devicePpi)
                }
            }
        }
    }

    fun attachToMap(map: Map) {
        // The map must be stored before initialization, because initializeGestureRecognitionEngine
        // reads it.
        this.map = map
        connection =
                map.camera.use { camera ->
                    camera.devicePpiChannel.connect { getGestureRecognitionEngine()?.onDevicePpiChanged(it) }
                }
        initializeGestureRecognitionEngine()
    }

    fun detachFromMap() {
        map = null
        connection?.close()
        closeEngine()
    }

    var touchEventsObserver: TouchEventsObserver? = null
        set(value) {
            field = value
            // Recognition state is reset before the observer changes.
            gestureRecognitionEngine?.resetRecognitionState()
            gestureRecognitionEngine?.setTouchEventsObserver(value)
        }

    fun getGestureManager(): GestureManager? = gestureRecognitionEngine?.gestureManager()
    fun getGestureRecognitionEngine(): MapGestureRecognitionEngineAdapter? = gestureRecognitionEngine

    fun useCustomGestureRecognitionEngine(customGestureRecognitionEngine: MapGestureRecognitionEngine) {
        gestureRecognitionEngineInitializer = makeCustomEngineInitializer(customGestureRecognitionEngine)
        initializeGestureRecognitionEngine()
    }

    fun useDefaultGestureRecognitionEngine() {
        gestureRecognitionEngineInitializer = makeDefaultEngineInitializer()
        initializeGestureRecognitionEngine()
    }
}
