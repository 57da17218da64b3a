/*
 * Logs out by waiting for the router, loading through the repository, then closing the router;
 * failures in the first two steps don't block closing.
 */
package logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loyalty2.Loader
import docs.ui.screens.ScreenController
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class LogoutViewModel(
    private val repository: Loader,
    private val router: ScreenController,
) : ViewModel(){

    fun logout() = viewModelScope.launch {
        // Failures are ignored, cancellation is passed on
        runCatching { router.awaitReady() }.onFailure { if (it is CancellationException) throw it }
        // Runs even when the readiness wait failed.
        runCatching { repository.load() }.onFailure { if (it is CancellationException) throw it }
        router.close()
    }

    fun onLogoutComplete() {
        router.stop()
    }
}
