/*
 * Builds the Koin graph for the buyer networking stack: named singletons for settings, four OkHttp
 * interceptors, one OkHttpClient, and the Apollo and Retrofit clients that share it. Definitions
 * find each other only through string qualifiers, so each create function resolves its
 * dependencies by name when Koin first builds it, and declaration order inside the module does not
 * matter. Requests pass through the Qrator, HMAC and logging interceptors, plus Chucker when
 * enabled, before reaching the GraphQL or Retrofit endpoint.
 */
package app.buyer.di2

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import app.signing.HmacSigningInterceptor
import app.signing.RequestHeaders

private val sharedModule = module {
    defineBuyerModule()
}

/**
 * With skipShared true the result is an empty list, which drops the context and factory modules as
 * well, not just the shared one.
 */
fun listModules(skipShared: Boolean): List<Module> {
    return if (!skipShared) listOf(sharedModule, getContextModule(), getFactoryModule()) else emptyList()
}

private fun Module.defineBuyerModule() {
    defineBuyerSettings()

    // Each qualifier string here must equal the one the create functions pass to named(); a
    // mismatch shows up as a missing-definition error when the value is first resolved, not at
    // startup.
    val loggerName = "buyer_logger_interceptor"
    val loggerQualifier = named(loggerName)
    single<HttpLoggingInterceptor>(loggerQualifier) { createBuyerLogger() }

    val qratorName = "buyer_qrator_interceptor"
    val qratorQualifier = named(qratorName)
    single<Interceptor>(qratorQualifier) { createQratorInterceptor() }

    val hmacName = "hmac_interceptor"
    val hmacQualifier = named(hmacName)
    single<Interceptor>(hmacQualifier) { createHmacInterceptor() }

    val chuckerName = "buyer_chucker_interceptor"
    val chuckerQualifier = named(chuckerName)
    single<ChuckerInterceptor>(chuckerQualifier) { createChuckerInterceptor() }

    val okhttpName = "buyer_okhttp_client"
    val okhttpQualifier = named(okhttpName)
    single<OkHttpClient>(okhttpQualifier) { createOkHttpClient() }

    val apolloName = "buyer_apollo_client"
    val apolloQualifier = named(apolloName)
    single<ApolloClient>(apolloQualifier) { createApolloClient() }

    val retrofitName = "retrofit_services"
    val retrofitQualifier = named(retrofitName)
    single<Retrofit>(retrofitQualifier) { createRetrofitServices() }
}

/**
 * The values the definitions above read by name. The GraphQL server URL is the system property
 * [GRAPHQL_URL_PROPERTY] (default: a server on this machine); mutations stay HMAC-signed with the
 * secret of [GRAPHQL_HMAC_SECRET_PROPERTY].
 */
