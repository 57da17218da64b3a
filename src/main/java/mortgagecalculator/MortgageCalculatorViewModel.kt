/*
 * Holds the state of the mortgage calculator screen and sends the chosen program back to the
 * screen that opened it. The initial state points at the calculator page, with the project and
 * prices as query parameters. updateLoading and updateSelectedProgram then change that state from
 * web callbacks. trySelectProgram posts the selection to a UriUtils instance obtained from
 * ViewModelCache under subscriberTag, then goes back.
 */
package mortgagecalculator

import androidx.lifecycle.ViewModel
import app.mortgage.MortgageCalculatorUiState
import app.mortgage.MortgageProgram
import app.resources2.ViewModelCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import navigation4.showError
import ui.state.postContent

internal class MortgageCalculatorViewModel(
    private val subscriberTag: String,
    private val citySlug: String,
    private val projectSlug: String,
    private val originalPrice: Long,
    private val price: Long,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    /**
     * Must stay declared above mutableUiState, because buildInitialState reads it while that
     * property is initialised.
     */
    private val params = mapOf(
        "project" to projectSlug,
        "price" to price,
        "originalPrice" to originalPrice,
    )
    private val resultsChannel = resultsBuffer.getViewModel<UriUtils>(UriUtils::class.java.name, subscriberTag)
    private val mutableUiState = MutableStateFlow(buildInitialState())
    val uiState = mutableUiState.asStateFlow()

    private fun buildInitialState(): MortgageCalculatorUiState {
        return MortgageCalculatorUiState(
            isLoading = true,
            site = buildUrl(
                url = "https://realty.example/$citySlug/webview/mortgage-calculator/",
                params = params,
            ),
            selectedOrNull = null,
        )
    }

    fun popScreen() {
        navigator.goBack()
    }

    fun trySelectProgram() {
        try {
            // With no selection, this NullPointerException is caught below and shown as an error,
            // and the screen stays open; a failure while posting also keeps it open.
            val selected = mutableUiState.value.selectedOrNull
                ?: throw NullPointerException("Selected mortgage program cannot be null")
            resultsChannel.postContent(UriUtils.SelectProgramAction(selected))
            popScreen()
        } catch (e: Throwable) {
            navigator.showError(e)
        }
    }

    fun updateLoading(isLoading: Boolean) {
        mutableUiState.update { state ->
            state.copy(isLoading = isLoading)
        }
    }

    fun updateSelectedProgram(program: MortgageProgram) {
        mutableUiState.update { state ->
            state.copy(selectedOrNull = program)
        }
    }

    /**
     * Pairs whose value prints as empty are dropped, so an empty projectSlug leaves out project;
     * with slug abc, price 5 and originalPrice 6 the result is
     * url?project=abc&price=5&originalPrice=6.
     */
    private fun buildUrl(url: String, params: Map<String, Any>): String {
        return "$url?${
            params
                .mapNotNull { (key, value) ->
                    "$key=$value".takeIf {
                        "$value".isNotEmpty()
                    }
                }
                .joinToString(
                    separator = "&",
                )
        }".trim()
    }
}
