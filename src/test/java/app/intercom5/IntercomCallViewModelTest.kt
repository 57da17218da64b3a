package app.intercom5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import com.beldevia.strana_android.KoinComposeDefaults
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.flag.ToggleScreen
import androidx.test.core.app.ApplicationProvider
import app.api.ClientApi
import app.feature.di.getCommonModule
import app.feature.di.getViewModelModule
import app.flag.CallRouter
import app.notification2.NotificationDisplayer
import app.notifications.NotificationsRepository
import app.notifications.NotificationsRepositoryImpl
import app.state3.CallState
import app.state3.Choice
import app.state3.DataSource
import app.state3.Toggle
import com.beldevia.data.model.domain.notifications.VoipNotification
import debug.features.ConfigsProvider
import docs.api.DocsApi
import app.config.features.VideoStreamZoomFlag
import kotlinx.coroutines.flow.flowOf
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/**
 * The intercom call screen's view model as the feature modules build it: a call opened as accepted
 * is taken (microphone asked for) unless the SIP call is already over, and the call push fills the
 * screen's title and stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntercomCallViewModelTest {
    init {
        KoinComposeDefaults.reset()
    }

    private val calls = mutableListOf<String>()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private inline fun <reified T> recording(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.declaringClass == Any::class.java) return@newProxyInstance null
            val shown = (args ?: emptyArray()).filterNot { it is Continuation<*> }
            calls += "${method.name}${shown.joinToString(",", "(", ")")}"
            answer(method.name)
        } as T

    private fun viewModel(sipState: CallState): Pair<IntercomCallViewModel, NotificationsRepository> {
        val notifications = NotificationsRepositoryImpl(recording<ClientApi>(), context)
        val koin = startKoin {
            androidContext(context)
            modules(
                getCommonModule(),
                getViewModelModule(),
                module {
                    single { RootNavigator() }
                    single<ClientApi> { recording() }
                    single<CallRouter> { recording() }
                    single<NotificationsRepository> { notifications }
                    single<DataSource> {
                        recording { if (it == "observeState") flowOf(sipState) else if (it == "disconnect") sipState else Unit }
                    }
                    single<Toggle> { recording { if (it == "getEnabled") flowOf(Choice.ChoiceThird) else Unit } }
                    single<DocsApi> { recording { if (it == "requestPermissions") emptyList<Any>() else null } }
                    single { NotificationDisplayer(context) }
                    single { VideoStreamZoomFlag(recording<ConfigsProvider> { true }) }
                },
            )
        }.koin
        val viewModel = koin.get<IntercomCallViewModel> { parametersOf(true, true) }
        viewModels += viewModel
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to notifications
    }

    private val viewModels = mutableListOf<IntercomCallViewModel>()

    @After
    fun tearDown() {
        // Not owned by a screen here, so nothing clears them: their call timers stop with the test.
        viewModels.forEach { it.viewModelScope.cancel() }
        stopKoin()
    }

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @Test
    fun toggleScreenOpensTheCallScreenWithItsFlag() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).get()
        val fragment = ToggleScreen(true).createFragment(activity.supportFragmentManager.fragmentFactory)
        assertTrue(fragment is IntercomCallFragment && fragment.requireArguments().getBoolean("call_is_accepted"))
    }

    private companion object {
        const val CONTAINER = 0x7f0a1002
    }

    @Test
    fun callOpenedAsAcceptedIsTakenAndShowsThePush() {
        val (viewModel, notifications) = viewModel(CallState.Ringing)

        assertTrue(viewModel.uiState.value.isAccepted)
        assertTrue(viewModel.uiState.value.isZoomSupported)
        assertTrue(calls.containsAll(listOf("closeIntercomChat()", "setEnabled(true)", "requestPermissions([android.permission.RECORD_AUDIO])")))

        notifications.saveVoipNotification(VoipNotification(7, "Entrance 2", "Someone calls", "42", "https://stream.test/42"))
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiState.value
        assertEquals(listOf("Entrance 2", "Someone calls", "https://stream.test/42"), listOf(state.title, state.subtitle, state.previewUrl))
    }

    @Test
    fun callAlreadyEndedIsNotAccepted() {
        val (viewModel, _) = viewModel(CallState.Ended)

        assertFalse(viewModel.uiState.value.isAccepted)
        assertFalse(calls.any { it.startsWith("requestPermissions") })
    }
}
