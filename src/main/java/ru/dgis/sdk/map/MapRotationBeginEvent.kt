package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

/**
 * Event carrying a map rotation direction. The constructor creates the native event for a given
 * direction, and direction reads that value back from native code on each access.
 */
class MapRotationBeginEvent(nativePtr: Long) : Event(nativePtr) {

    val direction: MapRotationDirection
        get() = _direction()

    constructor(inDirection: MapRotationDirection) : this(
        _constructor(inDirection)
    ) {
    }

    private external fun _direction(): MapRotationDirection

    companion object {
        @JvmStatic private external fun _constructor(inDirection: MapRotationDirection): Long
    }
}
