/*
 * Screen state: a loading flag with optional toolbar and headline states, both null by default.
 */
package app.screen.header

import headline2.HeadlineState
import toolbar.ToolbarState

data class ScreenState(
    val loading: Boolean,
    val toolbarState: ToolbarState? = null,
    val headlineState: HeadlineState? = null,
)
