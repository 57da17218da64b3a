/*
 * Decides, on every start of a lifecycle owner after its first, whether to show a PIN barrier
 * activity or to signal barrierState directly. onStop records when an authenticated user left, and
 * onStart runs startBarrierSync, which keeps a single watcher job under a mutex. The watcher
 * checks auth and time spent in the background, may launch PinBarrierActivity, and then waits for
 * a CloseResult event from the shared ViewModelCache. barrierActive and stoppedAtMillis are shared
 * between these coroutines, all on the main dispatcher.
 */
package app.lifecycle2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import app.auth3.AuthApi
import app.resources2.ViewModelCache
import app.security.CloseResult
import com.beldevia.strana_android.screens.security.pin_barrier.PinBarrierActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ui.state.Event

class SecurityLaunchController(
    context: Context,
    securityRepository: AuthApi,
    resultsBuffer: ViewModelCache,
) : DefaultLifecycleObserver {
    private val context = context
    private val securityRepository = securityRepository
    private val resultsBuffer = resultsBuffer
    /**
     * Becomes true when the user is not authenticated, when the PIN screen is skipped, or when it
     * closes with Ignored; false while a watcher is starting and after Dismissed.
     */
    private val barrierState = MutableStateFlow(false)
    /**
     * Only markBarrierActive sets this and resetBarrier clears it; while false, every watcher run
     * opens the PIN screen whatever the elapsed time.
     */
    private var barrierActive = false
    /**
     * Holds the earliest stop of a background spell, because it is written only while null; it is
     * cleared once the PIN screen closes, or by isSessionExpired when under the TTL.
     */
    private var stoppedAtMillis: Long? = null

    private var pinJob: Job? = null

    private val scope = CoroutineScope(Dispatchers.Main)
    private val mutex = Mutex()
    private var isFirstStart = true

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // The first onStart is skipped, so no barrier is shown on a cold launch.
        if (isFirstStart) {
            // Игнорируем первый старт
            isFirstStart = false
            return
        }
        startBarrierSync()
    }

    override fun onStop(owner: LifecycleOwner) {
        // The time is written after an IO round trip, so it lands some time after onStop has
        // returned.
        scope.launch {
            val isAuth = fetchRepositoryState()
            if (isAuth && stoppedAtMillis == null) stoppedAtMillis = System.currentTimeMillis()
        }
        super.onStop(owner)
    }

    /**
     * StateFlow drops repeated equal values, so a new true emits only after the state has gone
     * back to false.
     */
    fun observeBarrierState(): Flow<Unit> = barrierState.filter { it }.map { }
    fun resetBarrier() {
        barrierActive = false
        barrierState.value = false
        pinJob?.cancel()
        pinJob = null
    }

    fun markBarrierActive() {
        barrierActive = true
    }

    fun startBarrierSync() = scope.launch {
        mutex.withLock {
            // Checking under the lock lets repeated starts reuse a running watcher, for example
            // while the PIN screen is still open.
            if (pinJob?.isActive != true) {
                barrierState.value = false
                pinJob = startPinWatcher()
            }
        }
    }

    private fun startPinWatcher() = scope.launch {
        val isAuth = fetchRepositoryState()
        // This is evaluated on every run, so its clearing side effect happens even when
        // barrierActive alone would decide the result.
        val isLocked = isSessionExpired()
        when {
            !isAuth -> barrierState.value = true
            isLocked || !barrierActive -> {
                launchPinActivity()
                observePinResults()
                    .let { result ->
                        when (result) {
                            CloseResult.Ignored -> barrierState.value = true
                            is CloseResult.Dismissed -> {
                                resetBarrier()
                                barrierState.value = false
                            }
                        }
                    }
                stoppedAtMillis = null
            }
            else -> barrierState.value = true
        }
    }

    private suspend fun fetchRepositoryState() = withContext(Dispatchers.IO) {
        securityRepository.userState().first()
    }

    private suspend fun observePinResults(): CloseResult {
        // getContentIfNotHandled yields each event once, so a result that was already consumed is
        // skipped and the call waits for a fresh one.
        val key = CloseResult::class.java.name
        val viewModel = resultsBuffer.getViewModel<CloseResult>(key, TAG)

        return viewModel.asFlow()
            .mapNotNull { it.getContentIfNotHandled() }
            .first()
    }

    // Сессия истекла, если приложение было в фоне не меньше BARRIER_TTL_MS
    private fun isSessionExpired(): Boolean {
        val stopTime = stoppedAtMillis ?: return false
        // With a stop at 0, a start at 180000 ms is under 300000, so it is cleared and not
        // expired; a start at 300000 counts as expired.
        return if (System.currentTimeMillis() - stopTime < BARRIER_TTL_MS) {
            stoppedAtMillis = null
            false
        } else {
            true
        }
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * context.
     */
    private suspend fun launchPinActivity() = context.startActivity(
        PinBarrierActivity.createIntent(context, TAG)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    companion object {
        private const val TAG = "SecurityLaunchController:pin_barrier"
        private val BARRIER_TTL_MS = TimeUnit.MINUTES.toMillis(5)
    }
}
