package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

/**
 * Event for the end of a map rotation, created natively with no parameters.
 */
class MapRotationEndEvent(nativePtr: Long) : Event(nativePtr) {
    constructor() : this(_constructor()) {
    }

    companion object {
        @JvmStatic private external fun _constructor(): Long
    }
}
