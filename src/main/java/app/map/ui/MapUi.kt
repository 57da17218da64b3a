/*
 * Shows a dgis SDK map inside Compose with the given markers, optional clustering and camera
 * reporting. MapUi forwards to BaseMapUi, which builds a lookup from SDK Marker to MapMarker plus
 * a combined point geometry and passes them to an AndroidView. The factory creates the MapView.
 * Once the SDK delivers the Map asynchronously, onMapReady stores the Map, the object manager and
 * the camera subscription in remembered states. Each update replaces the tap callback, applies the
 * camera setting and replaces every object in the manager. Until those states are filled, an
 * update only rewires the tap callback.
 */
package app.map.ui

import timber.log.Timber

import app.map.CameraSetting.CalcPositionSetting
import app.map.PointPosition
import app.map.CameraSetting
import app.map.MapMarker
import app.map.applyPositionSetting
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.koin.compose.getKoin
import ru.dgis.sdk.Context
import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.geometry.ComplexGeometry
import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.geometry.PointGeometry
import ru.dgis.sdk.map.Anchor
import ru.dgis.sdk.map.CameraPosition
import ru.dgis.sdk.map.CameraZoomRestrictions
import ru.dgis.sdk.map.Color
import ru.dgis.sdk.map.Gesture
import ru.dgis.sdk.map.LogicalPixel
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.MapObjectManager
import ru.dgis.sdk.map.MapOptions
import ru.dgis.sdk.map.MapTheme
import ru.dgis.sdk.map.MapView
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MarkerOptions
import ru.dgis.sdk.map.RenderedObjectInfo
import ru.dgis.sdk.map.SimpleClusterObject
import ru.dgis.sdk.map.SimpleClusterOptions
import ru.dgis.sdk.map.SimpleClusterRenderer
import ru.dgis.sdk.map.TextStyle
import ru.dgis.sdk.map.Zoom
import ru.dgis.sdk.map.imageFromBitmap
import ui.theme2.AppTheme
import kotlin.math.abs

/**
 * Fills the available space and delegates to BaseMapUi, leaving it interactive and with no
 * empty-tap handler.
 */
@Composable
fun MapUi(
    markers: List<MapMarker>,
    cameraSetting: CameraSetting = CalcPositionSetting,
    onMarkerSelected: (MapMarker) -> Unit = {},
    onCameraChanged: (PointPosition) -> Unit = {},
) {
    Box(modifier = Modifier.fillMaxSize()) {
        BaseMapUi(
            markers = markers,
            cameraSetting = cameraSetting,
            onMarkerTap = onMarkerSelected,
            onCameraChange = onCameraChanged,
        )
    }
}

// Keeps the content transparent while the lifecycle is not resumed.
fun Modifier.hideOnPauseEvent(): Modifier = composed {

    // Starts false, so the content is invisible on first composition until the resume effect has
    // run.
    var isResumed by remember { mutableStateOf(false) }

    LifecycleResumeEffect(Unit) {
        // Runs on every resume. The returned observer sets the flag back to false on pause or
        // disposal.
        isResumed = true

        LifecycleResumeObserver(
            scope = this,
            resumed = { isResumed = it }
        )
    }

    // Hides by alpha rather than by removing the content, so the map view stays in the layout
    // while invisible.
    this.then(Modifier.alpha(if (isResumed) 1f else 0f))
}

