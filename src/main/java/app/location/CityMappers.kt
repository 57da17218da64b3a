/*
 * Converts the short residential projects query result into a ProjectsInfo summary, skipping null
 * edges or nodes and filling missing values with defaults.
 */
package app.location

import app.graphql.queries.ResidentialProjectsShortQuery
import app.projects.Location
import app.projects.Project
import app.projects.ProjectsInfo

/**
 * A missing pin image becomes an empty string, while missing coordinates stay null rather than
 * turning into zero.
 */
private fun toProject(node: ResidentialProjectsShortQuery.Node): Project = Project(
    id = node.id,
    slug = node.slug,
    name = node.name,
    image = node.imageDisplayPin ?: "",
    location = Location(
        latitude = node.latitude?.toFloat(),
        longitude = node.longitude?.toFloat()
    )
)

fun ResidentialProjectsShortQuery.AllGlobalProjects.toSummary(): ProjectsInfo {
    // A null totalCount gives 0, and the count is taken from the server rather than from
    // projects.size.
    val total = totalCount ?: 0
    val projects = edges
        .mapNotNull { edge ->
            val node = edge?.node ?: return@mapNotNull null
            toProject(node)
        }
    return ProjectsInfo(count = total, projects = projects)
}
