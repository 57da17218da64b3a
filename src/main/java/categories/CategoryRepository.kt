/*
 * Runs the categories GraphQL query for one project and maps each returned node to a
 * ComplexFilterItem, using an empty icon and a zero count when those are missing.
 */
package categories

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.ApolloClient
import app.filter2.ComplexFilterItem
import app.graphql.queries.AllInfraCategoriesQuery

internal class CategoryRepository(private val client: ApolloClient) : CategoryDataSource {
  override suspend fun fetchCategories(input: String): List<ComplexFilterItem> {
    val response = client.query(AllInfraCategoriesQuery(
      project = Optional.present(input)
    )).execute()
    // A response without data or edges throws instead of returning an empty list.
    val edges = response.data?.allInfraCategories?.edges ?: throw IllegalArgumentException("categories not loading")

    // Null edges and edges without a node are dropped rather than mapped.
    return edges.mapNotNull { edge ->
      edge?.node?.let { node ->
        ComplexFilterItem(
          id = node.id,
          name = node.name,
          icon = node.iconContent ?: "",
          count = node.infraSet.totalCount ?: 0
        )
      }
    }
  }
}
