/*
 * Registers the app's network stack as Koin singletons, each built on first lookup and then
 * shared. One Moshi instance, with custom adapters and enum fallbacks, backs one Retrofit
 * converter factory. Three named Retrofit instances each combine that factory and one shared
 * OkHttpClient with a base URL, and ClientApi, SmartHomeApi and CalendarApi are created from them.
 * The client passes every request through the auth-token, app-id, logging and timeout
 * interceptors, optionally followed by Chucker. The URL and host strings are named String
 * singletons, so the Retrofit base URLs and the token's host list both depend on them.
 */
package app.di18

import com.squareup.moshi.adapters.EnumJsonAdapter
import android.content.Context
import app.api.CalendarApi
import app.api.ClientApi
import app.api.SmartHomeApi
import auth.AuthStateRepository
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.beldevia.data.model.converters.BigDecimalConverter
import com.beldevia.data.model.converters.DateTimeConverter
import app.network.LorratecSettingTimeEndFactory
import com.beldevia.data.model.converters.LongDateConverter
import com.beldevia.data.model.converters.ServiceRequestBlockConverter
import app.network.UserEmailFormRequestFactory
import app.network.UserFormRequestFactory
import com.beldevia.data.model.network.loyalty_program.codes_history.PromoCodeStatusNt
import com.beldevia.data.model.network.loyalty_program.operation_history.OperationStatusNtV2
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.LoyaltyServiceTypeNt
import com.beldevia.data.model.network.property.AccountStateNt
import com.beldevia.data.model.network.service.ServiceElementType
import com.beldevia.data.model.network.service.TagTypeNt
import com.beldevia.data.model.network.smart.SmartDevicesTypeNt
import com.beldevia.data.model.network.smart.SmartStateTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.config2.ConfigsProvider
import org.koin.core.module.Module
import app.moshi.converter.MoshiConverterFactory
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import logging.Logger
import org.koin.dsl.module as createModule
import app.network.LoggingInterceptor
import app.network.TimeoutInterceptor
import app.network.ServerUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.qualifier.named
import retrofit2.Converter
import retrofit2.Retrofit
import app.util.proceedFor
import app.util.withAppId
import app.util.withToken
import java.util.concurrent.TimeUnit

/**
 * Koin resolves each get() by type plus optional qualifier, so a named qualifier must match
 * exactly between definition and lookup, or resolution fails at runtime.
 */
