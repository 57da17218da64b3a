package logon

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.config.features.GlobalNavigationFlag
import app.phone.PhoneRouter
import app.resources2.ViewModelCache
import auth.AuthRepository
import debug.features.ConfigsProvider
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The sign-in screen a fresh install starts on ("auth"), built by LogonRequest with the view model
 * of registration.di.module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogonRequestTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun phoneEntryEnablesSendingForAFullNumber() {
        startKoin {
            modules(
                registration.di.module,
                module {
                    single { unused<PhoneRouter>() }
                    single { unused<AuthRepository>() }
                    single { RootNavigator() }
                    single { ViewModelCache() }
                    single { GlobalNavigationFlag(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigsProvider::class.java)) { _, _, _ -> false } as ConfigsProvider) }
                },
            )
        }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
            it.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, LogonRequest(isFullscreen = true).createFragment(FragmentFactory()))
                .commitNow()
        }
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("Получить код").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("9001234567")
        compose.onNodeWithText("Получить код").assertIsEnabled()
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("not used here: ${method.name}")
        } as T
}
