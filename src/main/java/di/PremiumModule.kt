/*
 * Koin module binding ServiceIdSource to a fresh ServiceIdRepository per request.
 */
package di

import main.page.data.ServiceIdRepository
import main.page.data.ServiceIdSource
import org.koin.dsl.module

private val module = module {
    factory<ServiceIdSource> { ServiceIdRepository(get(), get()) }
}

fun getModule() = module
