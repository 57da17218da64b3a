/*
 * Wires the app's interfaces to their implementations for Koin dependency injection, so that
 * callers ask for an interface type and receive the class bound to it here. Most bindings use
 * single, which builds one instance on first request and shares it afterwards. AuthSource and
 * ServiceUrlResolver use factory, which builds a new instance on every request. Constructor
 * arguments are filled by get(), which Koin resolves from the parameter types when the definition
 * is first built, not when the module is loaded. Definitions in this block can therefore refer to
 * one another in any order.
 */
package app.di18

import android.content.Context
import app.access.services.CryptoKeyRepository
import app.access.services.SolmeTiaRepository
import app.acceptance2.AcceptanceChecklistRepository
import app.acceptance2.AcceptanceChecklistRepositoryImpl
import app.acceptance2.AcceptanceDetailsRepository
import app.acceptance2.AcceptanceDetailsRepositoryImpl
import app.acceptance2.AcceptanceRepository
import app.acceptance2.AcceptanceRepositoryImpl
import app.acceptance2.AcceptanceTypeRepository
import app.acceptance2.AcceptanceTypeRepositoryImpl
import app.account.repository.AccountRepository
import app.account.repository.PropertyRepositoryImpl
import app.api.ClientApi
import app.auth2.AuthSource
import app.auth3.SecurityPrefsProvider
import app.auth3.SecurityPrefsStore
import app.auth4.UserListener
import app.calendar.CalendarRepository
import app.calendar.CalendarRepositoryImpl
import app.chat3.ChatRepository
import app.chat3.ChatRepositoryImpl
import app.chat3.ChatSocketClient
import app.config2.ConfigRepository
import app.config2.ConfigSource
import app.config2.ConfigsProvider
import app.db.migrations.AcceptanceDao
import app.db.migrations.PropertyDao
import app.db.migrations.SentCodeDao
import app.db.migrations.SentCodeDao2
import app.db.migrations.UserDao
import app.document.DocumentStore
import app.document.DocumentStoreImpl
import app.events.UnreadCounter
import app.events.UnreadCounterImpl
import app.feedback.api.FeedbackApi
import app.feedback.api.FeedbackRepositoryImpl
import app.files.ServiceUrlResolver
import app.files.ServiceUrlResolverImpl
import app.keyless.SolmeTiaStorage
import app.loyalty.AppIdProvider
import app.loyalty.AppIdProviderImpl
import app.net.RegistrationRepository
import app.net.RegistrationRepositoryImpl
import app.network.NetworkMonitor
import app.network.NetworkMonitorImpl
import app.auth2.NewsRepositoryImpl
import app.notifications.NotificationsRepository
import app.notifications.NotificationsRepositoryImpl
import app.payments2.PaymentApi
import app.payments2.PaymentRepositoryImpl
import app.premise.users.AccountApi
import app.premise.users.PremiseUsersRepositoryImpl
import app.profile.ProfileRepository
import app.profile.ProfileRepositoryImpl
import app.quiz.QuizRepository
import app.quiz.QuizRepositoryImpl
import app.remote.RemoteSource
import app.remote.RemoteSourceImpl
import app.search2.DataSource
import app.search2.SearchRepositoryImpl
import app.servicerequests.repository.RequestsRepository
import app.servicerequests.repository.ServiceRequestRepositoryImpl
import app.smart.SmartDevicesClient
import app.smart.SmartDevicesRepository
import app.subscriptions.SubscriptionRepository
import app.subscriptions.SubscriptionRepositoryImpl
import auth.AuthRepository
import auth.AuthRepositoryImpl
import auth.AuthStateRepository
import counters3.CounterRepository
import counters3.CounterRepositoryImpl
import data.user.UserRepository
import data.user.UserRepositoryImpl
import files.ServiceRepository
import files.ServiceRepositoryImpl
import intercom.IntercomRepository
import intercom.IntercomRepositoryImpl
import intercom.NotificationsSettingsRepository
import intercom.NotificationsSettingsRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import garvoria.GarvoRiaRepository
import garvoria.GarvoRiaRepositoryImpl
import app.garvoria.GarvoRiaStore
import update.UpdateRepository
import update.UpdateRepositoryImpl

/**
 * The bindings take effect only after this module is loaded into the Koin application. Resolution
 * is lazy, so an unresolvable dependency fails when its definition is first requested, not at
 * startup.
 */
