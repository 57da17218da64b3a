package app.logout

import android.content.Context
import com.beldevia.strana.feature.screens.main_container.logout.LogoutWorker
import g3.p_2
import g3.y

class LogoutScheduler(
    context: Context,
) : NA.a_2 {
    private val workManager: y = y.f(context)

    fun enqueueLogout() {
        // Each call builds a new LogoutWorker request and hands it to the workManager.
        val request = p_2.a_2(LogoutWorker::class.java).b()
        workManager.b(request)
    }
}
