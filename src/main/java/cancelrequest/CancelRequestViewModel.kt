/*
 * Holds the cancel screen's state in one StateFlow: construction starts loading reasons through
 * cancelBill, selectItem checks one reason, setName stores the comment, and submitCancelRequest
 * sends both and closes the router. Both launched coroutines share one handler that posts errors
 * to the navigator and clears the loading flags.
 */
package cancelrequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bills.cancel.CancelApi
import app.fragment.screen.ScreensRouter
import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelServiceRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError
import reason.ui.ReasonUiItem
import reason.ui.ScreenState
import reason.ui.createUiItem

internal class CancelRequestViewModel(
    tag: String,
    name: String,
    private val requestId: String,
    private val repository: CancelApi,
    private val router: ScreensRouter,
    private val navigator: RootNavigator,
) : ViewModel() {
    private val exceptionHandler = ExceptionHandler()
    /**
     * Starts with isLoading true because init launches the load at once.
     */
    private val state = MutableStateFlow(ScreenState(name = name, isLoading = true))
    val uiState = state.asStateFlow()

    init {
        loadItems()
    }

    /**
     * If cancelBill throws, items stay as they were and the handler clears isLoading.
     */
    private fun loadItems() = viewModelScope.launch(exceptionHandler) {
        val list = repository
            .cancelBill(requestId)
            .map { it.createUiItem() }

        state.update { it.copy(isLoading = false, items = list) }
    }

    /**
     * If submitCancel throws, router.close is never reached, so the screen stays open while the
     * handler resets pendingLoading.
     */
    fun submitCancelRequest() = viewModelScope.launch(exceptionHandler) {
        val reason = uiState.value.selectedItem?.reason
        val comment = uiState.value.comment

        state.update { it.copy(pendingLoading = true) }

        // Without a selected reason nothing is sent, but the screen is still closed.
        if (reason != null) {
            repository.submitCancel(
                CancelServiceRequest(
                    appealId = requestId,
                    reason = reason.id,
                    comment = comment.takeIf { it.isNotEmpty() },
                )
            )
        }

        state.update { it.copy(pendingLoading = false) }
        router.close()
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    /**
     * Writes the state's comment field, which submitCancelRequest reads later.
     */
    fun setName(value: String) {
        state.update { it.copy(comment = value) }
    }

    fun selectItem(item: ReasonUiItem) {
        // Every item is unchecked first, so at most one ends up checked.
        val updatedList = uiState.value.items.map {
            it.copy(isChecked = false)
        }

        // Matching is by reason id; an id not in the list leaves state unchanged. With A, B, C and
        // B checked, selecting C gives only C checked and C as selectedItem.
        val selectedIndex = updatedList.indexOfFirst { it.reason.id == item.reason.id }
        if (selectedIndex != -1) {
            val selectedItem = updatedList[selectedIndex].copy(isChecked = true)
            val newList = updatedList.toMutableList()
                .apply { this[selectedIndex] = selectedItem }
                .toList()

            state.update { it.copy(items = newList, selectedItem = selectedItem) }
        }
    }

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            navigator.postError(exception)
            state.update { it.copy(isLoading = false, pendingLoading = false) }
        }
    }
}
