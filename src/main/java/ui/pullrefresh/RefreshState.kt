/*
 * Refresh states: idle, running, or done for a named section.
 */
package ui.pullrefresh

sealed class RefreshState {
    object Idle : RefreshState()
    object Refreshing : RefreshState()
    data class Refreshed(val section: String) : RefreshState()
}
