package app.di13

import com.apollographql.apollo3.ApolloClient
import PA.d_2
import app.buyer.di2.listModules
import app.garrovan.CityStorage
import projectinfo.data.ProjectRepository
import projectinfo.data.ProjectRepositoryImpl

object AppModules {
    /**
     * The shared modules from listModules come first, with appModule appended after them.
     */
    fun allModules(): List<SA.a_2> =
        listModules(false) + listOf(appModule)

    private val appModule: SA.a_2 =
        YA.b {
            // Registers ProjectRepository as a factory definition in the root scope.
            val definition: WA.a_2.(TA.a_2) -> ProjectRepository = {
                createBuyerRepository(scope = this, params = it)
            }
            // Factory kind with no qualifier, so every resolution of ProjectRepository builds a
            // new ProjectRepositoryImpl.
            val beanDefinition =
                PA.a_2(
                    VA.c_2.a(),
                    ProjectRepository::class,
                    null,
                    definition,
                    d_2.Factory,
                    emptyList(),
                )
            val instanceFactory = QA.a_2(beanDefinition)
            f(instanceFactory)
            Pair(this, instanceFactory)
        }

    private fun createBuyerRepository(
        scope: WA.a_2,
        params: TA.a_2,
    ): ProjectRepository {
        // The client must come from the "buyer_apollo_client" binding, not from an unqualified
        // one.
        val qualifier: UA.c_2 = UA.b("buyer_apollo_client")
        val client: ApolloClient = scope.g(ApolloClient::class, qualifier, null)
        val cityStorage: CityStorage = scope.g(CityStorage::class, null, null)
        return ProjectRepositoryImpl(
            apolloClient = client,
            cityStorage = cityStorage,
        )
    }
}
