/*
 * Wraps a native tilt event: the public constructor sends the tilt delta and timestamp to native
 * _constructor, and delta is fetched from native code on each access.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.Duration

/** Событие наклона карты для DirectMapControl */
public class DirectMapTiltEvent(nativePtr: Long) : InputEvent(nativePtr) {
    public constructor(
        delta: Float,
        timestamp: Duration,
    ) : this(_constructor(delta, timestamp))

    /** Приращение угла наклона для DirectMapControl */
    public val delta: Float
        get() = _delta()

    private external fun _delta(): Float

    companion object {
        @JvmStatic
        private external fun _constructor(
            delta: Float,
            timestamp: Duration,
        ): Long
    }
}
