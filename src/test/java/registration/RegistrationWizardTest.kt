package registration

import android.app.Application
import android.os.Looper
import app.chat.api.ChatApi
import app.chat.api.ClosingScreen
import app.net.RegistrationRepository
import app.profile.model.AddressData
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.authentication.RegistrationRequestV2
import com.beldevia.data.model.domain.authentication.UserRole
import com.github.terrakok.cicerone.Screen
import data.user.UserRepository
import debug.features.ConfigsProvider
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.android.ext.koin.androidContext
import androidx.test.core.app.ApplicationProvider
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registration.di.registrationWizardModule
import java.lang.reflect.Proxy

/**
 * The sign-up wizard as its Koin module builds it: choosing the owner role leaves the roles,
 * address and email steps, each step moves the pager on, and the last one sends the request
 * through the repository and opens the closing screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationWizardTest {
    private val sent = mutableListOf<RegistrationRequestV2>()
    private val screens = mutableListOf<Screen>()
    private val owner = UserRole("role-1", "Owner", "owner", null)

    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.declaringClass == Any::class.java) null else answer(method.name, args ?: emptyArray())
        } as T

    @After
    fun tearDown() = stopKoin()

    @Test
    fun ownerStepsThroughAndSubmits() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(registrationWizardModule, module {
                single<RootNavigator> { object : RootNavigator() { override fun setScreen(screen: Screen) { screens += screen } } }
                single<ChatApi> { fake { name, _ -> if (name == "isBlocked") true else null } }
                single<RegistrationRepository> {
                    fake { name, args ->
                        when (name) {
                            "getRegistrationUserRoles" -> listOf(owner)
                            "sendRegistrationRequest" -> "request-1".also { sent += args[0] as RegistrationRequestV2 }
                            else -> null
                        }
                    }
                }
                single<UserRepository> { fake() }
                single { ViewModelCache() }
                single<ConfigsProvider> { fake { _, _ -> false } }
            })
        }.koin
        val viewModel = koin.get<RegistrationViewModel> { parametersOf("+79001234567", false) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, viewModel.pagerStateFlow.value.pagesCount)

        viewModel.updateRole(owner)
        shadowOf(Looper.getMainLooper()).idle()
        // An owner's steps: role, address, documents (their uploads: documents/DocumentsStepTest), e-mail.
        assertEquals(4, viewModel.pagerStateFlow.value.pagesCount)
        viewModel.nextPage()
        viewModel.updateAddress(AddressData("project-1", "building-1", "type-1", "12", "premise-1"))
        viewModel.nextPage()
        viewModel.nextPage()
        assertEquals(3, viewModel.pagerStateFlow.value.currentPage)
        viewModel.updateEmail("owner@example.com")
        viewModel.nextPage()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                RegistrationRequestV2(
                    "+79001234567", null, "role-1", "owner@example.com", "project-1", "building-1", "12",
                    "type-1", null, null,
                ),
            ),
            sent,
        )
        assertTrue(screens.single() is ClosingScreen)
    }
}
