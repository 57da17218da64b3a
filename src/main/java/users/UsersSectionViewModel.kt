/*
 * Keeps a session's user list in a StateFlow, loading it at construction and again each time a
 * refresh event is emitted from the shared cache. The session name comes from queryLoader, which
 * uses the constructor's session or, if that is null, the result of saving the query. Failures
 * while loading set error, clear loading and are posted to the navigator, while failures in
 * updateUser are only posted.
 */
package users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.logging.LogSink2
import app.notification2.RecordingRefreshEvent
import app.premise.users.SessionStore
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.premise_users.PremiseUser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import paging.CachedFetcher
import usersection.UserSectionState

class UsersSectionViewModel(
    session: String?,
    private val query: String?,
    private val router: LogSink2,
    private val navigator: RootNavigator,
    private val repository: SessionStore,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {
    private val errorStateHandler = CoroutineExceptionHandler { _, throwable ->
        state.update {
            it.copy(
                loading = false,
                error = true
            )
        }
        navigator.postError(throwable)
    }

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
    }

    private val state = MutableStateFlow(UserSectionState())
    val uiState = state.asStateFlow()

    private val queryLoader = CachedFetcher {
        session ?: repository.saveSession(query)
    }

    /**
     * Must stay below state and queryLoader, since initializers run in declaration order and
     * loadUsers reads both.
     */
    init {
        loadUsers()
        observeUserUpdates()
    }

    private fun loadUsers() {
        // Flags are reset on every call, so a reload triggered by a refresh event clears an
        // earlier error.
        viewModelScope.launch(errorStateHandler) {
            state.update {
                it.copy(
                    loading = true,
                    error = false
                )
            }

            queryLoader
                .fetch()
                .let { sessionName ->
                    repository.loadSession(sessionName)
                }
                .let { element ->
                    state.update { it.copy(data = element, loading = false) }
                }
        }
    }

    private fun observeUserUpdates() {
        val key = RecordingRefreshEvent::class.java.name
        // Each emission reloads the whole list, and collection ends when viewModelScope is
        // cancelled.
        resultsBuffer.getViewModel<RecordingRefreshEvent>(key, TAG_UPDATE_USERS)
            .asFlow()
            .onEach {
                loadUsers()
            }
            .launchIn(viewModelScope)
    }

    fun updateUser(user: PremiseUser) {
        viewModelScope.launch(errorHandler) {
            // A non-null query is used as is, otherwise the session is cleared and its result is
            // logged.
            val sessionName = query
                ?: repository.clearSession()
            val sessionId = queryLoader.fetch()
            router.logEventWithDetails(user.id, sessionName, sessionId, TAG_UPDATE_USERS)
        }
    }

    companion object {
        /**
         * Used both as the cache lookup tag and as the logged event tag.
         */
        private const val TAG_UPDATE_USERS = "UsersSectionViewModel:tag_update_users"
    }
}
