package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

/**
 * Event carrying a map scaling direction. The constructor creates the native event for a given
 * direction, and direction reads that value back from native code on each access.
 */
class MapScalingBeginEvent(nativePtr: Long) : Event(nativePtr) {

    val direction: MapScalingDirection
        get() = _direction()

    constructor(inDirection: MapScalingDirection) : this(
        _constructor(inDirection)
    ) {
    }

    private external fun _direction(): MapScalingDirection

    companion object {
        @JvmStatic private external fun _constructor(inDirection: MapScalingDirection): Long
    }
}
