package message

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.FragmentActivity
import app.uikit.ComposeTextFactory
import blockscreen.UserBlockedInfoUi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ui.theme2.AppTheme

/**
 * The blocked-user screen sign-in opens (PhoneRouterImpl.openBlockedScreen, DateMessageScreen):
 * until when, the message, and the back button, with the view model of app.content.di.module. The
 * page is composed as UserBlockedInfoFragment composes it, with this test's Koin scope (Koin's
 * compose default scope stays the first one a test process started).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserBlockedInfoTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<FragmentActivity>? = null
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun showsUntilWhenAndGoesBack() {
        val koin = startKoin {
            modules(
                app.content.di.module,
                module {
                    single<RootNavigator> {
                        object : RootNavigator() {
                            override fun goBack() {
                                calls += "goBack"
                            }
                        }
                    }
                },
            )
        }.koin
        val blockedTo = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3))
        val message = ComposeTextFactory.createStringContainer("Слишком много попыток")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
            it.get().setContent {
                CompositionLocalProvider(LocalKoinScope provides koin.scopeRegistry.rootScope) {
                    AppTheme { UserBlockedInfoUi(blockedTo, message) }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val day = SimpleDateFormat("dd.MM", Locale.getDefault()).format(blockedTo)
        compose.onNodeWithText("Вход заблокирован до $day").assertIsDisplayed()
        compose.onNodeWithText("Слишком много попыток").assertIsDisplayed()
        compose.onNodeWithText("Назад").performClick()
        assertEquals(listOf("goBack"), calls)
    }
}
