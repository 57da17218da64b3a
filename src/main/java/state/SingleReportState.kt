package state

import headline2.HeadlineState
import toolbar.ToolbarState

data class SingleReportState(
    val isLoading: Boolean,
    val toolbarState: ToolbarState? = null,
    val headlineState: HeadlineState? = null,
)