val module: Module = createModule {
    // Moshi consults added adapters and factories in the order they were added, ahead of its
    // built-in ones, so these take precedence for the types they handle. Each enum adapter maps an
    // unrecognized string to that enum's UNKNOWN entry instead of throwing, and nullSafe() lets
    // JSON null through as Kotlin null.
    single<Moshi> {
        Moshi.Builder()
            .add(UserFormRequestFactory())
            .add(UserEmailFormRequestFactory())
            .add(LorratecSettingTimeEndFactory())
            .add(DateTimeConverter())
            .add(LongDateConverter())
            .add(BigDecimalConverter())
            .add(
                ServiceElementType::class.java,
                EnumJsonAdapter.create(ServiceElementType::class.java)
                    .withUnknownFallback(ServiceElementType.UNKNOWN)
                    .let { adapter ->
                        // A null type reads as UNKNOWN too: the element is dropped instead of the
                        // generated adapter failing the whole response on a non-null field.
                        object : JsonAdapter<ServiceElementType>() {
                            // JSON null becomes UNKNOWN here, and any other value goes through the
                            // fallback adapter, so a string matching no enum name also becomes
                            // UNKNOWN.
                            override fun fromJson(reader: JsonReader): ServiceElementType? =
                                if (reader.peek() == JsonReader.Token.NULL) {
                                    // The null token must be consumed, otherwise the reader stays
                                    // positioned on it and the next read from the enclosing object
                                    // starts at the wrong token.
                                    reader.nextNull<ServiceElementType>()
                                    ServiceElementType.UNKNOWN
                                } else {
                                    adapter.fromJson(reader)
                                }

                            // Writing is not symmetric with reading: a null value is written as
                            // JSON null, not as UNKNOWN.
                            override fun toJson(writer: JsonWriter, value: ServiceElementType?) =
                                adapter.nullSafe().toJson(writer, value)
                        }
                    }
            )
            .add(
                AccountStateNt::class.java,
                EnumJsonAdapter.create(AccountStateNt::class.java)
                    .withUnknownFallback(AccountStateNt.UNKNOWN)
                    .nullSafe()
            )
            .add(
                SmartStateTypeNt::class.java,
                EnumJsonAdapter.create(SmartStateTypeNt::class.java)
                    .withUnknownFallback(SmartStateTypeNt.UNKNOWN)
                    .nullSafe()
            )
            .add(
                SmartDevicesTypeNt::class.java,
                EnumJsonAdapter.create(SmartDevicesTypeNt::class.java)
                    .withUnknownFallback(SmartDevicesTypeNt.UNKNOWN)
                    .nullSafe()
            )
            .add(
                TagTypeNt::class.java,
                EnumJsonAdapter.create(TagTypeNt::class.java)
                    .withUnknownFallback(TagTypeNt.UNKNOWN)
                    .nullSafe()
            )
            .add(
                PromoCodeStatusNt::class.java,
                EnumJsonAdapter.create(PromoCodeStatusNt::class.java)
                    .withUnknownFallback(PromoCodeStatusNt.UNKNOWN)
                    .nullSafe()
            )
            .add(
                OperationStatusNtV2::class.java,
                EnumJsonAdapter.create(OperationStatusNtV2::class.java)
                    .withUnknownFallback(OperationStatusNtV2.UNKNOWN)
                    .nullSafe()
            )
            .add(
                LoyaltyServiceTypeNt::class.java,
                EnumJsonAdapter.create(LoyaltyServiceTypeNt::class.java)
                    .withUnknownFallback(LoyaltyServiceTypeNt.UNKNOWN)
                    .nullSafe()
            )
            .add(ServiceRequestBlockConverter.getConverter())
            .build()
    }
    // A single factory is shared by all three Retrofit instances, so every API parses with the
    // same Moshi configuration.
    single<Converter.Factory> {
        MoshiConverterFactory.create(get<Moshi>())
    }
    // Each API interface is bound by qualifier to its own Retrofit instance, and through it to
    // that instance's base URL.
    single<ClientApi> {
        get<Retrofit>(named("retrofit_app"))
            .create(ClientApi::class.java)
    }
    single<SmartHomeApi> {
        get<Retrofit>(named("retrofit_smart"))
            .create(SmartHomeApi::class.java)
    }
    single<CalendarApi> {
        get<Retrofit>(named("retrofit_ms"))
            .create(CalendarApi::class.java)
    }
    single(named("retrofit_app")) {
        // Runs once, when the retrofit_app singleton is first created, not on each request.
        Logger.debug("TESTING base url ${get<String>(named("base_url"))}")
        // Retrofit rejects a base URL whose path does not end in a slash, so the base_url value
        // must end with one.
        Retrofit.Builder()
            .baseUrl(get<String>(named("base_url")))
            .client(get<OkHttpClient>())
            .addConverterFactory(get<Converter.Factory>())
            .build()
    }
    single(named("retrofit_smart")) {
        Retrofit.Builder()
            .baseUrl(get<String>(named("smart_url")))
            .client(get<OkHttpClient>())
            .addConverterFactory(get<Converter.Factory>())
            .build()
    }
    single(named("retrofit_ms")) {
        Retrofit.Builder()
            .baseUrl(get<String>(named("ms_url")))
            .client(get<OkHttpClient>())
            .addConverterFactory(get<Converter.Factory>())
            .build()
    }
    single<OkHttpClient> {
        // All three Retrofit instances share this client, and with it its connection pool and
        // interceptors. OkHttp runs application interceptors in the order added, and each one
        // receives the request as changed by those before it, so the token and app id are already
        // applied when the logging and timeout interceptors run.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(get<Interceptor>(named("auth_interceptor")))
            .addInterceptor(get<Interceptor>(named("app_id_interceptor")))
            .addInterceptor(get<LoggingInterceptor>())
            .addInterceptor(get<TimeoutInterceptor>())
        // When enabled, Chucker is added last and so sees the request after every other
        // interceptor has changed it.
        val enabled = get<Boolean>(named("chucker_enabled"))
        if (enabled) {
            builder.addInterceptor(ChuckerInterceptor(get<Context>()))
        }
        builder.build()
    }
    single(named("auth_interceptor")) {
        // The host list is built once, when this interceptor is created. Because all three URL
        // singletons come from ServerUrl.get(), the list holds the same host three times.
        val hosts = listOf(
            get<String>(named("base_host")),
            get<String>(named("smart_host")),
            get<String>(named("ms_host"))
        )
        // token() is called on each request rather than cached here, so the client never needs
        // rebuilding when it returns a different value.
        Interceptor { chain ->
            val token = get<AuthStateRepository>().token()
            // The token is attached only to requests addressed to one of the known hosts
            chain.proceedFor(hosts) {
                // With no token, the request is passed on unchanged rather than failing.
                if (token == null) chain.request() else chain.request().withToken(token)
            }
        }
    }
    single(named("app_id_interceptor")) {
        Interceptor { chain ->
            val configsProvider = get<ConfigsProvider>()
            // ConfigsProvider is resolved and appId() read on every request. Unlike the token, the
            // app id is added for every host.
            chain.proceed(chain.request().withAppId(configsProvider.appId()))
        }
    }
    single {
        // A single repository instance, so the token read by the interceptor is the one held by
        // every other consumer of this singleton.
        AuthStateRepository(get<Context>())
    }
    single {
        LoggingInterceptor()
    }
    single {
        TimeoutInterceptor()
    }
    single(named("accept_interceptor")) {
        Interceptor { chain ->
            val newRequest = chain.request()
                .newBuilder()
                .header("Accept", "application/json")
                .build()
            chain.proceed(newRequest)
        }
    }
    // The server addresses come from one setting (app.network.ServerUrl); the three Retrofit
    // instances and the token's host list all read them from here.
    single(named("base_url")) { ServerUrl.get() }
    single(named("smart_url")) { ServerUrl.get() }
    single(named("ms_url")) { ServerUrl.get() }
    // toHttpUrl() throws on a string that is not an http or https URL, which fails this
    // resolution. Only the host name is kept, without scheme, port or path, and that is what the
    // token interceptor's host list holds.
    single(named("base_host")) { get<String>(named("base_url")).toHttpUrl().host }
    single(named("smart_host")) { get<String>(named("smart_url")).toHttpUrl().host }
    single(named("ms_host")) { get<String>(named("ms_url")).toHttpUrl().host }
    // Read when the OkHttpClient is built; with false, the client is built without
    // ChuckerInterceptor.
    single(named("chucker_enabled")) { false }
}
