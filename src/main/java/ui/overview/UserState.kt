/*
 * User state is exactly one of three cases: loading, an error carrying its cause, or content whose
 * username and avatar may be null.
 */
package ui.overview

sealed interface UserState  {
    data class Content(val username: String?, val avatar: String?) : UserState

    data class Error(val cause: Throwable) : UserState

    data object Loading : UserState
}
