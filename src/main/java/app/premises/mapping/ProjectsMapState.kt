/*
 * Map screen state; starts as loading with no project info yet.
 */
package app.premises.mapping

import app.projects.ProjectsInfo

data class ProjectsMapState(
    val projectsInfo: ProjectsInfo? = null,
    val loading: Boolean = true
)