@Composable
private fun BaseMapUi(
    markers: List<MapMarker>,
    isInteractive: Boolean = true,
    cameraSetting: CameraSetting = CalcPositionSetting,
    onMarkerTap: (MapMarker) -> Unit = {},
    onEmptyTap: () -> Unit = {},
    onCameraChange: (PointPosition) -> Unit = {},
) {
    // The SDK context resolved from Koin is needed for both marker icons and cluster icons.
    val context = getKoin().get<Context>()
    // Not remembered, so each recomposition builds new Marker objects, and the tap callback looks
    // up exactly these keys.
    val markersState = getMarkersMap(markers, context)
    // Keyed on markers, so a new list yields fresh state holding the point geometry, or null for
    // an empty list.
    val geoPoint = remember(markers) { mutableStateOf(toComplexGeometry(markers)) }

    val mapColor = AppTheme.colors.background.toArgb()
    val clusterColor = AppTheme.colors.primary.toArgb()

    // These three holders are filled by onMapReady and read by updateMapView. They outlive
    // recomposition but not removal from composition.
    val mapState = remember { mutableStateOf<Map?>(null) }
    val objectManagerState = remember { mutableStateOf<MapObjectManager?>(null) }
    val positionSubscriptionState = remember { mutableStateOf<AutoCloseable?>(null) }

    // Closing the camera subscription on dispose stops onCameraChange from firing for a view that
    // has left composition.
    DisposableEffect(Unit) {
        onDispose {
            positionSubscriptionState.value?.close()
            positionSubscriptionState.value = null
        }
    }

    val onResumeHandler = Modifier.fillMaxSize().hideOnPauseEvent()

    // Keyed on every value createMapView captures, including the camera callback, which is bound
    // into the subscription made when the map becomes ready.
    val factory = remember(
        mapColor,
        isInteractive,
        context,
        clusterColor,
        onCameraChange
    ) {
        { ctx: android.content.Context ->
            createMapView(
                mapColor = mapColor,
                isInteractive = isInteractive,
                dGisContext = context,
                clusterColor = clusterColor,
                mapHolder = mapState,
                objectManagerHolder = objectManagerState,
                zoomListenerHolder = positionSubscriptionState,
                onCameraChange = onCameraChange,
                context = ctx
            )
        }
    }

    // New keys produce a new lambda, so markers, tap handling and the camera setting are reapplied
    // to the existing view.
    val update = remember(
        markersState,
        isInteractive,
        onMarkerTap,
        onEmptyTap,
        cameraSetting,
        geoPoint
    ) {
        { view: MapView ->
            updateMapView(
                markersMap = markersState,
                isInteractive = isInteractive,
                onMarkerTap = onMarkerTap,
                onEmptyTap = onEmptyTap,
                mapHolder = mapState,
                cameraSetting = cameraSetting,
                geoPointHolder = geoPoint,
                map = view,
                objectManagerHolder = objectManagerState,
            )
        }
    }

    AndroidView(
        factory = factory,
        modifier = onResumeHandler,
        update = update
    )
}

private fun updateMapView(
    markersMap: kotlin.collections.Map<Marker, MapMarker>,
    isInteractive: Boolean,
    onMarkerTap: (MapMarker) -> Unit,
    onEmptyTap: () -> Unit,
    mapHolder: MutableState<Map?>,
    cameraSetting: CameraSetting,
    geoPointHolder: MutableState<ComplexGeometry?>,
    map: MapView,
    objectManagerHolder: MutableState<MapObjectManager?>,
) {
    // An empty list leaves the tap callback, camera and objects exactly as the last non-empty
    // update left them.
    if (markersMap.isEmpty()) return

    setClickListener(map, isInteractive, markersMap, onMarkerTap, onEmptyTap)

    // Skipped until onMapReady has stored the Map. The geometry is non-null here because a
    // non-empty marker list always yields one.
    mapHolder.value?.apply {
        applyPositionSetting(cameraSetting, this, geoPointHolder.value)
    }
    // Also skipped until the map is ready, because the manager is created in onMapReady.
    objectManagerHolder.value?.apply {
        refreshMarkers(this, markersMap)
    }
}

fun refreshMarkers(
    manager: MapObjectManager,
    markersMap: kotlin.collections.Map<Marker, MapMarker>
) {
    // Clearing first means each call swaps the whole object set for the Marker keys built by
    // getMarkersMap.
    manager.removeAll()
    manager.addObjects(markersMap.keys.toList())
}

