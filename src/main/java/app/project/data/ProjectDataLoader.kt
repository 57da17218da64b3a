/*
 * Queries one project by id through Apollo. loadProject sets the id and runs the query, and
 * fetchProject queries again with that stored id. Both calls take the same mutex, so one call's id
 * write and query never interleave with another's.
 */
package app.project.data

import app.graphql.queries.ProjectInfoQuery
import app.graphql.queries.ProjectInfoQuery.Project
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProjectDataLoader(
    private val apolloClient: ApolloClient,
) {

    /**
     * Guards projectId and cachedProject. withLock is not reentrant, so queryProject relies on the
     * caller's lock and does not take one itself.
     */
    private val mutex: Mutex = Mutex()
    private var cachedProject: Project? = null
    /**
     * Stays null until loadProject runs, and fetchProject rejects calls while it is null.
     */
    private var projectId: String? = null

    // Requires loadProject to have set the project id first
    suspend fun fetchProject(): Project {
        mutex.withLock {
            // require throws IllegalArgumentException, and withLock still releases the mutex on
            // that exception.
            require(projectId != null) { "class not initialized" }
            return queryProject()
        }
    }

    /** Runs under [mutex]. */
    private suspend fun queryProject(): Project {
        // When cachedProject is set, it is returned without a network call.
        cachedProject?.let { return it }
        // A missing data payload or a null project becomes an IllegalArgumentException.
        return apolloClient
            .query(ProjectInfoQuery(Optional.presentIfNotNull(projectId)))
            .execute()
            .data?.project ?: throw IllegalArgumentException("Project data not correct")
    }

    /**
     * Each call replaces the stored id, so later fetchProject calls use the most recent one.
     */
    suspend fun loadProject(projectId: String): Project {
        // The assignment and the query run together under the mutex.
        return mutex.withLock {
            this.projectId = projectId
            queryProject()
        }
    }
}
