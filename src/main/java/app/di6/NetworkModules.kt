/*
 * Registers Koin factories that build network-backed repositories from two named clients: a
 * Retrofit instance qualified "retrofit_services" and an ApolloClient qualified
 * "buyer_apollo_client", both of which must be bound elsewhere in the graph. apiModule turns the
 * Retrofit instance into a LoanOfferApi, and buyerModule wraps the Apollo client in five
 * repository implementations, one of which also needs LoanOfferApi from apiModule. modules()
 * returns both modules together with listModules(false), so loading that set as one satisfies the
 * cross-module dependency.
 */
package app.di6

import app.buyer.apollo.BuyerApolloRepository
import app.buyer.apollo.PairFetcher
import app.buyer.di2.listModules
import app.city.data.CityRepositoryImpl
import app.city.data.PriceRepository
import app.garrovan.CityStorage
import app.data.remote.ApolloDataSource
import app.data.remote.PremiseRepository
import app.premise2.Catalog
import app.premise2.PremiseDataRepository
import app.premise4.ApolloPremiseRepository
import app.premise4.Wallet
import com.apollographql.apollo3.ApolloClient
import telnonix.LoanOfferApi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

object NetworkModules {

    /**
     * Because this is a factory rather than a single, each request for LoanOfferApi calls
     * provideRetrofitService again and gets a new Retrofit proxy.
     */
    private val apiModule = module {
        factory {
            provideRetrofitService(this)
        }
    }


    private fun provideRetrofitService(scope: Scope): LoanOfferApi {
        val qualified = named("retrofit_services")
        // The qualifier must match the name the Retrofit binding was declared with; an unqualified
        // get would not find that binding, and resolution would fail.
        val retrofit = scope.get<Retrofit>(qualifier = qualified)
        return retrofit.create(LoanOfferApi::class.java)
    }

    /**
     * Each factory resolves its clients again on every request, so this module keeps no repository
     * between injections.
     */
    private val buyerModule = module {
        factory {
            provideBuyerApolloService(this)
        }

        factory {
            provideBuyerRepository(this)
        }

        factory {
            provideBuyerCart(this)
        }

        factory {
            provideBuyerOrders(this)
        }

        factory {
            provideBuyerProfile(this)
        }
    }


    private fun provideBuyerApolloService(scope: Scope): PriceRepository {
        val qualifier = named("buyer_apollo_client")
        val apolloClient = scope.get<ApolloClient>(qualifier = qualifier)
        val cityStorageInstance = scope.get<CityStorage>()
        return CityRepositoryImpl(apolloClient = apolloClient, cityStorage = cityStorageInstance)
    }


    private fun provideBuyerRepository(scope: Scope): PremiseRepository {
        val qualifier = named("buyer_apollo_client")
        val apolloClient = scope.get<ApolloClient>(qualifier = qualifier)
        // [Requires buyer_apollo_client, provides PremiseRepository]
        return ApolloDataSource(apolloClient = apolloClient)
    }


    private fun provideBuyerCart(scope: Scope): Wallet {
        val qualifier = named("buyer_apollo_client")
        val apolloClient = scope.get<ApolloClient>(qualifier = qualifier)
        // [Requires buyer_apollo_client, provides Wallet]
        return ApolloPremiseRepository(apolloClient = apolloClient)
    }


    private fun provideBuyerOrders(scope: Scope): Catalog {
        // LoanOfferApi comes from apiModule, so resolving Catalog fails if that module is not
        // loaded alongside this one.
        val retrofitService = scope.get<LoanOfferApi>()
        val qualifier = named("buyer_apollo_client")
        val apolloClient = scope.get<ApolloClient>(qualifier = qualifier)
        // [Requires buyer_apollo_client, provides Catalog]
        return PremiseDataRepository(apiService = retrofitService, apolloClient = apolloClient)
    }


    private fun provideBuyerProfile(scope: Scope): PairFetcher {
        val qualifier = named("buyer_apollo_client")
        val apolloClient = scope.get<ApolloClient>(qualifier = qualifier)
        return BuyerApolloRepository(apolloClient = apolloClient)
    }

    fun modules() = listModules(false) + apiModule + buyerModule
}
