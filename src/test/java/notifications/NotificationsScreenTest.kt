package notifications

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.DialogHost
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import java.io.File
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The notifications screen as the profile's bell and the "notifications" link open it
 * (`NotificationsRequest`), on App's Koin graph against the stand-in server: it lists the server's
 * notifications.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ActivityController<FragmentActivity>
    private var recomposersBefore = emptySet<Any>()
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        koin.get<RootNavigator>().attachNavigator(DialogNavigator(page.get(), object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content))
    }

    @After
    fun tearDown() {
        try {
            // Commands posted after the test (an error, a late screen) wait for a next navigator.
            GlobalContext.get().get<RootNavigator>().releaseNavigation()
            page.pause().stop().destroy()
            awaitRecomposersEnded(recomposersBefore)
        } finally {
            stopKoin()
        }
    }

    private fun shown(): String? = page.get().supportFragmentManager.fragments.lastOrNull()?.javaClass?.name

    private fun textShown(text: String): Boolean {
        fun find(view: android.view.View): Boolean = when (view) {
            is android.widget.TextView -> view.text.toString() == text
            is android.view.ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it)) }
            else -> false
        }
        return find(page.get().window.decorView)
    }

    @Test
    fun theScreenListsTheServersNotifications() {
        koin.get<RootNavigator>().setScreen(app.zenrevio.NotificationsRequest())
        awaitUntil(what = "the notifications screen") { shown() == NotificationsFragment::class.java.name }
        awaitUntil(step = { compose.waitForIdle() }, what = "the notifications") {
            textShown("Planned water outage") && textShown("Readings accepted")
        }
    }
}
