/*
 * Surface provider that adds a native setSurface call and a native lookup of the provider for a
 * given Map.
 */
package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

import ru.dgis.sdk.ScreenSize

class MapSurfaceProvider(nativePtr: Long) : MapSurfaceProviderBase(nativePtr) {
    external fun setSurface(envAndSurface: Any, size: ScreenSize)

    companion object {
        @JvmStatic
        external fun get(map: Map): MapSurfaceProvider
    }
}
