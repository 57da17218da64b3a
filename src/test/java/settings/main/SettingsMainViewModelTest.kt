package settings.main

import android.app.Application
import app.config2.ConfigsProvider
import app.services.AccountService
import auth.AuthRepository
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.domain.services_page.AvailableUserServices
import com.beldevia.data.model.domain.services_page.ServiceItem
import java.io.IOException
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import router.Router

/**
 * The help section of the main settings screen: the about row and the premise's service items, and
 * a failed service load that leaves only the about row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsMainViewModelTest {
    private val calls = mutableListOf<String>()
    private var servicePages: () -> List<ServiceItem> = { emptyList() }

    private val service = object : AccountService {
        override suspend fun fetchAvailableServices() = AvailableUserServices(hasLorratec = false, hasBle = true)
        override suspend fun fetchServicePages() = servicePages()
    }

    private fun viewModel() = SettingsMainViewModel(
        service,
        recording<AuthRepository>(),
        RootNavigator(),
        recording<Router>(),
        recording<ConfigsProvider>(),
    ).also { ShadowLooper.idleMainLooper() }

    @Test
    fun helpSectionListsAboutRowThenServiceItemsThatOpenTheService() {
        servicePages = { listOf(ServiceItem("s1", "Cleaning", ServiceType.INFO, null, null, null, null, null, null)) }
        val state = viewModel().state.value

        assertFalse(state.isLoading)
        val settings = state.state!!
        assertEquals(listOf("about_app", "s1"), settings.helpItems.map { it.id })

        settings.helpItems[1].action()
        assertEquals(listOf("openService(s1, Cleaning, INFO)"), calls.filter { it.startsWith("open") })
    }

    @Test
    fun failedServiceLoadLeavesOnlyAboutRow() {
        servicePages = { throw IOException("offline") }
        val settings = viewModel().state.value.state!!

        assertEquals(listOf("about_app"), settings.helpItems.map { it.id })
        assertEquals(4, settings.mainItems.size)
    }

    /** Records each call; appVersion answers "1.0", other calls answer nothing. */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val values = args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> }
            calls += "${method.name}(${values.joinToString()})"
            if (method.name == "appVersion") "1.0" else null
        } as T
}
