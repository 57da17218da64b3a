package app.mainpage

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.account.repository.AccountRepository
import app.navigation6.FlagScreen
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import com.beldevia.data.model.domain.services_common.ServiceType
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import java.io.File
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import obronex.ObroNexWebScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servicedetails.ServiceDetailsScreen
import stubs.server.StubServer
import testing.awaitUntil

/**
 * Screens the main page's router opens (its screen classes on the root navigator, App's Koin graph,
 * the stand-in server): the record-available page and its sign-up button, the web page titled by its
 * host, the news list by flag.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageRouterScreensTest {
    companion object {
        private lateinit var server: StubServer
        private lateinit var base: okhttp3.HttpUrl

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            base = server.start()
            System.setProperty("strana.server.url", base.toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)
    private lateinit var activity: FragmentActivity
    private val navigator get() = GlobalContext.get().get<RootNavigator>()

    @Before
    fun openApp() = runBlocking {
        KoinComposeDefaults.reset()
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        activity = activityController.setup().get()
        navigator.attachNavigator(DialogNavigator(activity, object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content))
    }

    @After
    fun tearDown() {
        activityController.destroy()
        stopKoin()
    }

    private fun shown(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.map { it.javaClass.name }
    }

    private fun awaitText(text: String) = awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun recordAvailablePageSignsUpThroughTheService() {
        navigator.presentScreen(ServiceDetailsScreen("s-1", ServiceType.INFO))
        assertEquals("recordavailable.ui.RecordAvailableFragment", shown().last())
        awaitText("Record available")

        compose.onNodeWithText("Sign up").performSemanticsAction(SemanticsActions.OnClick)
        val service = app.navigation6.ServiceFragmentScreen("s-1").createContentFragment().javaClass.name
        awaitUntil { service in shown() }
    }

    @Test
    fun webPageIsTitledByItsHost() {
        navigator.presentScreen(ObroNexWebScreen(base.resolve("media/docs/rules.pdf").toString(), null, true))
        assertEquals("webviewscreen.WebViewFragment", shown().last())
        awaitText(base.host)
    }

    @Test
    fun newsByFlagOpensTheNewsList() {
        navigator.presentScreen(FlagScreen(true))
        assertEquals("dimens.NewsListFragment", shown().last())
        awaitText("Latest news")
    }
}
