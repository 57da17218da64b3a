/*
 * Groups projects with a count stored apart from the list size.
 */
package app.projects

data class ProjectsInfo(
    val count: Int,
    val projects: List<Project>,
)
