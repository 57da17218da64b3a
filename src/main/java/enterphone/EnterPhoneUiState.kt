/*
 * Immutable snapshot of the phone-entry screen, published by EnterPhoneViewModel through a
 * StateFlow.
 */
package enterphone

data class EnterPhoneUiState(
    val phone: String,
    val useBackButton: Boolean,
    val sendEnabled: Boolean,
    val sendProgress: Boolean,
    val globalNavigationEnabled: Boolean
)
