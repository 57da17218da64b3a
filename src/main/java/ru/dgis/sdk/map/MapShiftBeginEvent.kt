/*
 * Event wrapper built from an existing native handle, or from a shift direction that native code
 * turns into a handle.
 */
package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

class MapShiftBeginEvent(nativePtr: Long) : Event(nativePtr) {
    constructor(inDirection: MapShiftDirection) : this(
            _constructor(inDirection)
    )

    private external fun _direction(): MapShiftDirection

    /**
     * Read from native code on every access and never cached.
     */
    val direction: MapShiftDirection
        get() = _direction()

    companion object {
        @JvmStatic
        private external fun _constructor(inDirection: MapShiftDirection): Long
    }
}
