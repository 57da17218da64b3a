/*
 * Supplies the current city and that city's projects from GraphQL, keeping the city in local
 * storage. getState observes the stored city. pull returns the stored city, or fetches and saves
 * it when none is stored. push resolves the city through pull and then queries projects filtered
 * to that city's id.
 */
package project

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.garrovan.CityStorage
import app.filter.City
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.ProjectsQuery
import app.project.Project
import data.mapper.toDomain
import data.mapper.toModel

class ApolloProjectRepository(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage
) : SyncSource {

    override fun getState() = cityStorage.observeCity()

    override suspend fun pull(): City {
        return cityStorage.loadCity() ?: fetchCityFromApi()
    }

    private suspend fun fetchCityFromApi(): City {
        val city = apolloClient
            .query(CurrentCityQuery())
            .execute()
            .data?.currentCity
            ?.toDomain() ?: throw IllegalArgumentException("Current city data not correct")

        cityStorage.saveCity(city)
        return city
    }

    override suspend fun push(): List<Project> {
        val city = pull()

        val query = ProjectsQuery(
            city = Optional.present(listOf(city.id))
        )

        return apolloClient
            .query(query)
            .execute()
            .data
            ?.allGlobalProjects?.edges?.mapNotNull { it?.node?.toModel() }
            ?: throw IllegalArgumentException("Project data not correct")
    }
}
