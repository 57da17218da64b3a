/*
 * Background WorkManager job that runs one sync through a SyncService taken from Koin. It reports
 * success when the sync returns and failure when anything is thrown.
 */
package com.beldevia.modules.intercom.connection_holder

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import garvoria.SyncService

class IntercomSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val syncService: SyncService by inject()

    override suspend fun doWork(): Result {
        // Every Throwable, not just Exception, ends the run as failure rather than retry, so
        // WorkManager does not retry this attempt.
        try {
            syncService.sync()
        } catch (e: Throwable) {
            Logger2.d(e)
            return Result.failure()
        }
        return Result.success()
    }
}
