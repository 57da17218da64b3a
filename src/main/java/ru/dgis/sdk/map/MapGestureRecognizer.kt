/*
 * Wraps a native gesture recognizer built for a given Map. Raw touch data goes in through
 * addTouchPoint, processTouchEvent and cancel. Recognized gestures such as tap, long touch and
 * drag begin, move and end come out as channels. Each channel property calls into native code on
 * every read.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.Channel
import ru.dgis.sdk.NativeObject

class MapGestureRecognizer(nativePtr: Long) : NativeObject(nativePtr) {
    companion object {
        @JvmStatic private external fun _constructor(map: Map): Long
    }

    /**
     * Passes the map to the native _constructor and wraps the returned pointer.
     */
    constructor(map: Map) : this(_constructor(map))

    private external fun _dragBegin(): Channel<DragBeginData>
    private external fun _dragEnd(): Channel<Unit>
    private external fun _dragMove(): Channel<ScreenPoint>
    private external fun _gestureManager(): GestureManager
    private external fun _longTouch(): Channel<ScreenPoint>
    private external fun _tap(): Channel<ScreenPoint>

    /**
     * State is passed as a raw Int rather than a typed value.
     */
    external fun addTouchPoint(id: Int, state: Int, x: Float, y: Float)
    external fun processTouchEvent(timestamp: Long): Boolean
    external fun cancel()
    external fun onDevicePpiChanged(devicePpi: DevicePpi)

    val dragBegin: Channel<DragBeginData> get() = _dragBegin()
    val dragEnd: Channel<Unit> get() = _dragEnd()
    val dragMove: Channel<ScreenPoint> get() = _dragMove()
    val gestureManager: GestureManager get() = _gestureManager()
    val longTouch: Channel<ScreenPoint> get() = _longTouch()
    val tap: Channel<ScreenPoint> get() = _tap()
}
