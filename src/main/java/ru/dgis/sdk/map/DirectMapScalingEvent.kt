package ru.dgis.sdk.map

import ru.dgis.sdk.Duration

/** Событие масштабирования карты для DirectMapControl */
public class DirectMapScalingEvent(nativePtr: Long) : InputEvent(nativePtr) {
    /**
     * zoomDelta is a change relative to the current zoom, not an absolute level. A null
     * scalingCenter is passed through unchanged.
     */
    public constructor(
        zoomDelta: Float,
        timestamp: Duration,
        scalingCenter: ScreenPoint? = null,
    ) : this(_constructor(zoomDelta, timestamp, scalingCenter))

    /** Центр масштабирования карты для DirectMapControl в экранных координатах */
    public val scalingCenter: ScreenPoint?
        get() = _scalingCenter()

    /** Изменение масштаба карты для DirectMapControl */
    public val zoomDelta: Float
        get() = _zoomDelta()

    /**
     * Nullable, mirroring the optional constructor argument.
     */
    private external fun _scalingCenter(): ScreenPoint?

    private external fun _zoomDelta(): Float

    companion object {
        @JvmStatic
        private external fun _constructor(
            zoomDelta: Float,
            timestamp: Duration,
            scalingCenter: ScreenPoint?,
        ): Long
    }
}
