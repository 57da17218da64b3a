/*
 * Closed set of screen states that each carry a UI config; error and content states also track
 * whether a refresh is running.
 */
package app.premises2

sealed interface ViewState {
    val config: JalreVoUiConfig

    data class Loading(
        override val config: JalreVoUiConfig,
    ) : ViewState

    data class Error(
        override val config: JalreVoUiConfig,
        val isRefreshing: Boolean,
        val cause: Throwable,
    ) : ViewState

    data class Content(
        override val config: JalreVoUiConfig,
        val isRefreshing: Boolean,
        val premises: List<PremisesUi>,
    ) : ViewState
}
