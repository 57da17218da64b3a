/*
 * Builds the Koin module list for the buyer side: the shared modules plus a NewsSource binding.
 */
package buyer.di2

import app.buyer.di2.listModules
import app.news2.NewsRepositoryImpl
import app.news2.NewsSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object BuyerModule {

    private val buyerModule = module {
        // Factory, so each injection builds a new repository.
        factory<NewsSource> {
            NewsRepositoryImpl(get(named("buyer_apollo_client")))
        }
    }

    fun getModules(): List<Module> {
        return listModules(false) + listOf(
            buyerModule,
        )
    }
}
