package app.counter

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.account.repository.AccountRepository
import app.counter.history.ArgCounterHistory
import app.counter.history.CounterHistoryViewModel
import app.bundle.FragmentScreen
import app.counter.info.CounterInfoFragment
import app.deeplink.DeepLinkRouter
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import com.beldevia.data.model.domain.counters.CounterTypeCode
import com.github.terrakok.cicerone.Screen
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentCounterInfoBinding
import com.beldevia.strana_android.databinding.FragmentCountersBinding
import counters.CountersFragment
import counters3.CounterRepository
import errormapping.toApiException
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import testing.SeedServer
import testing.awaitUntil
import testing.awaitValue
import testing.showsText

/**
 * Meters, through App's Koin graph against the stand-in server (example seed, premise selected the way the premise list
 * selects it), shown in an activity through the app's navigator as "Show all" on the main page's meters section opens
 * them: the premise's meters under the list's toolbar, the statistics button, a meter's page with its readings, a
 * reading typed and sent with the page's button (a lower one than the last is refused with the server's message, a
 * higher one is taken), and a meter's history for its chart.
 */
@RunWith(RobolectricTestRunner::class)
class MetersTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        activityController.destroy()
        stopKoin()
    }

    private val koin get() = GlobalContext.get()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun selectPremise() = runBlocking {
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        val activity = activityController.setup().get()
        koin.get<RootNavigator>().attachNavigator(DialogNavigator(activity, object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? { errors += throwable; return null }
        }, android.R.id.content))
    }

    private fun waitFor(what: String, until: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (!until()) {
            check(System.nanoTime() < deadline) { "timed out waiting for $what; errors $errors; requests ${server.requests.map { it.method + " " + it.path }}" }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T> LiveData<T>.observed(): () -> T? { observeForever { }; return { value } }

    private fun requests(method: String, path: String) = server.requests.filter { it.method == method && it.path.startsWith(path) }

    private fun deepLink(link: String) = (koin.get<DeepLinkRouter>().toScreens(link).last() as FragmentScreen).createContentFragment()

    /** Opens the meters list as "Show all" on the main page's meters section does (the router's clearForm, the list's deep link). */
    private fun openList(): View {
        koin.get<RootNavigator>().setScreen(koin.get<DeepLinkRouter>().toScreens("strana://app/meter_verification").last())
        val list = awaitValue(what = "the meters list") { activityController.get().supportFragmentManager.fragments.lastOrNull() as? CountersFragment }
        return awaitValue(what = "the meters") { list.view?.takeIf { it.showsText("№HW-0301") && it.showsText("№EL-0302") } }
    }

    /** The meter's page as the list's first row opens it, once its readings show. */
    private fun openMeter(): View {
        FragmentCountersBinding.bind(openList()).rvCounters.getChildAt(0).performClick()
        return awaitValue(what = "the meter's page") { (shown() as? CounterInfoFragment)?.view?.takeIf { it.showsText("124") } }
    }

    private fun shown() = activityController.get().supportFragmentManager.fragments.lastOrNull()

    @Test
    @Config(qualifiers = "w360dp-h1100dp") // the meter's readings lie below a small screen's fold
    fun listsThePremiseMetersAndOpensAMeterAndTheStatistics() {
        val list = openList()
        assertTrue(list.showsText(list.context.getString(R.string.counters_title_water_hot)))
        assertTrue(list.showsText("Kitchen"))
        val binding = FragmentCountersBinding.bind(list)
        assertTrue("the list takes the free space below the toolbar", binding.rvCounters.height > 0 && binding.toolbar.bottom <= binding.srlCounters.top)

        // The statistics button, with its label, opens the consumption statistics.
        assertTrue(binding.btStats.showsText(list.context.getString(R.string.counters_statistics_button)))
        binding.btStats.performClick()
        awaitUntil(what = "the statistics") { shown() is app.counters.statistic.CounterStatisticFragment }

        // A meter's row opens its page with its readings.
        val meter = openMeter()
        assertTrue(meter.showsText("№HW-0301"))
        assertTrue(requests("GET", "/client_api/meter/301/").isNotEmpty())
    }

    /** The meter page's toolbar item switches the camera's flash on, to read a meter in the dark. */
    @Test
    fun theToolbarItemSwitchesTheTorchOn() {
        val app = RuntimeEnvironment.getApplication()
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        cameras.addCamera("0", flash)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val page = FragmentCounterInfoBinding.bind(openMeter())
        // The activity hosts the permission controller, as MainActivity does.
        docs.api.DocsApiFactory.createListener().onEvent(activityController.get())
        page.toolbar.menu.performIdentifierAction(R.id.navHelp, 0)
        // The shadow knows a camera's torch mode only once it has been set.
        awaitUntil(what = "the torch on") { runCatching { cameras.getTorchMode("0") }.getOrDefault(false) }
    }

    @Test
    @Config(qualifiers = "w360dp-h1100dp")
    fun aReadingIsSentAndALowerOneIsRefused() {
        val page = FragmentCounterInfoBinding.bind(openMeter())
        val context = page.root.context
        assertTrue(page.gradientButton.showsText(context.getString(R.string.counter_send_button)))
        assertEquals("Send readings", page.seventhTextView.text.toString())
        page.firstValueField.editText.setText("119,5")
        awaitUntil(what = "sending enabled") { page.gradientButton.isEnabled }
        page.gradientButton.performClick()
        awaitUntil(what = "the refusal") { errors.isNotEmpty() }
        assertEquals(400, (errors.single() as HttpException).code())
        // The error dialog shows the server's message (the host maps the error as MainActivity does).
        assertEquals("The reading is lower than the previous one (124.0)",
            errors.single().toApiException().messageContainer.resolve(context).toString())

        // A reading taken goes on to ask for a rating of the meters, which stores today's date.
        val meters = koin.get<CounterRepository>()
        assertEquals(0L, meters.getLastRateDate().time)
        page.firstValueField.editText.setText("127,25")
        page.gradientButton.performClick()
        awaitUntil(what = "the rating request after sending") { meters.getLastRateDate().time > 0 }
        assertEquals(listOf("[119.5]", "[127.25]"), requests("POST", "/client_api/meter/301/metering/").map { it.body })
        assertEquals(1, errors.size)
    }

    @Test
    fun historyOfAMeterFeedsItsChart() {
        val arg = ArgCounterHistory(counterId = 301, unit = "m3", type = CounterTypeCode.WATER_HOT, isSingle = true, maxYear = 2025)
        val viewModel = koin.get<CounterHistoryViewModel> { parametersOf(arg) }
        val content = viewModel.getContentState().observed()
        viewModel.loadHistory()
        waitFor("the history") { content() != null }
        assertTrue(requests("GET", "/client_api/meter/301/history/").isNotEmpty())
        assertEquals(listOf(3.0f, 3.5f, 3.5f), content()!!.chart.map { it.tariff1 })
    }

    @Test
    fun statisticsOfThePremiseFeedTheirCharts() {
        val viewModel = koin.get<app.counters.statistic.CountersViewModel>()
        val statistics = viewModel.getCounters().observed()
        viewModel.refresh()
        waitFor("the statistics") { statistics() != null }
        assertEquals(listOf("m3", "kWh"), statistics()!!.map { it.unit })
        assertEquals(listOf(3, 2), statistics()!!.map { it.values.size })
        assertEquals(listOf(80, 40), statistics()!!.map { it.percentile })
        assertTrue(requests("GET", "/client_api/meter/premises/5d0c6f2e-0000-4000-8000-000000000101/statistic/consumption/").isNotEmpty())
    }

    /** Moves the main looper's clock on, so the page arrows' debounced loads run. */
    private val clock = { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }

    @Test
    fun thePreviousPageOfAMeterHistoryLoadsThatYear() {
        val arg = ArgCounterHistory(counterId = 301, unit = "m3", type = CounterTypeCode.WATER_HOT, isSingle = true, maxYear = 2025)
        val viewModel = koin.get<CounterHistoryViewModel> { parametersOf(arg) }
        val content = viewModel.getContentState().observed()
        awaitUntil(step = clock, what = "the history of 2025") { content() != null }
        viewModel.previousPage()
        awaitUntil(step = clock, what = "the history of 2024") { requests("GET", "/client_api/meter/301/history/?year=2024").isNotEmpty() }
    }

    @Test
    fun thePreviousMonthOfTheStatisticsIsLoaded() {
        val path = "/client_api/meter/premises/5d0c6f2e-0000-4000-8000-000000000101/statistic/consumption/"
        val before = requests("GET", path).size
        val viewModel = koin.get<app.counters.statistic.CountersViewModel>()
        val statistics = viewModel.getCounters().observed()
        awaitUntil(step = clock, what = "this month's statistics") { statistics() != null }
        assertEquals(before + 1, requests("GET", path).size)
        viewModel.onPreviousMonth()
        awaitUntil(step = clock, what = "the previous month's statistics") { requests("GET", path).size == before + 2 }
        val (thisMonth, previousMonth) = requests("GET", path).takeLast(2).map { it.path }
        assertTrue(thisMonth != previousMonth)
    }
}
