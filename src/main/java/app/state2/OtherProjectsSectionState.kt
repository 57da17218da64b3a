/*
 * UI state for the other-projects section, which starts empty and loading.
 */
package app.state2

import app.project2.OtherProject

data class OtherProjectsSectionState(
    val data: List<OtherProject> = listOf(),
    val loading: Boolean = true,
)
