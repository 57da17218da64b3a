package city2

import app.buyer.model.BuyerOffice
import app.buyer.model.BuyerOfficeProject
import app.garrovan.CityStorage
import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.beldevia.data_buyer.exceptions.CityNotSelectedException

/**
 * [CityRepository] on the buyer's stored city and the tree's `allOffices` query: the offices of the
 * city that sell the project, as the screen's [BuyerOffice]s. No city stored: [CityNotSelectedException].
 */
class CityOfficesRepository(
    private val cityStorage: CityStorage,
    private val apolloClient: ApolloClient,
) : CityRepository {

    override fun observeCityChanges() = cityStorage.observeCity()

    override suspend fun getOffices(projectId: String): List<BuyerOffice> {
        val cityId = cityStorage.loadCity()?.id ?: throw CityNotSelectedException()
        val query = AllOfficesQuery(Optional.present(cityId), Optional.Absent, Optional.present(projectId))
        val offices = apolloClient.query(query).execute().dataAssertNoErrors.allOffices?.edges.orEmpty()
        return offices.mapNotNull { it?.node }.map { office ->
            BuyerOffice(
                id = office.id,
                name = office.name,
                schedule = office.workTime,
                address = office.address,
                latitude = office.latitude,
                longitude = office.longitude,
                phone = office.phone,
                projects = office.projects.edges.mapNotNull { it?.node }.map { project ->
                    BuyerOfficeProject(project.id, project.name, project.imageDisplayPin, project.latitude, project.longitude)
                },
            )
        }
    }
}
