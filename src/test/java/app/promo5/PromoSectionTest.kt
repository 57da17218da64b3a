package app.promo5

import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.promo.webview.PromoWebViewFragment
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import promo.PromoListWebViewFragment
import testing.SeedServer
import testing.awaitUntil
import java.io.File

/**
 * The buyer main page's promo section on App's graph against the stand-in server: the current city's
 * promos, a promo's page and the city's promo list opened on the root navigator; without promos data
 * the section keeps loading and the error goes to the navigator.
 */
@RunWith(RobolectricTestRunner::class)
class PromoSectionTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
    }

    private val set = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun promosOfTheCurrentCityOpenTheirPages() {
        val viewModel = GlobalContext.get().get<PromoViewModel>()
        awaitUntil { !viewModel.state.value.availabilityLoading }

        val promos = viewModel.state.value.promos.filterNotNull()
        assertEquals(listOf("Spring sale: 5% off flats", "Family mortgage from 6%"), promos.map { it.text })
        assertEquals(listOf("River Park", "Green Hill"), promos[1].projects)
        assertNotNull(promos[0].endDate)
        assertNull(promos[1].endDate)
        val request = server.requests.last { it.operationName == "Promos" }
        assertTrue(request.body, request.body.contains("city-1") && request.body.contains("\"first\":5"))

        viewModel.submitPromo(promos[1])
        awaitUntil { set.isNotEmpty() }
        val page = (set.single() as FragmentScreen).createFragment(FragmentFactory())
        assertTrue(page is PromoWebViewFragment)
        assertEquals("family-mortgage", page.requireArguments().getString("arg_promo_slug"))

        viewModel.openPromo()
        assertTrue((set.last() as FragmentScreen).createFragment(FragmentFactory()) is PromoListWebViewFragment)
    }

    @Test
    fun withoutPromosDataTheSectionKeepsLoadingAndReportsTheError() {
        File(seed, "graphql/Promos.json").renameTo(File(seed, "graphql/off.json"))
        try {
            val viewModel = GlobalContext.get().get<PromoViewModel>()
            awaitUntil { errors.isNotEmpty() }
            assertTrue(viewModel.state.value.availabilityLoading)
            assertEquals(emptyList<Any>(), viewModel.state.value.promos)
        } finally {
            File(seed, "graphql/off.json").renameTo(File(seed, "graphql/Promos.json"))
        }
    }
}
