/*
 * Native-backed control over a map's drawing surface: destroy it directly or through a Boolean
 * Future, resize it, toggle activity, or use an offscreen surface. A native factory builds one
 * from a Map.
 */
package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

import ru.dgis.sdk.Future
import ru.dgis.sdk.NativeObject
import ru.dgis.sdk.ScreenSize

open class MapSurfaceProviderBase(nativePtr: Long) : NativeObject(nativePtr) {
    external fun destroySurface()

    external fun destroySurfaceAsync(): Future<Boolean>

    external fun id(): Long

    external fun resizeSurface(size: ScreenSize)

    external fun setActive(active: Boolean)

    external fun setOffscreenSurface(size: ScreenSize)

    companion object {
        @JvmStatic
        external fun create(map: Map): MapSurfaceProviderBase
    }
}
