/*
 * Assembles the buyer module list by appending a category data source to the modules that
 * listModules(false) returns.
 */
package buyer.di

import com.apollographql.apollo3.ApolloClient
import categories.CategoryDataSource
import categories.CategoryRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val buyerModule = module {
    factory<CategoryDataSource> {
        // The qualifier must match an ApolloClient registered under exactly this name, or
        // resolution throws.
        CategoryRepository(
            client = get<ApolloClient>(named("buyer_apollo_client")),
        )
    }
}

fun getAllModules(): List<Module> = app.buyer.di2.listModules(false) + listOf(buyerModule)
