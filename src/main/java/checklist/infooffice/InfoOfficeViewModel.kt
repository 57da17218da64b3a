/*
 * Holds the office info state, built once from the constructor address and never changed here, and
 * handles confirmation by navigating back through Router.
 */
package checklist.infooffice

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation.Router

internal class InfoOfficeViewModel(
    address: String,
    private val router: Router
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(InfoOfficeState(address))
    val uiState = mutableUiState.asStateFlow()

    fun onConfirm() {
        router.back()
    }
}
