package com.beldevia.strana_android.fcm

import Az.M_2
import Az.b0_2
import Az.g_2
import app.state3.DataSource
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class PushNotificationReceiver : BroadcastReceiver(), NA.a_2 {

    // Scoped components resolve from their own scope, others from the root scope
    private val handler: DataSource by lazy(aB.b_2.a.b()) {
        val component: NA.a_2 = this
        val scope = if (component is NA.b_2) component.j() else component.o().g().d()
        scope.g<DataSource>(DataSource::class, null, null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        g_2.d(
            M_2.a(b0_2.b())
        ) {
            // The intent is never read, so every broadcast delivered here triggers the same
            // connect call.
            handler.connect()
        }
    }
}
