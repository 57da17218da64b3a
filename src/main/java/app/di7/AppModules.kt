package app.di7

import com.apollographql.apollo3.ApolloClient
import buyerdi.listModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.parking.ParkingInfoRepository
import parking.ParkingRepository

private val appModule = module {
    // Factory scope, so every lookup builds a new repository around the named client.
    factory<ParkingRepository> {
        ParkingInfoRepository(get<ApolloClient>(named("buyer_apollo_client")))
    }
}

fun allModules(): List<Module> = listModules(false) + listOf(appModule)
