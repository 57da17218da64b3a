package app.obvabex.ui

import android.app.Application
import android.os.Looper
import app.account.repository.AccountRepository
import app.config2.ConfigsProvider
import app.di39.appModule
import app.instruction.RecordingRepository
import app.keyissue.KeyIssueService
import app.navigation2.DetailsNavigator
import app.recording.RecordingChangeFragment
import app.screens2.TicketScreen
import com.github.terrakok.cicerone.Screen
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import com.beldevia.data.model.domain.issuing_keys.NortaVia
import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import com.beldevia.data.model.domain.premise.AccountState
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.premise.MiriTro
import intercom.fragment.Router
import issuing.state.OnboardingStep
import java.io.File
import java.lang.reflect.Proxy
import java.util.Date
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.state.Event

/**
 * The key-issue recording screen's view model as app.di39 binds it: it loads the service for the
 * user's premise, takes the picked date and creates the recording with the date in epoch seconds; the
 * created page's button opens the recording's page (through the app's router, DetailsNavigator).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordingViewModelTest {
    private val place = OfficeInfo("Office street 1", "55.7,37.6", "")
    private val service = KeyIssueService(
        "s1", "desc", "event-7", "text", "title", "img", place, NortaVia("Flat 5", "", "")
    )
    private val property = Property(
        id = "p1", address = "", customName = null, floor = 1, area = 1f,
        propertyType = MiriTro("t", "", "", ""), residentialComplex = "", company = "",
        companyType = CompanyType.BUILDER, companyId = "", buildingId = "", buildingName = "",
        buildingShortName = "", buildingStreet = null, buildingHouseNumber = null, projectName = "",
        serviceForMessages = null, image = null, number = 1, balance = 0f, isDone = true, isPayment = false,
        accountState = AccountState.PROPERTY, chatBotAvailable = false, getKeyServiceId = null,
        hasCounters = false, hasCameras = false, hasSmart = false, apartment = "5",
    )
    private val calls = mutableListOf<List<Any>>()
    private val repository = object : RecordingRepository {
        override fun cacheInstructionPdf(rawRes: Int) = File("instruction.pdf")
        override suspend fun issueKey(id: String, premiseId: String): KeyIssueService {
            calls += listOf("issueKey", id, premiseId); return service
        }
        override suspend fun createRecording(premiseId: String, userId: String, timestamp: Long): RecordingCreate {
            calls += listOf("create", premiseId, userId, timestamp)
            return RecordingCreate("e", "new", Date(timestamp * 1000), "msg", "Done", "t9", place, service.premise)
        }
    }
    // The screens the app's router for this page (app.navigation2.DetailsNavigator) opens.
    private val opened = mutableListOf<Screen>()
    private val navigator = object : RootNavigator() {
        override fun setScreen(screen: Screen) { opened += screen }
    }
    private val accounts = Proxy.newProxyInstance(
        AccountRepository::class.java.classLoader, arrayOf(AccountRepository::class.java)
    ) { _, method, _ ->
        if (method.name != "fetchProfile") throw UnsupportedOperationException(method.name)
        property
    } as AccountRepository
    private val configs = Proxy.newProxyInstance(
        ConfigsProvider::class.java.classLoader, arrayOf(ConfigsProvider::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ConfigsProvider
    private val cache = ViewModelCache()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `loads the service for the premise and records the picked date in seconds`() {
        val koin = startKoin {
            modules(appModule, module {
                single<RecordingRepository> { repository }
                single { accounts }
                single { configs }
                single { cache }
                single<Router> { DetailsNavigator(navigator) }
                single<RootNavigator> { navigator }
            })
        }.koin
        val viewModel = koin.get<RecordingViewModel> { parametersOf("s1") }
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        assertEquals(listOf(listOf<Any>("issueKey", "s1", "p1")), calls)
        assertEquals(service, viewModel.uiState.value.data)
        assertEquals(false, viewModel.uiState.value.loading)

        viewModel.showApplicationKeys()
        cache.getViewModel<DateWithZone>(DateWithZone::class.java.name, "arg_selected_data")
            .value = Event(DateWithZone(Date(1_700_000_000_123L), "+3"))
        main.idle()
        viewModel.createRecording()
        main.idle()

        assertEquals(listOf<Any>("create", "s1", "p1", 1_700_000_000L), calls.last())
        assertEquals(OnboardingStep.RecordCompleted, viewModel.uiState.value.step)
        // The created page's button opens the recording's page for the new ticket.
        viewModel.openTicket()
        val page = (opened.single() as TicketScreen).createContentFragment()
        assertEquals(RecordingChangeFragment::class.java, page.javaClass)
        assertEquals("t9", page.requireArguments().getString("arg_ticket_id"))
    }
}
