/*
 * Wraps a native input-end event; the public constructor hands the timestamp to native
 * _constructor and wraps the returned pointer.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.Duration

/** Событие окончания ввода в DirectMapControl */
public class DirectMapControlEndEvent(nativePtr: Long) : InputEvent(nativePtr) {
    public constructor(
        timestamp: Duration,
    ) : this(_constructor(timestamp))

    companion object {
        @JvmStatic
        private external fun _constructor(
            timestamp: Duration,
        ): Long
    }
}
