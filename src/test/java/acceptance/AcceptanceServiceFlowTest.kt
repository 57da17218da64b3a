package acceptance

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.account.repository.AccountRepository
import app.db.migrations.AcceptanceDao
import app.mainpage.MainPageServicesViewModel
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.strana_android.databinding.FragmentAcceptanceChecklistBinding
import com.beldevia.strana_android.databinding.FragmentAcceptanceDetailsBinding
import com.beldevia.strana_android.databinding.FragmentAcceptanceServiceBinding
import com.beldevia.strana_android.databinding.FragmentWelbeTiaBinding
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.awaitUntil
import testing.awaitValue
import testing.showsText

/**
 * The acceptance of a flat as the app reaches it, on App's Koin graph against the stand-in server: the main page's
 * acceptance service opens the acceptance types, the picked type its details, then its checklist, whose ticks are kept
 * for the premise; the checklist's button opens the result, and accepting sends the result and clears the ticks.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptanceServiceFlowTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        page = ScreenActivity(koin.get())
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    private fun shownView(): View = page.activity.supportFragmentManager.fragments.last().requireView()

    /** The list's row that shows [text], once it is laid out (FastAdapter listens to the row's own click). */
    private fun rowShowing(list: RecyclerView, text: String): View =
        awaitValue(what = "the row $text") { (0 until list.childCount).map(list::getChildAt).firstOrNull { it.showsText(text) } }

    private fun ticks() = runBlocking { runCatching { koin.get<AcceptanceDao>().findById(PREMISE, "acc-parking").elements }.getOrNull() }

    @Test
    fun theAcceptanceServiceLeadsThroughTheChecklistToAcceptingWithRemarks() {
        // The main page's services section lists the acceptance service; its tap opens the acceptance types.
        val section = koin.createScope<MainPageFragment>("page").get<MainPageServicesViewModel>()
        awaitUntil(what = "the main page's services") { !section.state.value.loading }
        section.onServiceClick(section.state.value.data.single { it.serviceType == ServiceType.ACCEPTANCE })
        awaitUntil(what = "the acceptance types") { page.shown() == feature.acceptanceservice.AcceptanceServiceFragment::class.java.name }

        val types = FragmentAcceptanceServiceBinding.bind(shownView())
        rowShowing(types.rvAcceptanceServiceTypes, "Parking space").performClick()
        awaitUntil(what = "Continue enabled") { types.gradientButton.isEnabled }
        types.gradientButton.performClick()
        awaitUntil(what = "the picked type's details") { page.textShown("Before you accept the parking space") }

        val details = FragmentAcceptanceDetailsBinding.bind(shownView())
        awaitUntil(what = "the details' button enabled") { details.button.isEnabled }
        details.button.performClick()
        awaitUntil(what = "the checklist") { page.shown() == acceptance.checklist.AcceptanceChecklistFragment::class.java.name }

        // Each tick is kept for the premise and checklist.
        val checklist = FragmentAcceptanceChecklistBinding.bind(shownView())
        // One tap at a time, each kept before the next (the view model saves each tick from its own IO job).
        rowShowing(checklist.checklistList, "Markings").findViewById<View>(com.beldevia.strana_android.R.id.checkbox)!!.performClick()
        awaitUntil(what = "the first tick kept") { ticks() == "el-marking" }
        rowShowing(checklist.checklistList, "Lighting").findViewById<View>(com.beldevia.strana_android.R.id.checkbox)!!.performClick()
        awaitUntil(what = "both ticks kept") { ticks()?.split(",")?.toSet() == setOf("el-marking", "el-light") }

        // The checklist's button opens the result; accepting with remarks sends it, clears the ticks and opens the
        // remarks service the result names.
        rowShowing(checklist.checklistList, page.activity.getString(com.beldevia.strana_android.R.string.g_acceptance_checklist_done)).performClick()
        awaitUntil(what = "the result") { page.textShown("Checklist done") }
        val result = FragmentWelbeTiaBinding.bind(shownView())
        assertEquals(View.VISIBLE, result.clWelbeTiaButtonsContainer.visibility)
        result.roundRect.performClick()
        awaitUntil(what = "the remarks service") { page.shown() == app.serviceconstructor.ServiceConstructorFragment::class.java.name }
        val sent = server.requests.single { it.path == "/client_api/checklist/send_results/" && it.body.contains("acc-parking") }
        assertTrue(sent.body, sent.body.contains("\"checklist\":\"acc-parking\"") && sent.body.contains("\"premise\":\"$PREMISE\"") &&
            sent.body.contains("\"result\":\"accept_with_remarks\""))
        assertTrue(ticks().isNullOrEmpty())
    }

    @Test
    fun acceptingWithoutRemarksSendsTheResultAndOpensTheMainContainer() {
        koin.get<RootNavigator>().setScreen(app.navigation6.AcceptancePremisesScreen("acc-flat", "Flat"))
        awaitUntil(what = "the result") { page.textShown("Checklist done") }
        FragmentWelbeTiaBinding.bind(shownView()).gradientButton.performClick()
        awaitUntil(what = "the main container") { page.shown() == pager.PagerFragment::class.java.name }
        val sent = server.requests.single { it.path == "/client_api/checklist/send_results/" && it.body.contains("acc-flat") }
        assertTrue(sent.body, sent.body.contains("\"result\":\"accept_without_remarks\""))
    }
}
