package settings.main

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.account.repository.AccountRepository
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
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The main settings screen as the profile opens it (`RootNavigator.openSettings`), on App's Koin
 * graph against the stand-in server: it lists its rows with the user's services and the premise's help
 * section from the server, the notifications row opens the
 * notification settings, the security row the security settings, the keyless row its settings and the personal data row
 * the user's data.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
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

    private fun awaitText(text: String) =
        awaitUntil(step = { compose.waitForIdle() }, what = text) {
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

    private fun text(id: Int) = page.get().getString(id)

    private fun textShown(text: String): Boolean {
        fun find(view: android.view.View): Boolean = when (view) {
            is android.widget.TextView -> view.text.toString() == text
            is android.view.ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it)) }
            else -> false
        }
        return find(page.get().window.decorView)
    }

    @Test
    fun theRowsOpenTheNotificationAndSecuritySettings() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        val navigator = koin.get<RootNavigator>()
        navigator.openSettings()
        awaitUntil(what = "the settings") { shown() == "settings.main.SettingsMainFragment" }
        // The user's services (intercom management, keyless access) and the premise's help section from the server.
        awaitText(text(SettingsTitles.solmeTia))
        awaitText(text(SettingsTitles.aboutApp))
        awaitText("Ask the management company")

        compose.onNodeWithText(text(SettingsTitles.notifications)).performClick()
        awaitUntil(what = "the notification settings") {
            shown() == app.premise.notifications.NotificationsSettingsFragment::class.java.name
        }
        // The premises' notification switches from the server fill its list, under each address.
        awaitUntil(what = "the notification switches") { textShown("Sample City, Garden Street 3, parking 12") }

        navigator.goBack()
        awaitText(text(SettingsTitles.security))
        compose.onNodeWithText(text(SettingsTitles.security)).performClick()
        awaitUntil(what = "the security settings") { shown() == app.settings.SettingsSecurityFragment::class.java.name }

        navigator.goBack()
        awaitText(text(SettingsTitles.solmeTia))
        compose.onNodeWithText(text(SettingsTitles.solmeTia)).performClick()
        awaitUntil(what = "the keyless access settings") { shown() == solmetia.SolmeTiaFragment::class.java.name }

        navigator.goBack()
        awaitText(text(SettingsTitles.personalData))
        compose.onNodeWithText(text(SettingsTitles.personalData)).performClick()
        awaitUntil(what = "the user's data") { shown() == app.settings.userdata.SettingsUserDataFragment::class.java.name }
    }
}
