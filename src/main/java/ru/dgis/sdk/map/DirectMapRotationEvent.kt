/*
 * Wraps a native rotation event: the public constructor sends bearing delta, timestamp and
 * optional center to native _constructor, and each property read calls a native getter.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.Duration
import ru.dgis.sdk.coordinates.Bearing

/** Событие поворота карты для DirectMapControl */
public class DirectMapRotationEvent(nativePtr: Long) : InputEvent(nativePtr) {
    /**
     * Omitting rotationCenter sends null to native code.
     */
    public constructor(
        bearingDelta: Bearing,
        timestamp: Duration,
        rotationCenter: ScreenPoint? = null,
    ) : this(_constructor(bearingDelta, timestamp, rotationCenter))

    /** Изменение азимута карты для DirectMapControl */
    public val bearingDelta: Bearing
        get() = _bearingDelta()

    /** Центр вращения карты для DirectMapControl в экранных координатах */
    public val rotationCenter: ScreenPoint?
        get() = _rotationCenter()

    private external fun _bearingDelta(): Bearing

    private external fun _rotationCenter(): ScreenPoint?

    companion object {
        // Returns the pointer that the primary constructor wraps; the timestamp is passed here but
        // has no getter in this class.
        @JvmStatic
        private external fun _constructor(
            bearingDelta: Bearing,
            timestamp: Duration,
            rotationCenter: ScreenPoint?,
        ): Long
    }
}
