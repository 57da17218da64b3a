/*
 * Screen state is either still loading or holds mapped detail content.
 */
package app.checklist2

internal sealed interface ChecklistDetailState {

    data object Loading : ChecklistDetailState

    data class Content(val data: ChecklistDetailContentUi) : ChecklistDetailState

}
