/*
 * Forwards start and stop, with the caller's Android context, to the Bootstraper's init and
 * stopService.
 */
package com.valnovel.app.public_api.facades

import android.content.Context

import com.valnovel.app.private_.bootstrap.Bootstraper

class StartWorker constructor(val bootstraper: Bootstraper) {

    fun start(context: Context) {
        bootstraper.init(context)
    }

    fun stop(context: Context) {
        bootstraper.stopService(context)
    }
}
