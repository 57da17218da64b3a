/*
 * Koin module wiring ApiService to ApiServiceImpl over a RemoteApi created from the "retrofit_app"
 * Retrofit. Because both are factories, each get() builds fresh instances.
 */
package di.modules6

import org.koin.core.qualifier.named
import org.koin.dsl.module
import remote.RemoteApi
import retrofit2.Retrofit
import app.api2.ApiService
import app.api2.ApiServiceImpl

fun getModule() = appModule

private val appModule = module {
    factory<RemoteApi> {
        val retrofitBuilder = get<Retrofit>(named("retrofit_app"))
        retrofitBuilder.create(RemoteApi::class.java)
    }

    factory<ApiService> {
        ApiServiceImpl(
            remoteApi = get(),
        )
    }
}
