package ru.dgis.sdk.map

import ru.dgis.sdk.NativeObject

/**
 * Base class for native-backed map objects. userData reads and writes an arbitrary value through
 * native calls on every access and keeps no Kotlin-side field.
 */
open class MapObject(nativePtr: Long) : NativeObject(nativePtr) {
    var userData: kotlin.Any?
        get() = _userData()
        set(value) {
            _setUserData(value)
        }

    companion object {
    }

    private external fun _userData(): kotlin.Any?

    private external fun _setUserData(userData: kotlin.Any?)
}
