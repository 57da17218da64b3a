package app.di2

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import signing.HmacInterceptor
import signing.QratorSigner
import zC.f_2

/**
 * Модуль для настройки зависимостей, связанных с сетью.
 *
 * Этот модуль предоставляет различные компоненты сети, такие как логгирование, Chucker для отладки,
 * клиент OkHttp, клиент Apollo для GraphQL и Retrofit для RESTful API.
 */
internal object NetworkModule {

    /**
     * Возвращает список модулей зависимостей.
     *
     * @param isTests Определяет, используется ли модуль для тестирования.
     * @return Список модулей, предоставляющих зависимости для сети.
     */
    fun getModules(isTests: Boolean): List<Module> {
        // In tests none of these definitions are registered, including the context and Apollo
        // modules.
        return if (isTests) {
            emptyList()
        } else {
            listOf(
                networkModule,
                ContextModule.getModule(),
                ApolloModule.getModule()
            )
        }
    }

    /**
     * Определение модуля для сети.
     *
     * Этот модуль регистрирует все необходимые зависимости для сетевых операций,
     * включая логгирование, обработку запросов и настройку различных клиентов.
     */
    private val networkModule = module {
        // Регистрация зависимостей
        single<HttpLoggingInterceptor>(named("buyer_logger_interceptor")) {
            // The lambda looks up "debug_build" each time a message is logged, not when the
            // interceptor is created.
            provideLoggerInterceptor(isDebug = { get(named("debug_build")) })
        }
        single<Interceptor>(named("buyer_qrator_interceptor")) {
            // "app_version" is looked up on every request through this lambda.
            provideQratorInterceptor(appVersion = { get(named("app_version")) })
        }
        single<Interceptor>(named("hmac_interceptor")) {
            // The secret and the flag are passed as lambdas, so they are looked up only when
            // invoked, not when this definition is created.
            provideHmacInterceptor(
                hmacSecret = { get(named("hmac_secret")) },
                hmacEnabled = { get(named("hmac_enabled")) },
            )
        }
        single<Interceptor>(named("platform_interceptor")) { providePlatformInterceptor() }
        single<ChuckerInterceptor>(named("buyer_chucker_interceptor")) {
            provideChuckerInterceptor(
                context = get(),
            )
        }
        // A single client; the Apollo client and Retrofit both take it, so GraphQL and REST calls
        // pass through the same interceptors.
        single<OkHttpClient>(named("buyer_okhttp_client")) {
            provideOkHttpClient(
                qratorInterceptor = get(named("buyer_qrator_interceptor")),
                hmacInterceptor = get(named("hmac_interceptor")),
                loggerInterceptor = get(named("buyer_logger_interceptor")),
                chuckerInterceptor = get(named("buyer_chucker_interceptor")),
                chuckerInterceptorEnabled = get(named("chucker_enabled")),
                platformInterceptor = get(named("platform_interceptor")),
            )
        }
        single<ApolloClient>(named("buyer_apollo_client")) {
            provideApolloClient(
                url = get(named("buyer_url")),
                okHttpClient = get(named("buyer_okhttp_client"))
            )
        }
        single<Retrofit>(named("retrofit_services")) {
            provideRetrofitServices(
                url = get(named("services_url")),
                okHttpClient = get(named("buyer_okhttp_client")),
                attempt = get(),
            )
        }
    }

