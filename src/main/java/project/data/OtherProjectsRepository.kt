/*
 * Runs the other-projects GraphQL query for a society alias and maps its mobile payload to the
 * domain model.
 */
package project.data

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.graphql.queries.OtherProjectsQuery
import project.domain.OtherProjects
import project.domain.OtherProjectsMapper

internal class OtherProjectsRepository(
    private val apolloClient: ApolloClient
): OtherProjectsDataSource {
    override suspend fun fetchOtherProjects(societyAlias: String): OtherProjects {
        val response = apolloClient
            .query(OtherProjectsQuery(Optional.present(societyAlias)))
            .execute()
        val data = response.data?.mobile
        // A missing data or mobile field raises IllegalArgumentException instead of returning
        // null.
        return data?.let {
            OtherProjectsMapper.toOtherProjects(it)
        } ?: throw IllegalArgumentException("Other projects data not correct")
    }
}
