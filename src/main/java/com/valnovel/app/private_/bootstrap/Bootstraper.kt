/*
 * Starts LockMonitoringService as a foreground service through init and stops it through
 * stopService. Both check the service's own isServiceRunning flag, so a start is skipped while it
 * runs and a stop is sent only while it runs.
 */
package com.valnovel.app.private_.bootstrap

import android.content.Context
import android.content.Intent
import android.util.Log
import com.valnovel.app.private_.LockMonitoringService
import io.sentry.android.core.SentryLogcatAdapter

class Bootstraper {
    private fun startService(context: Context) {
        val intentService = Intent(context.applicationContext, LockMonitoringService::class.java)

        if (!LockMonitoringService.isServiceRunning) {
            try {
                // Any Throwable from the start is logged through Sentry's logcat adapter and
                // swallowed, so init never throws to its caller.
                context.applicationContext.startForegroundService(intentService)
            } catch (ex: Throwable) {
                SentryLogcatAdapter.e("SKApp", "startForegroundService failed", ex)
            }
        }
    }

    fun init(context: Context) {
        Log.i("SKApp", "starting bootstrapper")

        startService(context)
    }

    fun stopService(context: Context) {
        val intentService = Intent(context.applicationContext, LockMonitoringService::class.java)

        if(LockMonitoringService.isServiceRunning) {
            context.stopService(intentService)
        }
    }

}
