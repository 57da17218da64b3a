package paystate

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.ParamsScreen
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.paystate.PayStateScreen
import app.resources2.DialogHost
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment result page, as the payment flow opens it (PayStateScreen), with App's Koin graph: a
 * failed payment shows its title, and its button leaves for the payments screen in place of the page.
 */
@RunWith(RobolectricTestRunner::class)
class PayStateScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun tearDown() {
        // The page's composition goes with its activity, before the graph it resolves from.
        activityController.destroy()
        stopKoin()
        // koin-compose keeps the Koin of its first composition; the next test composes with its own.
        KoinComposeDefaults.reset()
    }

    init {
        KoinComposeDefaults.reset()
    }

    @Test
    fun failedPaymentPageLeadsBackToThePayments() {
        val activity = activityController.setup().get()
        val recorded = mutableListOf<Command>()
        GlobalContext.get().get<RootNavigator>().attachNavigator(object : DialogNavigator(activity, object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = Unit
            override fun showFragment(fragment: DialogFragment, str: String) = Unit
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content) {
            override fun applyCommands(commands: Array<out Command>) { recorded += commands }
        })

        val page = PayStateScreen("payment_tag", PayStateType.ERROR).createContentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        compose.onNodeWithText("The payment did not go through").assertExists()
        compose.onNodeWithText("Back to payments").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, recorded.size)
        assertEquals(ParamsScreen::class.java, (recorded.single() as Replace).screen.javaClass)
    }
}
