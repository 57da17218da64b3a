@file:OptIn(KoinInternalApi::class)
package app.di13

import com.apollographql.apollo3.ApolloClient
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import app.buyer.di2.listModules
import app.garrovan.CityStorage
import projectinfo.data.ProjectRepository
import projectinfo.data.ProjectRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.qualifier.named
import org.koin.core.qualifier.StringQualifier
import org.koin.core.annotation.KoinInternalApi

object AppModules {
    /**
     * The shared modules from listModules come first, with appModule appended after them.
     */
    fun allModules(): List<Module> =
        listModules(false) + listOf(appModule)

    private val appModule: Module =
        module {
            // Registers ProjectRepository as a factory definition in the root scope.
            val definition: Scope.(ParametersHolder) -> ProjectRepository = {
                createBuyerRepository(scope = this, params = it)
            }
            // Factory kind with no qualifier, so every resolution of ProjectRepository builds a
            // new ProjectRepositoryImpl.
            val beanDefinition =
                BeanDefinition(
                    QualifierHolder.rootScopeQualifier,
                    ProjectRepository::class,
                    null,
                    definition,
                    Kind.Factory,
                    emptyList(),
                )
            val instanceFactory = FactoryInstanceFactory(beanDefinition)
            indexPrimaryType(instanceFactory)
            Pair(this, instanceFactory)
        }

    private fun createBuyerRepository(
        scope: Scope,
        params: ParametersHolder,
    ): ProjectRepository {
        // The client must come from the "buyer_apollo_client" binding, not from an unqualified
        // one.
        val qualifier: StringQualifier = named("buyer_apollo_client")
        val client: ApolloClient = scope.get(ApolloClient::class, qualifier, null)
        val cityStorage: CityStorage = scope.get(CityStorage::class, null, null)
        return ProjectRepositoryImpl(
            apolloClient = client,
            cityStorage = cityStorage,
        )
    }
}
