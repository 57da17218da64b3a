/*
 * Fetches a project's advantages by slug through an Apollo GraphQL query and maps the project in
 * the response to an AdvantageList.
 */
package app.projects2

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import advantage.AdvantageList
import app.advantages.toAdvantageList
import app.graphql.queries.ProjectAdvantageQuery

class ProjectRepository(private val apolloClient: ApolloClient) : PriceRepository {

   override suspend fun getAdvantages(slug: String): AdvantageList {
        val query = ProjectAdvantageQuery(Optional.present(slug))
        val apolloCall = apolloClient.query(query)
        val apolloResponse = apolloCall.execute()
        // Null data or a null project ends in IllegalArgumentException rather than an empty
        // result; exceptions thrown by execute() are not caught here.
        return apolloResponse.data?.project?.toAdvantageList()
            ?: throw IllegalArgumentException("Other projects data not correct")
    }

}
