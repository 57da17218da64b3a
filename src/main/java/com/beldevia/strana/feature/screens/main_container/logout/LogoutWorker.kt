/*
 * Background WorkManager job that signs the user out. It calls signOut on an AuthApi, then logout
 * on an AuthRepository, both taken from Koin, and then reports success.
 */
package com.beldevia.strana.feature.screens.main_container.logout

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import auth.AuthRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.auth3.AuthApi

class LogoutWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val logoutService: AuthRepository by inject()
    private val sessionStore: AuthApi by inject()

    /**
     * Nothing is caught here, so an exception from signOut leaves doWork before logout is reached.
     */
    override suspend fun doWork(): Result {
        sessionStore.signOut()
        logoutService.logout()
        return Result.success()
    }
}
