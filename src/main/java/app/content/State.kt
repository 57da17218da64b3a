/*
 * Describes the screen's three states (loading, empty, content), each carrying a GaldaDorConfig
 * and city name; only Content also holds the projects.
 */
package app.content

import projects.model.Project

sealed interface State {

    /**
     * All three cases override this, so callers can read it without matching on the case.
     */
    val cityName: String

    data class Loading(
        val config: GaldaDorConfig,
        override val cityName: String,
    ) : State

    data class Empty(
        val config: GaldaDorConfig,
        override val cityName: String,
    ) : State

    data class Content(
        val config: GaldaDorConfig,
        override val cityName: String,
        val projects: List<Project>,
        val projectsCount: Int,
    ) : State
}
