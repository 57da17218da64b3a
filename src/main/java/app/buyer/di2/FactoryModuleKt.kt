/*
 * Registers FeedbackRequestRepository as a Koin factory, so each injection builds a new
 * ConsultationRepositoryImpl, while the Apollo client and CityStorage it receives are singletons
 * from the buyer and context modules.
 */
package app.buyer.di2

import app.garrovan.CityStorage
import com.apollographql.apollo3.ApolloClient
import city.consultation.ConsultationRepositoryImpl
import city.consultation.FeedbackRequestRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val factoryModule = module {
    defineFactoryModule()
}

fun getFactoryModule(): Module {
    return factoryModule
}

private fun Module.defineFactoryModule() {
    factory<FeedbackRequestRepository> { createFactoryService() }
}

private fun Scope.createFactoryService(): FeedbackRequestRepository {
    val apolloQualifierName = "buyer_apollo_client"
    // The qualifier must match the Apollo singleton's name in the buyer module; an unqualified
    // lookup would not find it.
    val apolloClient: ApolloClient = get(named(apolloQualifierName))
    val cityStorage: CityStorage = get()
    return ConsultationRepositoryImpl(apolloClient, cityStorage)
}
