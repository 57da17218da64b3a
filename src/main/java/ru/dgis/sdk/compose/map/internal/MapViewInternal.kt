/*
 * Adds a queue of callbacks that wait for the view's Map: getMap only stores a callback, and each
 * attach to a window posts a main-thread request whose result is passed to the queued callbacks.
 */
package ru.dgis.sdk.compose.map.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.MapOptions
import ru.dgis.sdk.map.MapView

internal class MapViewInternal : MapView {
    /**
     * A set, so the same callback instance added twice runs once per flush.
     */
    private val readyMapCallbacks: MutableSet<(Map) -> Unit> = mutableSetOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, options: MapOptions) : super(context, options)

    constructor(context: Context, map: Map) : super(context, map)

    /**
     * Получить объект класса Map и выполнить лямбду после готовности
     *
     * @param callback выполнение обратного вызова после готовности
     */
    fun getMap(callback: (Map) -> Unit) {
        readyMapCallbacks.add(callback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Handler(Looper.getMainLooper()).post {
            getMapAsync { map ->
                for (callback in readyMapCallbacks) {
                    callback(map)
                }
                // Emptying after the loop means each queued callback runs once; ones added later
                // wait for the next attach.
                readyMapCallbacks.clear()
            }
        }
    }
}