    /**
     * Создает и возвращает [HttpLoggingInterceptor] с настройками логирования.
     *
     * @param isDebug Проверяется для каждого сообщения; если возвращает `true`, сообщение логируется.
     * @return Настроенный [HttpLoggingInterceptor].
     */
    private fun provideLoggerInterceptor(isDebug: () -> Boolean): HttpLoggingInterceptor {
        // The level is BODY in every build; isDebug only gates what reaches Logger.
        return HttpLoggingInterceptor { messageString ->
            if (isDebug()) {
                Logger.info(messageString)
            }
        }.setLevel(level = HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Создает и возвращает [Interceptor] для платформы.
     *
     * Этот интерсептор пересобирает запрос через [QratorSigner.forUrl].
     *
     * @return Настроенный [Interceptor] для платформы.
     */
    private fun providePlatformInterceptor(): Interceptor {
        // Proceeds with a request rebuilt from the URL alone via QratorSigner.forUrl, in place of
        // the incoming request.
        return Interceptor { chain ->
            val newUrl =
                chain.request().url.let(QratorSigner::forUrl)
                    .build()
            return@Interceptor chain.proceed(newUrl)
        }
    }

    /**
     * Создает и возвращает [ChuckerInterceptor] для логирования.
     *
     * @param context Контекст приложения.
     * @return Настроенный [ChuckerInterceptor].
     */
    private fun provideChuckerInterceptor(
        context: Context,
    ): ChuckerInterceptor {
        // Response bodies that the app leaves unread are not read just so Chucker can show them.
        return ChuckerInterceptor.Builder(context)
            .collector(collector = ChuckerCollector(context))
            .alwaysReadResponseBody(false)
            .build()
    }

    /**
     * Создает и возвращает [Interceptor] для Qrator.
     *
     * Этот интерсептор добавляет версию приложения к запросу и подписывает его.
     *
     * @param appVersion Возвращает версию приложения; вызывается для каждого запроса.
     * @return Настроенный [Interceptor] для Qrator.
     */
    private fun provideQratorInterceptor(appVersion: () -> String): Interceptor {
        return Interceptor { chain ->
            val version = appVersion()
            val original = chain.request()
            val url = chain.request().url
            // The app version is added to the URL before signing, so the signature is computed
            // over the versioned URL.
            val signUrl = QratorSigner
                .parse(url)
                .let { QratorSigner.withAppVersion(it, version) }
            val signedUrl = QratorSigner.sign(signUrl, original, version, "QRATOR_SIGN_KEY_PLACEHOLDER")
            val newReq = QratorSigner
                .builder(signedUrl)
                .build()
            return@Interceptor chain.proceed(newReq)
        }
    }

    /**
     * Создает и возвращает [OkHttpClient] с настройками и интерсепторами.
     *
     * @param qratorInterceptor Интерсептор для Qrator.
     * @param hmacInterceptor Интерсептор для HMAC.
     * @param loggerInterceptor Интерсептор для логирования.
     * @param chuckerInterceptor Интерсептор для Chucker.
     * @param chuckerInterceptorEnabled Включен ли Chucker.
     * @param platformInterceptor Интерсептор для платформы.
     * @return Настроенный [OkHttpClient].
     */
    private fun provideOkHttpClient(
        qratorInterceptor: Interceptor,
        hmacInterceptor: Interceptor,
        loggerInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        chuckerInterceptorEnabled: Boolean,
        platformInterceptor: Interceptor,
    ): OkHttpClient {
        // Application interceptors run in the order they are added: Qrator signing, then HMAC,
        // then the platform rebuild, then logging. The logger therefore records the request as the
        // earlier ones rewrote it. The write timeout keeps the OkHttp default.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(qratorInterceptor)
            .addInterceptor(hmacInterceptor)
            .addInterceptor(platformInterceptor)
            .addInterceptor(loggerInterceptor)

        // When enabled, Chucker is added last, so it records the request after every rewrite
        // above.
        if (chuckerInterceptorEnabled) {
            builder.addInterceptor(chuckerInterceptor)
        }

        return builder.build()
    }

    /**
     * Создает и возвращает клиент Apollo для работы с GraphQL.
     *
     * @param url URL для Apollo клиента.
     * @param okHttpClient Клиент OkHttp, используемый Apollo.
     * @return Настроенный клиент Apollo.
     */
    private fun provideApolloClient(url: String, okHttpClient: OkHttpClient): ApolloClient {
        // Built on the shared buyer OkHttp client with "buyer_url" as the endpoint.
        return ApolloClient.Builder().serverUrl(url)
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Создает и возвращает [Retrofit] для работы с RESTful сервисами.
     *
     * @param url URL для сервиса.
     * @param okHttpClient Клиент OkHttp для Retrofit.
     * @param attempt Фабрика, добавляемая в Retrofit.
     * @return Настроенный [Retrofit].
     */
    private fun provideRetrofitServices(
        url: String,
        okHttpClient: OkHttpClient,
        attempt: f_2.a_2,
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end with '/', so "services_url" must end
        // with a slash.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .a(attempt)
            .build()
    }

    /**
     * Создает и возвращает [Interceptor] для работы с HMAC.
     *
     * Этот интерсептор используется для добавления подписи HMAC к запросам.
     *
     * @param hmacSecret Возвращает секретный ключ HMAC.
     * @param hmacEnabled Возвращает, включена ли подпись HMAC.
     * @return Настроенный [Interceptor] для HMAC.
     */
    private fun provideHmacInterceptor(
        hmacSecret: () -> String,
        hmacEnabled: () -> Boolean,
    ): Interceptor {
        return HmacInterceptor(
            hmacSecret,
            hmacEnabled,
        )
    }

}
