package app.premise.notifications

import analytics.AnalyticsSender
import analytics.ProfileNotificationsAnalytics
import analytics.YandexEventsSender
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorMapper
import app.errors.ErrorMapperImpl
import app.keyless.SolmeTiaPrefs
import app.keyless.SolmeTiaStorage
import app.notifications.NotificationsRepository
import app.di16.appModule
import com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings
import com.beldevia.datacore.errorhandling.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.awaitUntil

/**
 * The notification settings screen's view model as app/di16/AppModule.kt builds it: it shows the
 * premises' switches the repository holds, and a switch turned off is sent back when the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsViewModelTest {

    private val home = PremiseNotificationsSettings("p1", "Home st. 1", true, true, true, true, null)
    private val office = PremiseNotificationsSettings("p2", "Office st. 2", true, false, true, true, null)

    private open class Notifications(private val settings: List<PremiseNotificationsSettings>) : NotificationsRepository {
        @Volatile var saved: List<PremiseNotificationsSettings>? = null
        override suspend fun fetchNotificationSettings() = settings
        override suspend fun saveSettings(settings: List<PremiseNotificationsSettings>) { saved = settings }
        override fun observe(): Flow<Unit> = emptyFlow()
        override suspend fun resetNotifications() = Unit
        override suspend fun fetchBleEnabled(): Boolean? = null
        override suspend fun saveBleEnabled(enabled: Boolean) = Unit
        override fun saveVoipNotification(notification: com.beldevia.data.model.domain.notifications.VoipNotification) = Unit
        override fun observeVoipNotifications(): Flow<com.beldevia.data.model.domain.notifications.VoipNotification> = emptyFlow()
        override suspend fun getNotifications(latestId: Int?): com.beldevia.data.model.domain.notifications.NotificationsPage = error("unused")
        override fun newNotifications(): Flow<com.beldevia.data.model.domain.notifications.Notification> = emptyFlow()
        override fun saveNotification(
            date: java.util.Date, id: Int, title: String, message: String, type: String, contentId: String,
            premiseId: String, unreadCount: Int, catalogPayload: com.beldevia.data.model.network.notifications.CatalogPayload?,
        ) = Unit
        override suspend fun markAllRead() = Unit
        override fun hasUnreadNotifications(): Flow<Boolean> = emptyFlow()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The app's modules with [repository] and [navigator] in place of the server and the screens. */
    private fun startNotifications(repository: NotificationsRepository, navigator: RootNavigator = RootNavigator()) {
        startKoin {
            modules(
                appModule,
                module {
                    single { repository }
                    single { navigator }
                    single<ErrorMapper> { ErrorMapperImpl() }
                    single { ProfileNotificationsAnalytics(AnalyticsSender(YandexEventsSender())) }
                    single<SolmeTiaStorage> { SolmeTiaPrefs(ApplicationProvider.getApplicationContext()) }
                },
            )
        }
    }

    @Test
    fun switchTurnedOffIsSavedForItsPremiseOnly() {
        val repository = Notifications(listOf(home, office))
        startNotifications(repository)
        val store = ViewModelStore()
        val owner = object : androidx.lifecycle.ViewModelStoreOwner { override val viewModelStore = store }
        val viewModel = ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalContext.get().get<NotificationsViewModel>() as T
        })[NotificationsViewModel::class.java]

        shadowOf(Looper.getMainLooper()).idle()
        val shown = runBlocking { viewModel.state.first() }
        assertEquals(listOf("Home st. 1", "Office st. 2"), shown.notificationsSettings.map { it.address })

        viewModel.updateSetting("p1", NotificationCategory.NEWS, false)
        store.clear()
        awaitUntil { repository.saved != null }

        assertEquals(listOf(home.copy(newsEnabled = false)), repository.saved)
    }

    @Test
    fun retryAfterAFailedLoadShowsTheSettings() {
        var fails = true
        var retry: (() -> Unit)? = null
        startNotifications(
            object : Notifications(listOf(home)) {
                override suspend fun fetchNotificationSettings() =
                    if (fails) throw java.io.IOException("no network") else super.fetchNotificationSettings()
            },
            object : RootNavigator() {
                override fun showRetryDialog(exception: ApiException, retryAction: () -> Unit) {
                    retry = retryAction
                }
            },
        )
        val viewModel = GlobalContext.get().get<NotificationsViewModel>()
        awaitUntil { retry != null }

        fails = false
        retry!!.invoke()

        awaitUntil { runBlocking { viewModel.state.first() }.notificationsSettings.isNotEmpty() }
        assertEquals(listOf("Home st. 1"), runBlocking { viewModel.state.first() }.notificationsSettings.map { it.address })
    }

    @Test
    fun bleSwitchWhoseSaveFailsShowsTheErrorInsteadOfCrashing() {
        val failure = java.io.IOException("no network")
        val errors = mutableListOf<Throwable>()
        startNotifications(
            object : Notifications(listOf(home)) {
                override suspend fun saveBleEnabled(enabled: Boolean) = throw failure
            },
            object : RootNavigator() {
                override fun postError(error: Throwable, handleAuthenticationError: Boolean) {
                    errors += error
                }
            },
        )
        val viewModel = GlobalContext.get().get<NotificationsViewModel>()

        viewModel.setBleEnabled(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(failure), errors)
    }
}