private fun Module.defineBuyerSettings() {
    // Read once, when the singleton is first resolved, so setting the system property after that
    // does not change the cached URL.
    single<String>(named("buyer_url")) { System.getProperty(GRAPHQL_URL_PROPERTY, DEFAULT_GRAPHQL_URL) }
    single<String>(named("hmac_secret")) { System.getProperty(GRAPHQL_HMAC_SECRET_PROPERTY, DEFAULT_HMAC_SECRET) }
    single<Boolean>(named("hmac_enabled")) { true }
    single<Boolean>(named("chucker_enabled")) { false }
    single<Boolean>(named("debug_build")) { false }
    // Needs a Context definition elsewhere in the graph; a null versionName becomes an empty
    // string instead of failing.
    single<String>(named("app_version")) {
        val context = get<Context>()
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}

const val GRAPHQL_URL_PROPERTY = "app.graphql.url"
const val GRAPHQL_HMAC_SECRET_PROPERTY = "app.graphql.hmacSecret"
private const val DEFAULT_GRAPHQL_URL = "http://127.0.0.1:8080/graphql"
private const val DEFAULT_HMAC_SECRET = "local-hmac-secret"

private fun Scope.createBuyerLogger(): HttpLoggingInterceptor {
    // Logs full headers and bodies, but every line goes through logDebug, which drops it unless
    // debug_build resolves to true.
    return HttpLoggingInterceptor {
        logDebug(it)
    }.setLevel(HttpLoggingInterceptor.Level.BODY)
}

private fun Scope.logDebug(message: String) {
    val debugBuildQualifier = named("debug_build")
    if (get<Boolean>(debugBuildQualifier)) {
        Logger.log(message)
    }
}

private fun Scope.createApolloClient(): ApolloClient {
    val uriQualifierName = "buyer_url"
    val baseUrl: String = get(named(uriQualifierName))

    val okhttpQualifierName = "buyer_okhttp_client"
    val okhttpClient: OkHttpClient = get(named(okhttpQualifierName))

    // Uses the shared buyer OkHttpClient, so GraphQL calls get the same interceptors and timeouts
    // as Retrofit calls.
    return ApolloClient.Builder().serverUrl(baseUrl).okHttpClient(okhttpClient).build()
}

/**
 * The converter factory is looked up without a qualifier, so one must be registered that way.
 */
private fun Scope.createRetrofitServices(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(get<String>(named("services_url")))
        .client(get<OkHttpClient>(named("buyer_okhttp_client")))
        .addConverterFactory(get<Converter.Factory>())
        .build()
}

private fun Scope.createQratorInterceptor(): Interceptor {
    // Rebuilds every outgoing request with the Qrator headers for the current app version.
    return Interceptor { chain ->
        val versionName: String = get(named("app_version"))
        val request = chain.request()
        // Headers are applied inside out: prepare, then app version, then signature, then
        // finalize; the signature step receives the original request, not the rebuilt one.
        chain.proceed(
            RequestHeaders.finalizeQratorHeaders(
                RequestHeaders.addQratorSignature(
                    RequestHeaders.addAppVersion(
                        RequestHeaders.prepareQratorHeaders(chain.request().newBuilder()),
                        versionName
                    ),
                    request,
                    versionName,
                    "QRATOR_SECRET_PLACEHOLDER"
                )
            ).build()
        )
    }
}

private fun Scope.createHmacInterceptor(): Interceptor {
    // Both values are passed as lambdas, so their Koin lookups run only when the interceptor calls
    // them, not when it is constructed.
    return HmacSigningInterceptor(
        { get<String>(named("hmac_secret")) },
        { get<Boolean>(named("hmac_enabled")) }
    )
}

private fun Scope.createChuckerInterceptor(): ChuckerInterceptor {
    return ChuckerInterceptor.Builder(get<Context>())
        .collector(ChuckerCollector(get<Context>()))
        .alwaysReadResponseBody(false)
        .build()
}

private fun Scope.createOkHttpClient(): OkHttpClient {
    val qratorQualifierName = "buyer_qrator_interceptor"
    val qratorInterceptor: Interceptor = get(named(qratorQualifierName))

    val hmacQualifierName = "hmac_interceptor"
    val hmacInterceptor: Interceptor = get(named(hmacQualifierName))

    val loggerQualifierName = "buyer_logger_interceptor"
    val loggerInterceptor: HttpLoggingInterceptor = get(named(loggerQualifierName))

    val chuckerQualifierName = "buyer_chucker_interceptor"
    // The Chucker interceptor is resolved and built even when chucker_enabled is false; the flag
    // only decides whether it is added.
    val chuckerInterceptor: ChuckerInterceptor = get(named(chuckerQualifierName))

    val chuckerQualifierNameEnabled = "chucker_enabled"
    val chuckerEnabled: Boolean = get(named(chuckerQualifierNameEnabled))

    val unit = TimeUnit.SECONDS
    // Application interceptors run in the order added, so the logger sees the Qrator and HMAC
    // changes already applied, and Chucker, when present, runs last.
    val clientBuilder = OkHttpClient.Builder()
        .connectTimeout(30L, unit)
        .readTimeout(30L, unit)
        .addInterceptor(qratorInterceptor)
        .addInterceptor(hmacInterceptor)
        .addInterceptor(loggerInterceptor)
    if (chuckerEnabled) {
        clientBuilder.addInterceptor(chuckerInterceptor)
    }
    return clientBuilder.build()
}
