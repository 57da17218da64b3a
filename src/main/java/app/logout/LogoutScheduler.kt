/*
 * Queues one-time LogoutWorker jobs through WorkManager. Each enqueueLogout call adds a new
 * request without constraints or a unique name, so repeated calls queue repeated runs.
 */
package app.logout

import android.content.Context
import com.beldevia.strana.feature.screens.main_container.logout.LogoutWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.koin.core.component.KoinComponent

class LogoutScheduler(
    context: Context,
) : KoinComponent {
    private val workManager: WorkManager = WorkManager.getInstance(context)

    fun enqueueLogout() {
        val request = OneTimeWorkRequest.Builder(LogoutWorker::class.java).build()
        workManager.enqueue(request)
    }
}
