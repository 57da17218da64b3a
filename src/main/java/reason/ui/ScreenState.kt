/*
 * Immutable cancel-reason screen state that decides whether a comment is needed and whether the
 * user may proceed.
 */
package reason.ui

internal data class ScreenState(
    val isLoading: Boolean,
    val pendingLoading: Boolean = false,
    val name: String,
    val items: List<ReasonUiItem> = listOf(),
    val selectedItem: ReasonUiItem? = null,
    val comment: String = "",
) {
    /**
     * True only when a reason is selected and that reason requires a comment.
     */
    val isReasonChecked: Boolean
        get() = selectedItem != null && selectedItem.reason.isCommentRequired

    /**
     * A selected reason is required; a comment-required reason also needs a non-empty comment, so
     * a whitespace-only comment still passes.
     */
    fun canProceed(): Boolean {
        if (selectedItem == null) return false
        return !selectedItem.reason.isCommentRequired ||
            (selectedItem.reason.isCommentRequired && comment.isNotEmpty())
    }
}
