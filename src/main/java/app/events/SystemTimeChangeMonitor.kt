/*
 * Turns system time, date and time-zone change broadcasts into a flow of Unit events. The receiver
 * forwards each broadcast into a shared flow, and timeChangeFlow wraps it so that each collector's
 * start calls register and its completion calls unregister. A count guarded by lock makes the
 * first start register the receiver and the last completion unregister it. Broadcasts arriving
 * while no collector is active are not kept.
 */
package app.events

import timber.log.Timber

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import androidx.core.content.ContextCompat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Мониторит системные события изменения даты, времени и часового пояса и уведомляет подписчиков.
 */
class SystemTimeChangeMonitor(private val context: Context) {

    /**
     * One slot with DROP_OLDEST lets tryEmit succeed without suspending; a burst of changes
     * reaches a slow collector as one buffered event.
     */
    private val timeChanges: MutableSharedFlow<Unit> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    private val timeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            timeChanges.tryEmit(Unit)
        }
    }

    private val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_TIME_CHANGED)
        addAction(Intent.ACTION_DATE_CHANGED)
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
    }

    private val lock = Any()
    private var registrationCount = 0

    /**
     * Публичный поток событий об изменении системного времени.
     *
     * При первой подписке регистрируется [BroadcastReceiver],
     * при завершении последней подписки – отключается.
     */
    fun timeChangeFlow(): Flow<Unit> =
        timeChanges.onStart { register() }
            .onCompletion { unregister() }

    private fun register() {
        synchronized(lock) {
            // Counting before the check means a second collector raises the count from 1 to 2 and
            // skips registration.
            registrationCount++
            if (registrationCount > 1) return

            try {
                ContextCompat.registerReceiver(
                    context,
                    timeChangeReceiver,
                    intentFilter,
                    4
                )
                Timber.d("System time change receiver registered")
            } catch (t: Throwable) {
                Timber.e(t, "Failed to register system time change receiver")
                // Resetting to 0 lets the next collector to start retry registration.
                registrationCount = 0
            }
        }
    }

    private fun unregister() {
        synchronized(lock) {
            if (registrationCount == 0) return

            registrationCount--
            if (registrationCount > 0) return

            try {
                context.unregisterReceiver(timeChangeReceiver)
                Timber.d("System time change receiver unregistered")
            } catch (t: Throwable) {
                Timber.e(t, "Failed to unregister system time change receiver")
            }
        }
    }

    private companion object {
    }
}
