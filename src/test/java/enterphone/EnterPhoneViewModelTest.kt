package enterphone

import android.app.Application
import app.config.features.GlobalNavigationFlag
import app.phone.PhoneFragmentScreen
import app.phone.PhoneRouter
import app.resources2.ViewModelCache
import auth.AuthRepository
import com.beldevia.data.model.domain.SendCodeResult
import com.github.terrakok.cicerone.Screen
import java.lang.reflect.Proxy
import java.util.Date
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The phone entry of sign-in: where a sent code leads, with the "+7" the view model adds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnterPhoneViewModelTest {
    private val calls = mutableListOf<String>()
    private val screens = mutableListOf<Screen>()
    private var answer: SendCodeResult = SendCodeResult.Sent(60_000, true, null)

    private val navigator = object : RootNavigator() {
        override fun setScreen(screen: Screen) {
            screens += screen
        }
    }

    private fun viewModel() = EnterPhoneViewModel(
        recording<PhoneRouter>(),
        recording<AuthRepository>(),
        navigator,
        ViewModelCache(),
        false,
        GlobalNavigationFlag(recording()),
    )

    @Test
    fun sentCodeOpensCodeEntryAndBlockOpensBlockedScreen() {
        val viewModel = viewModel()
        viewModel.onPhoneChanged("9001234567")

        viewModel.onSendClick()
        ShadowLooper.idleMainLooper()
        assertTrue(calls.toString(), calls.contains("sendCode(+79001234567)"))
        assertTrue(screens.single() is PhoneFragmentScreen)

        answer = SendCodeResult.Sent(60_000, true, Date(1_700_000_000_000L))
        viewModel.onSendClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, screens.size)
        assertTrue(calls.toString(), calls.contains("openBlockedScreen(${Date(1_700_000_000_000L)})"))
    }

    /** Records each call; sendCode answers [answer], other calls answer false or nothing. */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val values = args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> }
            calls += "${method.name}(${values.joinToString()})"
            when {
                method.name == "sendCode" -> answer
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T
}
