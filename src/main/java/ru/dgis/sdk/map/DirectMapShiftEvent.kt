package ru.dgis.sdk.map

import ru.dgis.sdk.Duration

/** Событие перемещения карты для DirectMapControl */
public class DirectMapShiftEvent(nativePtr: Long) : InputEvent(nativePtr) {
    /**
     * All three arguments are required. There is no optional center here, unlike the rotation and
     * scaling events.
     */
    public constructor(
        screenShift: ScreenShift,
        shiftedPoint: ScreenPoint,
        timestamp: Duration,
    ) : this(_constructor(screenShift, shiftedPoint, timestamp))

    /** Вектор перемещения карты для DirectMapControl в экранных координатах */
    public val screenShift: ScreenShift
        get() = _screenShift()

    /** Смещаемая экранная точка на карте для DirectMapControl */
    public val shiftedPoint: ScreenPoint
        get() = _shiftedPoint()

    /**
     * Both values are read back from the native object on every access.
     */
    private external fun _screenShift(): ScreenShift

    private external fun _shiftedPoint(): ScreenPoint

    companion object {
        @JvmStatic
        private external fun _constructor(
            screenShift: ScreenShift,
            shiftedPoint: ScreenPoint,
            timestamp: Duration,
        ): Long
    }
}
