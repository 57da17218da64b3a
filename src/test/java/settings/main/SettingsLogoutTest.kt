package settings.main

import android.app.Application
import android.content.DialogInterface
import app.account.di.AccountModules
import app.config2.ConfigsProvider
import app.notification2.UiText
import app.services.AccountService
import auth.AuthRepository
import com.beldevia.data.model.domain.services_page.AvailableUserServices
import com.beldevia.data.model.domain.services_page.ServiceItem
import com.github.terrakok.cicerone.Screen
import java.lang.reflect.Proxy
import loader.LoaderScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import settings.di.settingsModule

/**
 * The delete-account row of the main settings screen, with the modules' view model and router: the
 * confirmation's positive button logs the user out through the auth repository behind the loader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsLogoutTest {
    private val calls = mutableListOf<String>()

    private val navigator = object : RootNavigator() {
        var positive: ((DialogInterface, Int) -> Unit)? = null
        override fun showAlertDialog(
            title: UiText?, message: UiText?, positiveText: UiText?, negativeText: UiText?, neutralText: UiText?,
            positiveAction: ((DialogInterface, Int) -> Unit)?, negativeAction: ((DialogInterface, Int) -> Unit)?,
            neutralAction: ((DialogInterface, Int) -> Unit)?, onDismiss: ((DialogInterface) -> Unit)?,
            onCancel: ((DialogInterface) -> Unit)?, handleAuthError: Boolean,
        ) {
            positive = positiveAction
        }
        override fun presentScreen(screen: Screen) { calls += "present ${screen::class.simpleName}" }
        override fun goBack() { calls += "goBack" }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun confirmedDeleteAccountLogsOutBehindTheLoader() {
        val koin = startKoin {
            modules(
                AccountModules.getViewModelModule,
                settingsModule,
                module {
                    single<AccountService> {
                        object : AccountService {
                            override suspend fun fetchAvailableServices() = AvailableUserServices(hasLorratec = false, hasBle = false)
                            override suspend fun fetchServicePages() = emptyList<ServiceItem>()
                        }
                    }
                    single<AuthRepository> { recording() }
                    single<RootNavigator> { navigator }
                    single<ConfigsProvider> { recording() }
                },
            )
        }.koin
        val viewModel = koin.get<SettingsMainViewModel>()
        ShadowLooper.idleMainLooper()

        viewModel.showLogoutDialog()
        assertEquals(emptyList<String>(), calls)
        navigator.positive!!.invoke(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DialogInterface::class.java)) { _, _, _ -> null } as DialogInterface, DialogInterface.BUTTON_POSITIVE)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("present ${LoaderScreen::class.simpleName}", "logout", "goBack"), calls)
    }

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name != "appVersion") calls += method.name
            if (method.name == "appVersion") "1.0" else null
        } as T
}
