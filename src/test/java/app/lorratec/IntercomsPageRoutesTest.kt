package app.lorratec

import android.os.Looper
import app.account.repository.AccountRepository
import app.lorratec.presentation.AllLorratecViewModel
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.github.terrakok.cicerone.Screen
import drawables.IntercomStreamFragment
import app.bundle.FragmentScreen
import app.notifications2.NotificationSectionViewModel
import app.settings.lorratec.LorratecFragment
import app.premise.viewmodel.IntercomSelectViewModel
import obbelia.ObbeLiaScreen
import java.io.File
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.awaitUntil
import ui.intercom.IntercomFragmentProvider

/**
 * The intercoms page's list from App's Koin graph against the stand-in server: tapping an intercom's
 * preview opens, through the app's IntercomActions (IntercomRouter2), the intercom screen
 * (IntercomFragmentProvider → IntercomStreamFragment) with that intercom; the page's notifications
 * banner opens the intercom call settings (LorratecFragment), its main-intercom section the main intercom's
 * choice (ObbeLiaScreen).
 */
@RunWith(RobolectricTestRunner::class)
class IntercomsPageRoutesTest {

    private val screens = mutableListOf<Screen>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { screens += screen }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a tapped preview opens the intercom's screen`() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        val viewModel = koin.get<AllLorratecViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        awaitUntil { viewModel.state.value.lorratec != null }
        val intercom = viewModel.state.value.lorratec!!.last()

        viewModel.showIntercom(intercom)
        awaitUntil { screens.isNotEmpty() }
        val fragment = (screens.single() as IntercomFragmentProvider).createContentFragment()
        assertTrue(fragment is IntercomStreamFragment)
        val arguments = fragment.requireArguments()
        assertEquals(listOf(intercom), arguments.keySet().map { arguments.get(it) }.filterIsInstance<IntercomV2>())
    }

    @Test
    fun `the notifications banner opens the intercom call settings`() {
        GlobalContext.get().get<NotificationSectionViewModel>().openBelviNixSettings()
        awaitUntil { screens.isNotEmpty() }
        assertTrue((screens.single() as FragmentScreen).createContentFragment() is LorratecFragment)
    }

    @Test
    fun `the main-intercom section opens the choice of the main intercom`() {
        GlobalContext.get().get<IntercomSelectViewModel>().onIntercomSelectClick()
        awaitUntil { screens.isNotEmpty() }
        assertTrue((screens.single() as FragmentScreen).createContentFragment() is ObbeLiaScreen)
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty("strana.server.url")
            System.clearProperty("app.graphql.url")
        }
    }
}