private fun setClickListener(
    map: MapView,
    isInteractive: Boolean,
    markersMap: kotlin.collections.Map<Marker, MapMarker>,
    onMarkerTap: (MapMarker) -> Unit,
    onEmptyTap: () -> Unit
) {
    // Captures this update's marker map and flags. With interactivity off, any tap on a rendered
    // object, marker or not, goes to onEmptyTap.
    fun addObjectTappedCallback(objectInfo: RenderedObjectInfo) {
        if (isInteractive) {
            // The inner item is the object that was handed to the manager, so a Marker found here
            // can be looked up in markersMap.
            val item = objectInfo.item.item

            // Null when the tapped item is not one of this update's markers.
            val pickedMarker = markersMap[item]

            // An unknown Marker is only logged. Any other rendered object makes the camera zoom
            // in.
            when (item) {
                is Marker -> {
                    pickedMarker
                        ?.let(onMarkerTap)
                        ?: Timber.w("Marker not found")
                }

                else -> map.zoomWhenMapReady()
            }

        } else {
            onEmptyTap()
        }
    }

    // The view's tag holds the callback added last, so the next update removes exactly that one.
    @Suppress("UNCHECKED_CAST")
    val previous = map.tag as? (RenderedObjectInfo) -> Unit
    previous?.let { map.removeObjectTappedCallback(it) }
    // A single lambda instance is kept so that the same reference can be both added now and
    // removed on the next update.
    val callback: (RenderedObjectInfo) -> Unit = ::addObjectTappedCallback
    map.tag = callback
    map.addObjectTappedCallback(callback)
}

private fun createMapView(
    mapColor: Int,
    isInteractive: Boolean,
    dGisContext: Context,
    clusterColor: Int,
    mapHolder: MutableState<Map?>,
    objectManagerHolder: MutableState<MapObjectManager?>,
    zoomListenerHolder: MutableState<AutoCloseable?>,
    onCameraChange: (PointPosition) -> Unit,
    context: android.content.Context
) = MapView(
    context,
    MapOptions().apply {
        // The "day" theme is tinted with the app's background colour.
        setTheme(MapTheme("day", Color(mapColor)))
    }
).apply {
    // The Map arrives asynchronously. This MapView is passed along so gestures can be set on its
    // gesture manager.
    getMapAsync { map ->
        map.onMapReady(
            isInteractive = isInteractive,
            dGisContext = dGisContext,
            clusterColor = clusterColor,
            mapHolder = mapHolder,
            objectManagerHolder = objectManagerHolder,
            zoomListenerHolder = zoomListenerHolder,
            onCameraChange = onCameraChange,
            mapView = this
        )
    }
}

private fun Map.onMapReady(
    mapView: MapView,
    isInteractive: Boolean,
    dGisContext: Context,
    clusterColor: Int,
    mapHolder: MutableState<Map?>,
    objectManagerHolder: MutableState<MapObjectManager?>,
    zoomListenerHolder: MutableState<AutoCloseable?>,
    onCameraChange: (PointPosition) -> Unit,
) {
    // Zoom is limited to levels 8 through 19. Level 8 is also the value zoomCameraBy checks for.
    camera.zoomRestrictions = CameraZoomRestrictions(
        Zoom(8f),
        Zoom(19f)
    )

    setGesturesEnabled(mapView, isInteractive)
    mapHolder.value = this

    // A non-interactive map gets a null colour and therefore a manager without clustering.
    val manager = createMarkerObjectManager(
        dgisContext = dGisContext,
        map = this,
        clusterColor = if (isInteractive) clusterColor else null
    )

    objectManagerHolder.value = manager

    // Any earlier subscription is closed before being replaced, so a repeated map callback does
    // not leave two listeners.
    zoomListenerHolder.value?.close()

    // Each camera position is logged and forwarded as a PointPosition.
    val zoomSubscription = camera.positionChannel.connect { position ->
        logCameraPosition(position, onCameraChange)
    }

    zoomListenerHolder.value = zoomSubscription
}

private fun setGesturesEnabled(mapView: MapView, isInteractive: Boolean) {
    // The same choice is applied to every Gesture value. When the gesture manager is null, nothing
    // changes.
    Gesture.entries.toTypedArray().forEach { gesture ->
        if (isInteractive) {
            mapView.gestureManager?.enableGesture(gesture)
        } else {
            mapView.gestureManager?.disableGesture(gesture)
        }
    }
}

/**
 * Builds one PointGeometry per marker. An empty list gives null rather than an empty geometry.
 */
