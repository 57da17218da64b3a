/*
 * Event wrapper whose no-argument constructor gets its native handle from a native call.
 */
package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

class MapShiftEndEvent(nativePtr: Long) : Event(nativePtr) {
    constructor() : this(_constructor())

    companion object {
        @JvmStatic
        private external fun _constructor(): Long
    }
}
