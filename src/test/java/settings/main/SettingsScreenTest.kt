package settings.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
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
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.ScreenActivity
import testing.awaitText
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

    private lateinit var page: ScreenActivity
    private val koin get() = GlobalContext.get()

    @Before
    fun openActivity() {
        page = ScreenActivity(GlobalContext.get().get())
    }

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    private fun text(id: Int) = page.activity.getString(id)

    @Test
    fun theRowsOpenTheNotificationAndSecuritySettings() {
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        }
        val navigator = koin.get<RootNavigator>()
        navigator.openSettings()
        awaitUntil(what = "the settings") { page.shown() == "settings.main.SettingsMainFragment" }
        // The user's services (intercom management, keyless access) and the premise's help section from the server.
        compose.awaitText(text(SettingsTitles.solmeTia))
        compose.awaitText(text(SettingsTitles.aboutApp))
        compose.awaitText("Ask the management company")

        compose.onNodeWithText(text(SettingsTitles.notifications)).performClick()
        awaitUntil(what = "the notification settings") {
            page.shown() == app.premise.notifications.NotificationsSettingsFragment::class.java.name
        }
        // The premises' notification switches from the server fill its list, under each address.
        awaitUntil(what = "the notification switches") { page.textShown("Sample City, Garden Street 3, parking 12") }

        navigator.goBack()
        compose.awaitText(text(SettingsTitles.security))
        compose.onNodeWithText(text(SettingsTitles.security)).performClick()
        awaitUntil(what = "the security settings") { page.shown() == app.settings.SettingsSecurityFragment::class.java.name }

        navigator.goBack()
        compose.awaitText(text(SettingsTitles.solmeTia))
        compose.onNodeWithText(text(SettingsTitles.solmeTia)).performClick()
        awaitUntil(what = "the keyless access settings") { page.shown() == solmetia.SolmeTiaFragment::class.java.name }

        navigator.goBack()
        compose.awaitText(text(SettingsTitles.personalData))
        compose.onNodeWithText(text(SettingsTitles.personalData)).performClick()
        awaitUntil(what = "the user's data") { page.shown() == app.settings.userdata.SettingsUserDataFragment::class.java.name }
    }
}
