package ru.dgis.sdk.map

import ru.dgis.sdk.NativeObject
import kotlin.jvm.JvmStatic

/**
 * Manages SimpleMapObject instances on a map through a native handle. Every method and the
 * isVisible property delegate to native code, and no state is kept in Kotlin. The secondary
 * constructor gets the handle from _constructor for a map and an optional layer id.
 * withGeneralization and withClustering also take a logical pixel size and a zoom range whose
 * minZoom defaults to zero, and the clustering variant also needs a SimpleClusterRenderer.
 * clusteringObjects returns MapObject items for a given camera position.
 */
class MapObjectManager(nativePtr: Long) : NativeObject(nativePtr) {
    var isVisible: Boolean
        get() = _isVisible()
        set(value) {
            _setVisible(value)
        }

    constructor(map: Map, layerId: String? = null) : this(
        _constructor(map, layerId)
    ) {
    }

    external fun addObject(item: SimpleMapObject)

    external fun addObjects(objects: kotlin.collections.List<SimpleMapObject>)

    external fun removeObject(item: SimpleMapObject)

    external fun removeAndAddObjects(
        objectsToRemove: kotlin.collections.List<SimpleMapObject>,
        objectsToAdd: kotlin.collections.List<SimpleMapObject>,
    )

    external fun removeObjects(objects: kotlin.collections.List<SimpleMapObject>)

    external fun removeAll()

    external fun clusteringObjects(position: CameraPosition):
            kotlin.collections.List<MapObject>

    private external fun _isVisible(): Boolean

    private external fun _setVisible(visible: Boolean)

    companion object {
        @JvmStatic
        private external fun _constructor(map: Map, layerId: String?): Long

        @JvmStatic
        external fun withGeneralization(
            map: Map,
            logicalPixel: LogicalPixel,
            maxZoom: Zoom,
            minZoom: Zoom = Zoom(0F),
            layerId: String? = null,
        ): MapObjectManager

        @JvmStatic
        external fun withClustering(
            map: Map,
            logicalPixel: LogicalPixel,
            maxZoom: Zoom,
            clusterRenderer: SimpleClusterRenderer,
            minZoom: Zoom = Zoom(0F),
            layerId: String? = null,
        ): MapObjectManager
    }
}