fun toComplexGeometry(markers: List<MapMarker>): ComplexGeometry? {
    val geoPoints = markers.map { marker ->
        PointGeometry(
            GeoPoint(marker.latitude, marker.longitude)
        )
    }
    return if (markers.isNotEmpty()) {
        ComplexGeometry(geoPoints)
    } else {
        null
    }
}

@Composable
fun getMarkersMap(
    markers: List<MapMarker>,
    dgisContext: Context
): kotlin.collections.Map<Marker, MapMarker> {
    // Marker text takes the theme's primary colour, the same source as the cluster colour.
    val tintColor = Color(AppTheme.colors.primary.toArgb())

    // Each MapMarker is paired with a newly built SDK Marker anchored at (0.5, 0.75), meaning
    // horizontally centred and three quarters down the icon. When the bitmap fails to render, the
    // icon is null. The mutable map is copied into a read-only one.
    return markers.associateTo(mutableMapOf()) { marker ->
        Marker(
            MarkerOptions(
                position = GeoPointWithElevation(marker.latitude, marker.longitude),
                anchor = Anchor(x = 0.5f, y = 0.75f),
                icon = marker.image.renderBitmap()?.let { imageFromBitmap(dgisContext, it) },
                text = marker.text,
                textStyle = TextStyle(
                    fontSize = LogicalPixel(value = 14f),
                    color = tintColor
                )
            )
        ) to marker
    }.toMap()
}

/**
 * A null colour means no clustering. Otherwise the clustering manager is built with 80 logical
 * pixels and zoom 18, and falls back to a plain manager if withClustering returns null.
 */
fun createMarkerObjectManager(
    dgisContext: Context,
    map: Map,
    clusterColor: Int?
): MapObjectManager {

    return if (clusterColor == null) {
        MapObjectManager(map)
    } else {
        MapObjectManager
            .withClustering(
                map,
                LogicalPixel(value = 80f),
                Zoom(value = 18f),
                object : SimpleClusterRenderer {
                    override fun renderCluster(cluster: SimpleClusterObject): SimpleClusterOptions {
                        // The count feeds createCountIcon and is also stored as userData text. For
                        // example, 5 grouped objects give userData "5".
                        val count = cluster.objectCount
                        val icon = imageFromBitmap(
                            dgisContext,
                            createCountIcon(count, clusterColor)
                        )
                        return SimpleClusterOptions(
                            icon = icon,
                            iconWidth = LogicalPixel(value = 30f),
                            userData = count.toString()
                        )
                    }
                }
            ) ?: MapObjectManager(map = map)
    }
}

private fun logCameraPosition(
    position: CameraPosition,
    onCameraChange: (PointPosition) -> Unit
) {
    // The raw zoom is logged under the "ZOOM" tag on every camera change.
    Timber.tag("ZOOM").d("ZOOM = ${position.zoom.value}")
    onCameraChange(
        PointPosition(
            zoom = position.zoom.value,
            latitude = position.point.latitude.value,
            longitude = position.point.longitude.value
        )
    )
}

/**
 * Goes through getMapAsync so the camera is only touched once a Map is available.
 */
private fun MapView.zoomWhenMapReady(step: Int = 1) {
    getMapAsync { map ->
        zoomCameraBy(
            step = step,
            map = map
        )
    }
}

// Near the minimum zoom the camera jumps by 3 levels instead of the given step.
private fun zoomCameraBy(step: Int, map: Map) {
    val camera = map.camera
    val position = camera.position
    val currentZoom = position.zoom

    // Example: at zoom 8.05 the value is near 8, so the new zoom is 11.05. At zoom 12 with step 1,
    // it becomes 13.
    val newZoom = currentZoom.copy(
        currentZoom.value + if (currentZoom.value.isNear(8f)) 3 else step
    )

    camera.move(
        position.copy(zoom = newZoom)
    )
}

/**
 * Uses a strict comparison with the absolute difference, so 8.05 counts as near 8 but 8.2 does
 * not.
 */
private fun Float.isNear(other: Float, epsilon: Float = 0.1f) =
    abs(this - other) < epsilon
