/*
 * Immutable list state that starts out loading with no error and no items; each with-method
 * returns an updated copy, changing exactly one field.
 */
package app.requests.approval

import com.beldevia.data.model.domain.premise_users.UserAdditionRequest

data class AdditionRequestsListState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val requests: List<UserAdditionRequest> = listOf()
) {

    fun withRequests(newItems: List<UserAdditionRequest>): AdditionRequestsListState =
        copy(requests = newItems)

    fun withHasError(hasError: Boolean): AdditionRequestsListState =
        copy(hasError = hasError)

    fun withLoading(isLoading: Boolean): AdditionRequestsListState =
        copy(isLoading = isLoading)

}
