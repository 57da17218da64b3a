/*
 * Models the checklist screen as loading, empty, or showing a block along with whether a
 * submission is running.
 */
package checklist.presentation

import com.beldevia.data.model.domain.checklist.ChecklistBlock

sealed interface ChecklistState {
    data object Loading : ChecklistState

    data object Empty : ChecklistState

    data class Content(
        val block: ChecklistBlock,
        val isSubmitting: Boolean,
    ) : ChecklistState
}
