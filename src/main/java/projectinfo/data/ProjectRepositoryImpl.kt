/*
 * Loads a project by slug with an Apollo query and maps the result to a Project through
 * toProjectInfo.
 */
package projectinfo.data

import app.garrovan.CityStorage
import app.graphql.queries.CurrentProjectsQuery
import app.project.model.Project
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

class ProjectRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage,
) : ProjectRepository {

    override suspend fun fetchProject(slug: String): Project {
        val response = apolloClient.query(
            query = CurrentProjectsQuery(slug = Optional.present(slug))
        ).execute()
        // Only the first edge is used, and a missing data, list, edge or node throws
        // IllegalArgumentException instead of returning null.
        val node = response.data?.allGlobalProjects?.edges?.firstOrNull()?.node
            ?: throw IllegalArgumentException("Project data not found")
        return node.toProjectInfo()
    }

}
