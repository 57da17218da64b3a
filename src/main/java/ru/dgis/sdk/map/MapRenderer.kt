package ru.dgis.sdk.map

import ru.dgis.sdk.Future
import ru.dgis.sdk.NativeObject
import ru.dgis.sdk.StatefulChannel
import kotlin.jvm.JvmStatic

/**
 * Native-backed renderer for a Map, obtained from create. The frame-rate properties read current
 * values from native code on each access, and fpsChannel delivers fps values as a stateful
 * channel. setMaxFps sets the normal and power-saving limits together. takeSnapshot,
 * waitForLoading and waitForRendering return Futures.
 */
class MapRenderer(nativePtr: Long) : NativeObject(nativePtr) {

    val fps: Fps
        get() = _fps()

    val fpsChannel: StatefulChannel<Fps>
        get() = _fpsChannel()

    val maxFps: Fps
        get() = _maxFps()

    val powerSavingMaxFps: Fps
        get() = _powerSavingMaxFps()

    external fun setMaxFps(maxFps: Fps, powerSavingMaxFps: Fps)

    external fun takeSnapshot(copyrightAlign: Alignment): Future<ImageData>

    external fun waitForLoading(): Future<Boolean>

    external fun waitForRendering(): Future<Boolean>

    private external fun _fps(): Fps

    private external fun _fpsChannel(): StatefulChannel<Fps>

    private external fun _maxFps(): Fps

    private external fun _powerSavingMaxFps(): Fps

    companion object {
        @JvmStatic
        external fun create(map: Map): MapRenderer
    }
}
