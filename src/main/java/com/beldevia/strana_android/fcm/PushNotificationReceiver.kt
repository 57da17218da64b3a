/*
 * Answers each broadcast by launching a coroutine on the IO dispatcher that calls connect on a
 * DataSource. The DataSource comes from Koin on first use, and because this class is not a
 * KoinScopeComponent it resolves from the root scope.
 */
@file:OptIn(KoinInternalApi::class)
package com.beldevia.strana_android.fcm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state3.DataSource
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import org.koin.core.annotation.KoinInternalApi

internal class PushNotificationReceiver : BroadcastReceiver(), KoinComponent {

    // Scoped components resolve from their own scope, others from the root scope
    private val handler: DataSource by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get<DataSource>()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A new scope is made per broadcast and tied to no lifecycle; onReceive returns at once
        // and connect runs after it.
        CoroutineScope(Dispatchers.IO).launch {
            handler.connect()
        }
    }
}
