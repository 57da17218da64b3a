/*
 * Serves a buyer-office API for the current project by reading it through ProjectDataLoader and,
 * where needed, running further Apollo GraphQL queries scoped to its city or id. Every public
 * method except loadProject starts from fetchProject(), while loadProject resolves a project by
 * slug instead. A missing city id or missing response data surfaces as IllegalArgumentException
 * rather than a default value. Tour links are resolved through getTourLink, which may trigger an
 * extra 3D-tour query.
 */
package app.geo

import app.graphql.queries.ObjectsDataQuery
import app.graphql.queries.OfficesQuery
import app.graphql.queries.OtherProjectsQuery
import app.graphql.queries.Project3dTourQuery
import app.graphql.queries.ProjectInfoQuery
import app.project.data.ProjectDataLoader
import app.project2.CardData
import app.project2.toCardData
import app.project2.DalriTia
import app.project2.ObjectsData
import app.project2.OtherProject
import app.project2.toOtherProject
import app.project2.DescriptionData
import app.project2.TitleData
import app.project2.toUnitSummaries
import app.project2.TalneTixData
import app.project2.toDalriTia
import app.project2.toRange
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

class CityRepository(private val apolloClient: ApolloClient) : BuyerOfficeApi {
    private val projectDataLoader = ProjectDataLoader(apolloClient)
    override suspend fun isOfficesEnabled(): Boolean {
        val project = projectDataLoader.fetchProject()
        val cityId = project.city?.id
            ?: throw IllegalArgumentException("City data not correct")

        // Offices are filtered by both the project's city and its own id, so the count reflects
        // offices for this project in that city.
        val officesQuery = OfficesQuery(Optional.present(cityId), project = Optional.present(project.id))
        val response = apolloClient.query(officesQuery).execute()
        val totalCount = response.data?.allOffices
            ?.totalCount
            ?: throw IllegalArgumentException("offices data not correct")

        // A count of zero reports offices as disabled rather than throwing; only a null count
        // throws.
        return totalCount > 0
    }

    override suspend fun getOtherProjects(): List<OtherProject> {
        val project = projectDataLoader.fetchProject()
        val cityId = project.city?.id
            ?: throw IllegalArgumentException("City data not correct")
        val response = apolloClient.query(
            OtherProjectsQuery(Optional.present(listOf(cityId)))
        ).execute()
        return response.data?.allGlobalProjects?.edges
            ?.filter {
                val node = it?.node
                node?.detailProjectId != project.id
            }
            ?.mapNotNull {
                it?.node?.let { it.toOtherProject() }
            }
            ?: throw IllegalArgumentException("Other projects data not correct")
    }

    override suspend fun getCardData(): CardData {
        val project = projectDataLoader.fetchProject()
        return project.toCardData()
    }

    override suspend fun getDalriTia(): DalriTia {
        val project = projectDataLoader.fetchProject()
        return project.toDalriTia()
    }

    override suspend fun fetchTalneTixData(): TalneTixData {
        val project = projectDataLoader.fetchProject()
        return TalneTixData(
            preview = project.imageDisplay.toString(),
            url = getTourLink(project),
            projectSlug = project.slug,
            projectName = project.name
        )
    }

    override suspend fun getObjects(): ObjectsData {
        val project = projectDataLoader.fetchProject()
        val cityId = project.city?.id
            ?: throw IllegalArgumentException("City data not correct")
        val response = apolloClient.query(
            ObjectsDataQuery(Optional.present(cityId), Optional.present(listOf(project.id)))
        ).execute()
        val data = response.data
            ?: throw IllegalArgumentException("Project data not correct")

        return ObjectsData(
            cityId,
            project.detailProjectId,
            data.toUnitSummaries()
        )
    }

    override suspend fun loadDescription(): DescriptionData {
        val project = projectDataLoader.fetchProject()
        return project.toRange()
    }

    override suspend fun loadProject(slug: String): TitleData {
        val project = projectDataLoader.loadProject(slug)
        return TitleData(
            name = project.name,
            flatNumber = project.flatsCount ?: 0,
            isTalneTixEnabled = getTourLink(project).isNotEmpty()
        )
    }

    private suspend fun getTourList(projectId: String): List<Project3dTourQuery.GarvoliaSet> {
        val response = apolloClient.query(
            Project3dTourQuery(Optional.present(projectId))
        ).execute()
        val data = response.data
        // Only the first edge's node is read; a null anywhere along this chain yields an empty
        // list instead of an error.
        val tours = data?.result?.edges?.firstOrNull()?.node?.garvoliaSet
        return tours ?: emptyList()
    }

    // Own tour link first, then the first non-empty 3D tour link, then the panorama link.
    private suspend fun getTourLink(project: ProjectInfoQuery.Project): String {
        val widgetTourLink = project.tourLink
        if (!widgetTourLink.isNullOrEmpty()) return widgetTourLink
        val tours = getTourList(project.id)
        // Tours with a null or empty link are skipped, so with tours [empty, "a", "b"] the result
        // is "a".
        val tour = tours.firstOrNull {
            !it.link.isNullOrEmpty()
        }
        return tour?.link ?: project.panoramaLink
    }
}
