package categories

import app.filter2.ComplexFilterItem
import app.graphql.queries.AllInfraCategoriesQuery

internal class CategoryRepository(private val client: J3.b_2) : CategoryDataSource {
  override suspend fun fetchCategories(input: String): List<ComplexFilterItem> {
    val response = client.r(AllInfraCategoriesQuery(
      search = K3.C_2.a.a(input)
    )).b()
    // Missing data or edges means the categories query failed, so this throws rather than
    // returning an empty list.
    val edges = response.c?.allInfraCategories?.edges ?: throw IllegalArgumentException("categories not loading")

    // Null edges or nodes are dropped; a missing icon gives an empty logo and a missing count
    // gives 0.
    return edges.mapNotNull { edge ->
      edge?.node?.let { node ->
        ComplexFilterItem(
          id = node.id,
          title = node.name,
          logo = node.iconContent ?: "",
          count = node.infraSet.count ?: 0
        )
      }
    }
  }
}
