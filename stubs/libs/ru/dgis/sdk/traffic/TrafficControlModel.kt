// Stand-in for the traffic control's model of the map SDK `ru.dgis.sdk.traffic` (a renamed 2GIS Mobile
// SDK), which no file of the tree holds: no traffic data without the SDK's servers, so the control stays hidden.
package ru.dgis.sdk.traffic

import ru.dgis.sdk.MutableStatefulChannelImpl
import ru.dgis.sdk.StatefulChannel
import ru.dgis.sdk.map.Map

enum class TrafficControlStatus { HIDDEN, LOADING, DISABLED, ENABLED }

data class TrafficControlState(val status: TrafficControlStatus, val score: Int?)

class TrafficControlModel(private val map: Map) {
    private val state = MutableStatefulChannelImpl(TrafficControlState(TrafficControlStatus.HIDDEN, null))

    val stateChannel: StatefulChannel<TrafficControlState> get() = state

    /** Switches traffic on and off. */
    fun onClicked() {
        val current = state.value
        state.value = when (current.status) {
            TrafficControlStatus.ENABLED -> current.copy(status = TrafficControlStatus.DISABLED)
            TrafficControlStatus.DISABLED -> current.copy(status = TrafficControlStatus.ENABLED)
            else -> current
        }
    }
}
