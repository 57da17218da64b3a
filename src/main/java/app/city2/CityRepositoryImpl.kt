/*
 * Resolves the current city, from storage first and otherwise from a CurrentCityQuery, and scopes
 * each projects query and city-name query to that city's id. getProjects and refreshProjects both
 * call loadProjects first, so they work on the same city. projectsState holds a preview of the
 * first two projects of the first page. A null query clears it before the request and refills it
 * after a successful response, while later pages leave it untouched. Missing response data is
 * raised as IllegalArgumentException.
 */
package app.city2

import app.garrovan.CityStorage
import app.filter.City
import app.graphql.queries.CityNamePrepositionalQuery
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.ResidentialProjectsQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import projects.model.Project
import projects.model.ProjectsInfo

class CityRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage
) : ProjectsRepository {
    private val projectsState: MutableStateFlow<List<Project>?> = MutableStateFlow(null)

    override fun observeProjects(): Flow<City?> {
        // Each emission from observeCity triggers a fresh loadCity read, and the emitted value
        // itself is discarded.
        return cityStorage.observeCity().map { cityStorage.loadCity() }
    }

    override suspend fun loadProjects(): City {
        cityStorage.loadCity()?.let {
            return it
        }

        // Reached only when storage holds no city; the fetched city is returned but not written to
        // cityStorage here.
        val response = apolloClient.query(CurrentCityQuery()).execute()


        val cityData = response.data?.currentCity
            ?: throw IllegalArgumentException("\u0421ity data not correct")

        return City(
            id = cityData.id,
            name = cityData.name,
            slug = cityData.slug,
        )
    }

    override fun getProjectState(): StateFlow<List<Project>?> {
        return projectsState.asStateFlow()
    }

    override suspend fun getProjects(query: String?): ProjectsInfo {
        if (query == null) {
            projectsState.value = null
        }

        val city = loadProjects()
        // Page size: each call asks for at most 3 projects, and the preview below keeps 2 of them.
        val limit = 3

        // A null query leaves `after` absent, so the server returns the first page; a non-null
        // query is the cursor to continue from.
        val response = apolloClient.query(
            ResidentialProjectsQuery(
                first = Optional.presentIfNotNull(limit),
                after = Optional.presentIfNotNull(query),
                city = Optional.presentIfNotNull(listOf(city.id))
            )
        ).execute()


        response.data?.allGlobalProjects?.let { residentialProjectsGlobal ->
            val projectsInfo = residentialProjectsGlobal.toProjectList()
            // При загрузке первой страницы сохраняем в стейт первые два проекта
            if (query == null) {
                projectsState.value = projectsInfo.projects.take(2)
            }
            return projectsInfo
        } ?: throw IllegalArgumentException("Projects data not found")
    }

    override suspend fun refreshProjects(): String {
        val currentCity = loadProjects()

        val response = apolloClient.query(
            CityNamePrepositionalQuery(id = Optional.presentIfNotNull(currentCity.id))
        ).execute()
        // Returns the city's prepositional name form, throwing when the response has no city or no
        // name.
        return response.data?.city?.namePrepositional ?: throw IllegalArgumentException("city not found")
    }
}
