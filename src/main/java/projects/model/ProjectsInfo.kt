/*
 * Pairs a project list with a separately stored count.
 */
package projects.model

data class ProjectsInfo(
    val count: Int,
    val projects: List<Project>,
)
