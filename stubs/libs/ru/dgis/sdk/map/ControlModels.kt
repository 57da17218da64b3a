// Stand-in for the map controls' models of the map SDK `ru.dgis.sdk.map` (a renamed 2GIS Mobile SDK), which
// no file of the tree holds. Each keeps its state in a channel; with no renderer nothing else changes it.
package ru.dgis.sdk.map

import ru.dgis.sdk.LevelId
import ru.dgis.sdk.MutableStatefulChannelImpl
import ru.dgis.sdk.StatefulChannel
import ru.dgis.sdk.coordinates.Bearing

class CompassControlModel(private val map: Map) {
    val bearingChannel: StatefulChannel<Bearing> = MutableStatefulChannelImpl(Bearing(0.0))

    fun onClicked() {}
}

class MyLocationControlModel(private val map: Map) {
    private val enabled = MutableStatefulChannelImpl(false)
    val followStateChannel: StatefulChannel<CameraFollowState> = MutableStatefulChannelImpl(CameraFollowState.OFF)

    fun isEnabledChannel(): StatefulChannel<Boolean> = enabled

    fun onClicked() {}
}

class ZoomControlModel(private val map: Map) {
    private val enabled = ZoomControlButton.entries.associateWith { MutableStatefulChannelImpl(true) }

    fun isEnabled(button: ZoomControlButton): StatefulChannel<Boolean> = enabled.getValue(button)

    fun setPressed(button: ZoomControlButton, pressed: Boolean) {}
}

class IndoorControlModel(private val map: Map) {
    private val activeLevel = MutableStatefulChannelImpl<Long?>(null)
    private var markedLevels: Set<LevelId> = emptySet()

    val levelNamesChannel: StatefulChannel<List<String>> = MutableStatefulChannelImpl(emptyList())
    val activeLevelIndexChannel: StatefulChannel<Long?> get() = activeLevel

    var activeLevelIndex: Long?
        get() = activeLevel.value
        set(value) { activeLevel.value = value }

    fun setMarkedLevels(levels: Set<LevelId>) { markedLevels = levels }

    fun isLevelMarked(index: Int): Boolean = markedLevels.any { it.value == index.toLong() }
}
