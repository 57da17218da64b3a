package app.premise6

import com.beldevia.data.model.domain.SendCodeResult
import com.beldevia.data.model.domain.notifications.VoipNotification
import app.account.repository.AccountRepository
import app.config.features.PremisesRefreshFeature
import app.errors.ErrorMapperImpl
import app.notifications.NotificationsRepository
import app.premises2.ViewState
import app.properties.ClosingScreen
import app.properties.PropertyEditor
import auth.AuthRepository
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.authentication.ClientInfo
import com.beldevia.data.model.domain.authentication.ClientStatus
import com.beldevia.data.model.domain.authentication.FirstVisitData
import com.beldevia.data.model.domain.authentication.RegistrationType
import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.premise.MiriTro
import com.beldevia.data.model.domain.premise.PremiseDetail
import com.github.terrakok.cicerone.Screen
import data.user.UserRepository
import debug.features.ConfigsProvider
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The premise list the selection screen shows, what choosing one does, and how a failed load ends. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiseViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    companion object {
        internal fun property(id: String, selected: Boolean = false) = Property(
            id = id, address = "Street $id", customName = null, floor = 1, area = 40f,
            propertyType = MiriTro("1", "Flat", "flat", ""), residentialComplex = "RC",
            company = "Company", companyType = CompanyType.BUILDER, companyId = "c", buildingId = "b",
            buildingName = "Building", buildingShortName = "Short $id", buildingStreet = null,
            buildingHouseNumber = null, projectName = "Project", serviceForMessages = null, image = null,
            number = 1, balance = 0f, isDone = true, isPayment = false, accountState = AccountState.PROPERTY,
            chatBotAvailable = false, getKeyServiceId = null, hasCounters = false, hasCameras = false,
            hasSmart = false, isSelected = selected, apartment = "1",
        )
    }

    internal class Premises(var result: () -> List<Property>) : AccountRepository {
        val stored = CompletableDeferred<Property>()
        override suspend fun syncSettings() = result()
        override suspend fun updateProperty(property: Property) { stored.complete(property) }
        override suspend fun getCurrentProperty() = error("unused")
        override suspend fun login(premiseId: String?) = error("unused")
        override fun sessionFlow(): Flow<String> = emptyFlow()
        override suspend fun register(name: String, additionalName: String) = Unit
        override suspend fun requestCode(premiseId: String): PremiseDetail = error("unused")
        override suspend fun verifyCode(premiseId: String) = Unit
        override fun propertyFlow(): Flow<Property> = emptyFlow()
        override suspend fun refreshSelectedProperty(): Property? = null
        override suspend fun fetchProfile(): Property = error("unused")
        override suspend fun getSelectedProperty(): Property? = null
    }

    internal class Auth(private val firstVisit: FirstVisitData) : AuthRepository {
        override suspend fun isNpsAvailable() = true
        override suspend fun isNpsEnabled() = true
        override suspend fun fetchClientInfo(): ClientInfo? = null
        override suspend fun updateClientStatus(status: ClientStatus?) = Unit
        override suspend fun fetchProfile() = Unit
        override suspend fun firstVisitData() = firstVisit
        override suspend fun sendCode(phone: String): SendCodeResult = error("unused")
        override suspend fun verifyCode(phone: String, code: String): ClientStatus = error("unused")
        override suspend fun confirmPhone(phone: String) = Unit
        override suspend fun sendPushToken(token: String) = Unit
        override suspend fun logout() = Unit
    }

    internal class Notifications : NotificationsRepository {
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
        override suspend fun fetchNotificationSettings(): List<com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings> = emptyList()
        override suspend fun saveSettings(settings: List<com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings>) = Unit
        override fun hasUnreadNotifications(): Flow<Boolean> = emptyFlow()
    }

    internal class Users : UserRepository {
        override fun observeUser(): Flow<User> = emptyFlow()
        override fun isPremium() = false
        override suspend fun getUser(): User = error("unused")
        override suspend fun refreshUser(): User = error("offline")
        override fun observePremiumState(): StateFlow<Boolean> = error("unused")
        override suspend fun refreshPremiumState() = Unit
    }

    internal class Router : PropertyEditor {
        val updates = mutableListOf<Pair<String, String?>>()
        override suspend fun load() = Unit
        override fun reset() = Unit
        override fun add(property: Property) = Unit
        override fun update(property: Property, input: String?) { updates += property.id to input }
    }

    internal class Navigator : RootNavigator() {
        val screens = mutableListOf<Screen>()
        var retries = 0
        override fun setScreen(screen: Screen) { screens += screen }
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) = Unit
        override fun showRetryDialog(exception: com.beldevia.datacore.errorhandling.ApiException, retryAction: () -> Unit) {
            retries++
        }
    }

    private fun viewModel(
        premises: Premises,
        router: Router = Router(),
        navigator: Navigator = Navigator(),
        checkFirstVisit: Boolean = false,
        firstVisit: FirstVisitData = FirstVisitData(false, RegistrationType.CLIENT),
        refreshFeature: Boolean = false,
    ) = PremiseViewModel(
        isNewUser = true, checkFirstVisit = checkFirstVisit, source = "METERS", router = router,
        premiseRepository = premises, authRepository = Auth(firstVisit), notificationsRepository = Notifications(),
        navigator = navigator, errorHandler = ErrorMapperImpl(), userRepository = Users(),
        featuresController = PremisesRefreshFeature(object : ConfigsProvider {
            override fun isEnabled(tag: String) = refreshFeature
        }),
    )

    @Test
    fun listsPremisesAndChoosingOneStoresItAndOpensMainWithTheSource() = runBlocking {
        val premises = Premises { listOf(property("1"), property("2", selected = true)) }
        val router = Router()
        val vm = viewModel(premises, router)

        val content = vm.uiState.value as ViewState.Content
        assertEquals(listOf("1", "2"), content.premises.map { it.id })
        assertEquals(listOf(false, true), content.premises.map { it.selected })
        assertEquals("Short 1", content.premises.first().name)
        assertTrue(content.config.isBackEnabled)

        vm.choosePremise(content.premises.first())
        assertEquals(listOf("1" to "METERS"), router.updates)
        assertEquals("1", withTimeout(30_000) { premises.stored.await() }.id)
    }

    @Test
    fun firstVisitOfAnOwnerShowsTheCongratulationAndLeavesTheChoiceToIt() {
        val router = Router()
        val navigator = Navigator()
        viewModel(
            Premises { listOf(property("1")) }, router, navigator,
            checkFirstVisit = true, firstVisit = FirstVisitData(true, RegistrationType.OWNER),
        )
        assertTrue(navigator.screens.single() is ClosingScreen)
        assertTrue(router.updates.isEmpty())

        // not a first visit: the only premise is chosen at once
        val second = Router()
        viewModel(Premises { listOf(property("7")) }, second, checkFirstVisit = true)
        assertEquals(listOf("7" to "METERS"), second.updates)
    }

    @Test
    fun aFailedLoadShowsTheErrorStateWithRefreshOnAndAsksToRetryOtherwise() {
        val failing = Premises { throw IOException("offline") }
        val withRefresh = viewModel(failing, refreshFeature = true)
        assertTrue(withRefresh.uiState.value is ViewState.Error)

        val navigator = Navigator()
        val withoutRefresh = viewModel(failing, navigator = navigator, refreshFeature = false)
        assertTrue(withoutRefresh.uiState.value is ViewState.Loading)
        assertEquals(1, navigator.retries)
    }
}
