/*
 * Snapshot of the projects section; the defaults mean it is still loading and has no projects yet.
 */
package projects

data class ProjectsSectionState(
    val projects: List<app.project.Project> = emptyList(),
    val loading: Boolean = true
)