val appModule = module {
    // Because this is a single, the get calls below run once, and the instances they return stay
    // inside the shared AuthRepositoryImpl. That includes the per-request factories AuthSource and
    // ServiceUrlResolver.
    single<AuthRepository> {
        // Dependencies are resolved in this order, then passed in constructor order.
        val clientApi = get<ClientApi>()
        val authStateRepository = get<AuthStateRepository>()
        val securityPrefsStore = get<SecurityPrefsStore>()
        val registrationRepository = get<RegistrationRepository>()
        val solmeTiaRepository = get<SolmeTiaRepository>()
        val serviceUrlResolver = get<ServiceUrlResolver>()
        val userDao = get<UserDao>()
        val propertyDao = get<PropertyDao>()
        val sentCodeDao = get<SentCodeDao>()
        val sentCodeDao2 = get<SentCodeDao2>()
        val acceptanceDao = get<AcceptanceDao>()
        val configsProvider = get<ConfigsProvider>()
        // This resolves only if the Koin start registered an Android context. Otherwise building
        // AuthRepository fails here.
        val context = get<Context>()
        val userListener = get<UserListener>()
        val authSource = get<AuthSource>()
        val notificationsRepository = get<NotificationsRepository>()
        val garvoRiaStore = get<GarvoRiaStore>()
        val profileRepository = get<ProfileRepository>()
        val solmeTiaStorage = get<SolmeTiaStorage>()
        // The arguments are positional and solmeTiaStorage goes sixth, not last as it was
        // resolved. Keep this list matched to the constructor signature rather than to the get
        // calls above.
        AuthRepositoryImpl(
            clientApi,
            authStateRepository,
            securityPrefsStore,
            registrationRepository,
            solmeTiaRepository,
            solmeTiaStorage,
            serviceUrlResolver,
            userDao,
            propertyDao,
            sentCodeDao,
            sentCodeDao2,
            acceptanceDao,
            configsProvider,
            context,
            userListener,
            authSource,
            notificationsRepository,
            garvoRiaStore,
            profileRepository
        )
    }
    // RegistrationRepository is declared after AuthRepository, which needs it, and that works
    // because Koin resolves lazily. A cycle among singles would still fail at first request.
    single<RegistrationRepository> { RegistrationRepositoryImpl(get(), get(), get()) }
    // The third argument is taken from the definition registered under the qualifier
    // application_id. An unqualified get of the same type would not pick that definition.
    single<AccountRepository> { PropertyRepositoryImpl(get(), get(), get(named("application_id"))) }
    single<DocumentStore> { DocumentStoreImpl(get(), get()) }
    // Each get<AuthSource>() builds a new NewsRepositoryImpl, so consumers do not share any state
    // it keeps. AuthRepository holds its own copy for its whole lifetime.
    factory<AuthSource> { NewsRepositoryImpl(get()) }
    single<CalendarRepository> { CalendarRepositoryImpl(get()) }
    single<ProfileRepository> { ProfileRepositoryImpl(get(), get(), get(), get()) }
    single<AccountApi> { PremiseUsersRepositoryImpl(get(), get(), get()) }
    single<RequestsRepository> { ServiceRequestRepositoryImpl(get(), get(), get()) }
    single<QuizRepository> { QuizRepositoryImpl(get()) }
    single<ChatRepository> { ChatRepositoryImpl(get(), get(), get()) }
    single<PaymentApi> { PaymentRepositoryImpl(get()) }
    single<ConfigSource> { ConfigRepository(get(), get()) }
    single<DataSource> { SearchRepositoryImpl(get()) }
    single<NotificationsRepository> { NotificationsRepositoryImpl(get(), get(), get(), get()) }
    // The third argument is looked up under the qualifier socket_url, so a definition with that
    // name must be available when the client is first built.
    single<ChatSocketClient> { ChatSocketClient(get(), get(), get(named("socket_url"))) }
    single<CounterRepository> { CounterRepositoryImpl(get(), get()) }
    single<SubscriptionRepository> { SubscriptionRepositoryImpl(get()) }
    single<FeedbackApi> { FeedbackRepositoryImpl(get(), get()) }
    single<RemoteSource> { RemoteSourceImpl(get()) }
    // This takes no dependencies and is shared, so every consumer reads and updates the same
    // counter instance.
    single<UnreadCounter> { UnreadCounterImpl() }
    // AuthRepository depends on this single, so the same SecurityPrefsProvider instance backs both
    // AuthRepository and any other consumer.
    single<SecurityPrefsStore> { SecurityPrefsProvider(get()) }
    single<AcceptanceTypeRepository> { AcceptanceTypeRepositoryImpl(get()) }
    single<AcceptanceDetailsRepository> { AcceptanceDetailsRepositoryImpl(get()) }
    single<AcceptanceChecklistRepository> { AcceptanceChecklistRepositoryImpl(get(), get(), get()) }
    single<AcceptanceRepository> { AcceptanceRepositoryImpl(get(), get(), get()) }
    // This uses the same application_id qualifier as the AccountRepository binding, so both
    // receive the same value from one definition.
    single<AppIdProvider> { AppIdProviderImpl(get(), get(named("application_id"))) }
    single<SmartDevicesRepository> { SmartDevicesClient(get()) }
    single<UpdateRepository> { UpdateRepositoryImpl(get(), get(), get()) }
    single<NotificationsSettingsRepository> { NotificationsSettingsRepositoryImpl(get()) }
    single<ServiceRepository> { ServiceRepositoryImpl(get()) }
    // CryptoKeyRepository is bound to the SolmeTiaRepository interface. AuthRepository uses it
    // alongside SolmeTiaStorage, which is a separate binding.
    single<SolmeTiaRepository> { CryptoKeyRepository(get(), get(), get(), get()) }
    single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get()) }
    // Because this is a factory, each request builds a fresh ServiceUrlResolverImpl with its three
    // dependencies resolved anew. The instance held by AuthRepository is fixed once that singleton
    // is built.
    factory<ServiceUrlResolver> { ServiceUrlResolverImpl(get(), get(), get()) }
    single<GarvoRiaRepository> { GarvoRiaRepositoryImpl(get(), get(), get()) }
    single<IntercomRepository> { IntercomRepositoryImpl(get(), get()) }
    // This has no constructor dependencies. Being a single, one monitor instance serves the whole
    // app.
    single<NetworkMonitor> { NetworkMonitorImpl() }
}
