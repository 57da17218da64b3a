/*
 * Loads the projects for the current city. The city is read from storage when one is stored, and
 * otherwise comes from the current-city query. Its id then filters the projects query, whose
 * result is mapped to a ProjectsInfo. A missing response in either query throws
 * IllegalArgumentException.
 */
package app.location

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.garrovan.CityStorage
import app.filter.City
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.ResidentialProjectsShortQuery
import app.projects.ProjectsInfo

class LocationRepository(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage
) : Refreshable {

    override suspend fun refresh(): ProjectsInfo {
        val city = loadCity()
        // The query takes a list of city ids, and here that list holds only the one resolved city.
        val cityId = listOf(city.id)
        val data = apolloClient
            .query(ResidentialProjectsShortQuery(Optional.presentIfNotNull(cityId)))
            .execute()
            .data
            ?.allGlobalProjects
            ?: throw IllegalArgumentException("Projects data not found")
        return data.toSummary()
    }

    private suspend fun loadCity(): City {
        // A stored city returns early, so the network is queried only when storage gives null.
        cityStorage.loadCity()?.let { return it }
        val data = apolloClient.query(CurrentCityQuery()).execute().data?.currentCity
        return data?.let { City(it.id, it.name, it.slug) }
            ?: throw IllegalArgumentException("\u0421ity data not correct")
    }
}
