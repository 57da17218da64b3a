/*
 * Mirrors the repository's buffer flow into the profile page state's new-notifications flag while
 * the view model lives. Back navigation is forwarded to the screen controller.
 */
package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.loyalty2.Source
import profile2.ProfilePageState
import docs.ui.screens.ScreenController

internal class ProfilePageViewModel(
    private val router: ScreenController,
    private val repository: Source,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        ProfilePageState(),
    )

    val state = mutableState.asStateFlow()

    /**
     * Collection runs in viewModelScope and stops when the view model is cleared. Each emitted
     * value overwrites the previous flag.
     */
    init {
        repository.buffer
            .onEach { hasNewMessages ->
                mutableState.update { it.copy(hasNewNotifications = hasNewMessages) }
            }
            .launchIn(viewModelScope)
    }

    fun onBack() {
        router.pause()
    }
}
