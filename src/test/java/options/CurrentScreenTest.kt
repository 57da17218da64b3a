package options

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentFactory
import app.account.di.AccountModules
import app.config2.ConfigsProvider
import app.services.AccountService
import auth.AuthRepository
import com.beldevia.data.model.domain.services_page.AvailableUserServices
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import router.Router
import settings.main.SettingsMainFragment
import settings.main.composition.MainSettingsUi
import ui.theme2.AppTheme

/**
 * ScreenFactory.options: the main settings screen with the view model of AccountModules; a row
 * tap goes to the settings router. The content is set directly with the module's view model:
 * koinViewModel()'s default scope keeps the Koin of an earlier test in the same run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<ComponentActivity>? = null
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun settingsScreenShowsRowsAndOpensSecurity() {
        startKoin {
            modules(
                AccountModules.getViewModelModule,
                module {
                    single<AccountService> {
                        object : AccountService {
                            override suspend fun fetchAvailableServices() = AvailableUserServices(hasLorratec = true, hasBle = false)
                            override suspend fun fetchServicePages() = emptyList<com.beldevia.data.model.domain.services_page.ServiceItem>()
                        }
                    }
                    single { recording<AuthRepository>() }
                    single { RootNavigator() }
                    single { recording<Router>() }
                    single { recording<ConfigsProvider>() }
                },
            )
        }
        assertTrue(CurrentScreen.createFragment(FragmentFactory()) is SettingsMainFragment)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also {
            it.get().setContent { AppTheme { MainSettingsUi(GlobalContext.get().get()) } }
        }
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("Управление домофоном").assertExists()
        compose.onNodeWithText("Бесключевой доступ").assertDoesNotExist()
        compose.onNodeWithText("Безопасность").performClick()
        assertEquals(listOf("showSecurityScreen"), calls.filter { it.startsWith("show") })
    }

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            if (method.name == "appVersion") "1.0" else null
        } as T
}
