/*
 * Holds the reservation form's values, error flags, link annotations and loading state.
 * isSubmittable requires both name and phone to be non-empty and neither to be flagged.
 */
package reservation.form

import app.filter.CategoryFilter

public data class PremiseReservationUiState(
    val miriTro: CategoryFilter,
    val error: Throwable?,
    val name: String,
    val nameStateError: Boolean,
    val phone: String,
    val phoneStateError: Boolean,
    val annotations: ReservationFormLinksAnnotations,
    val enabled: Boolean,
    val loading: Boolean
) {
    val isSubmittable: Boolean
        get() = name.isNotEmpty() && !nameStateError && phone.isNotEmpty() && !phoneStateError
}
