/*
 * Assembles the buyer Koin modules: getModules appends a BuyerService factory and a singleton
 * BannersRepository to the list from listModules(false). Each BuyerService is a fresh
 * HistoryRepositoryImpl sharing the one BannersRepository.
 */
package app.buyer.di

import com.apollographql.apollo3.ApolloClient
import app.banners.data.BannersRepository
import app.banners.data.BannersRepositoryImpl
import app.buyer.di2.listModules
import app.garrovan.CityStorage
import app.history2.BuyerService
import app.history2.HistoryRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object BuyerModules {

  fun getModules(): List<Module> = listModules(false) + listOf(getFactoryModule, getSingleModule)

  private val getFactoryModule: Module = module {
    factory<BuyerService> {
      val repository = get<BannersRepository>()
      val cityStorage = get<CityStorage>()

      HistoryRepositoryImpl(repository, cityStorage)
    }
  }

  private val getSingleModule: Module = module {
    single<BannersRepository> {
      // Needs an ApolloClient registered under this exact qualifier; an unqualified binding will
      // not match.
      val client = get<ApolloClient>(named("buyer_apollo_client"))
      BannersRepositoryImpl(client)
    }
  }
}
