package app.security

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.widget.Button
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthApi
import app.notification2.UiText
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.ManifestProviders
import com.beldevia.strana_android.R
import com.beldevia.strana_android.screens.security.pin_barrier.PinBarrierActivity
import com.beldevia.strana_android.views.security.SecurityInputView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast
import security.pin.PinCreateViewModel

/**
 * The PIN: set and confirmed on the PIN creation screen's view model, then asked for by the PIN
 * barrier when the app comes back to the front (App's SecurityLaunchController), a wrong PIN
 * refused and the right one letting the user in; a mismatched confirmation; the biometric unlock
 * when Robolectric's biometric manager says the device can authenticate.
 */
@RunWith(RobolectricTestRunner::class)
class PinTest {
    init {
        KoinComposeDefaults.reset()
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val koin get() = GlobalContext.get()
    private val security get() = koin.get<AuthApi>()

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Polls [value] (running the main looper in between) until it is not null, for up to 20 s. */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T =
        testing.awaitValue(20, { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }, what, value)

    private fun createPin(viewModel: PinCreateViewModel, first: String, second: String) {
        viewModel.onValueChanged(first, true)
        viewModel.onValueChanged(second, true)
        idle()
    }

    private fun type(activity: PinBarrierActivity, pin: String) {
        val input = activity.findViewById<SecurityInputView>(R.id.input_view)
        pin.forEach { digit -> buttonsOf(input!!).first { it.text.toString() == digit.toString() }.performClick() }
        idle()
    }

    private fun buttonsOf(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttonsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Robolectric runs every test in one process, whose ProcessLifecycleOwner still counts the
     * activities that earlier tests left started (so no stop or start would reach App's observers);
     * a real start begins with none, so the count starts over here.
     */
    private fun startTheProcessLifecycleAfresh() {
        val owner = ProcessLifecycleOwner.get()
        fun set(field: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            (owner.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    @Test
    fun setPinIsCheckedWhenTheAppComesBack() {
        startTheProcessLifecycleAfresh()
        createPin(koin.get { parametersOf(false) }, "1234", "1234")
        waitFor("the PIN to be stored") { runBlocking { security.userState().first() }.takeIf { it } }

        ManifestProviders.install(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { main ->
            idle()
            // To the background past the process lifecycle's stop delay, then back to the front.
            main.moveToState(Lifecycle.State.CREATED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.moveToState(Lifecycle.State.RESUMED)
            val barrier: Intent = waitFor("the PIN barrier") {
                shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PinBarrierActivity::class.java.name }
            }
            ActivityScenario.launch<PinBarrierActivity>(barrier).use { scenario ->
                idle()
                lateinit var activity: PinBarrierActivity
                scenario.onActivity { activity = it }
                type(activity, "9999")
                val refused = app.getString(R.string.hrm_error_invalid_pin)
                waitFor("the wrong PIN to be refused") { ShadowToast.getTextOfLatestToast()?.takeIf { it == refused } }
                type(activity, "1234")
                waitFor("the barrier to close") { activity.isFinishing.takeIf { it } }
            }
        }
    }

    @Test
    fun aMismatchedConfirmationStartsOverAndStoresNothing() {
        val viewModel = koin.get<PinCreateViewModel> { parametersOf(false) }
        createPin(viewModel, "1234", "4321")
        assertTrue(viewModel.events.value!!.content)
        assertEquals(UiText.ResIdText(R.string.security_pin_create_first_message), viewModel.title.value)
        assertFalse(runBlocking { security.userState().first() })

        createPin(viewModel, "5678", "5678")
        waitFor("the PIN to be stored") { runBlocking { security.userState().first() }.takeIf { it } }
        assertTrue(runBlocking { security.signUp("5678") })
    }

    @Test
    fun biometricUnlockWhereTheDeviceOffersIt() {
        val manager = app.getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(true)
        runBlocking {
            security.signIn("1234")
            security.setRemember(true)
        }
        val intent = PinBarrierActivity.createIntent(app, "PinTest:barrier")
        ActivityScenario.launch<PinBarrierActivity>(intent).use { scenario ->
            lateinit var activity: PinBarrierActivity
            scenario.onActivity { activity = it }
            waitFor("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            waitFor("the barrier to close") { activity.isFinishing.takeIf { it } }
        }
    }
}
