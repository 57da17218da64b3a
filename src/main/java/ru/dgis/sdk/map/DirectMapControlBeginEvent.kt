/*
 * Wraps a native input-begin event whose no-argument constructor takes its pointer from native
 * _constructor.
 */
package ru.dgis.sdk.map

/** Событие начала ввода в DirectMapControl */
public class DirectMapControlBeginEvent(nativePtr: Long) : Event(nativePtr) {
    public constructor() : this(_constructor())

    companion object {
        @JvmStatic
        private external fun _constructor(): Long
    }
}
