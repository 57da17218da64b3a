/*
 * Registers Koin factories that build OutagesApi from the Retrofit instance named retrofit_app,
 * and SuspendAction as a ShutdownsRepositoryImpl that receives that API and a premise repository.
 */
package app.di32

import app.actions.ShutdownsRepositoryImpl
import app.actions.SuspendAction
import app.shutdowns.OutagesApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val domainModule = module {
  // Factory scope gives each request a new instance.
  factory<SuspendAction> {
    ShutdownsRepositoryImpl(
      api = get(),
      premiseRepository = get(),
    )
  }
}

private val networkModule = module {
  factory<OutagesApi> {
    get<Retrofit>(named("retrofit_app")).create(OutagesApi::class.java)
  }
}

fun getModules() = listOf(networkModule, domainModule)
