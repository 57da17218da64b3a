/*
 * Runs the infrastructure-categories GraphQL query for one project and turns the response into a
 * ComplexMapInfo holding a project header, one map item per infrastructure entry, and the ids of
 * the categories whose names match a fixed list. loadCatalog drives the flow. It calls
 * extractProject, then mapItemOffers for each category edge, then categoryNames, all on the same
 * response object. A missing response, a missing project or missing project coordinates raise
 * exceptions rather than producing a partial result.
 */
package app.catalog

import com.apollographql.apollo3.ApolloClient
import app.graphql.queries.AllInfraCategoriesQuery
import com.apollographql.apollo3.api.Optional
import map.model.ComplexItemData
import map.model.ComplexMapInfo
import map.model.Project

internal class CatalogRepository(private val client: ApolloClient) : SuspendStringFetcher {

    companion object {
        /**
         * categoryNames matches these four names by exact string equality, so a category whose
         * server name differs in any character is left out of the returned id set.
         */
        private val CATEGORY_NAMES =
            listOf("Школы/ВУЗы", "Детский сад", "Магазины", "Транспорт")
    }

    override suspend fun loadCatalog(projectId: String): ComplexMapInfo {
        val allProjectQuery = AllInfraCategoriesQuery(Optional.present(projectId))
        val resultAllProjectQuery = client.query(allProjectQuery).execute()

        // If data or allInfraCategories is null, the block is skipped and control falls through to
        // the throw below; a parsed response returns from inside the block.
        resultAllProjectQuery.data?.allInfraCategories?.let { allInfraCategories ->
            val project = extractProject(allInfraCategories)
            // extractProject has already thrown if edges is null, so this non-null assertion holds
            // here; null individual edges are skipped.
            val items = allInfraCategories.edges!!.flatMap { itemEdge ->
                itemEdge?.let { mapItemOffers(itemEdge) }.orEmpty()
            }
            return ComplexMapInfo(project, items, categoryNames(allInfraCategories))
        }
        throw IllegalArgumentException("categories not loading")
    }

    private fun categoryNames(allInfraCategories: AllInfraCategoriesQuery.AllInfraCategories): Set<String> {
        return allInfraCategories.edges!!
            .mapNotNull { edge -> edge?.node }.filter { node ->
                node.name in CATEGORY_NAMES
            }
            .map { it.id }
            .toSet()
    }

    /**
     * Each infraSet node becomes one item carrying its parent category's id and icon; for example,
     * a category with 3 infraSet nodes contributes 3 items sharing that category id, and a
     * category without infraSet contributes none.
     */
    private fun mapItemOffers(itemEdge: AllInfraCategoriesQuery.Edge): List<ComplexItemData> {
        return itemEdge.node?.infraSet?.edges?.mapNotNull { edge ->
            edge?.node
        }?.map { decorationSetNode ->
            ComplexItemData(
                id = decorationSetNode.id,
                categoriesId = itemEdge.node?.id ?: "",
                icon = itemEdge.node?.iconContent,
                latitude = decorationSetNode.latitude,
                longitude = decorationSetNode.longitude
            )
        }.orEmpty()
    }

    /**
     * The project is read only from the first infraSet node of the first category edge, so it
     * counts as missing when that path is empty even if later categories carry project data.
     */
    private fun extractProject(allInfraCategories: AllInfraCategoriesQuery.AllInfraCategories): Project {
        val project = allInfraCategories.edges?.firstOrNull()
            ?.node?.infraSet?.edges?.firstOrNull()
            ?.node?.project?.let { projectRaw ->
                Project(
                    id = projectRaw.id,
                    name = projectRaw.name,
                    image = projectRaw.imageDisplayPin.toString(),
                    latitude = projectRaw.latitude
                        ?: throw IllegalArgumentException("Project latitude not correct"),
                    longitude = projectRaw.longitude
                        ?: throw IllegalArgumentException("Project longitude not correct")
                )
            }

        return kotlin.requireNotNull(project) {
            "project data not loading"
        }
    }

}
