package bills.composition

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.network3.FormatUtils
import app.tooltip.TooltipKey
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ui.theme2.AppTheme

/** The bills tab's debt banner: a debt is shown with a minus sign, zero as is; History reaches the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebtBannerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun showBanner(value: BigDecimal, onHistory: () -> Unit = {}) {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            AppTheme {
                DebtBanner(value = value, bannerKey = TooltipKey(1), onInfoClick = {}, onHistoryClick = onHistory)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun debtIsShownNegatedAndHistoryClickReachesCaller() {
        var historyClicks = 0
        showBanner(BigDecimal(1500)) { historyClicks++ }
        compose.onNodeWithText(with(FormatUtils) { BigDecimal(-1500).formatSpacedDecimal() }).assertExists()
        compose.onNodeWithText(controller!!.get().getString(bills.R.string.history)).performClick()
        assertEquals(1, historyClicks)
    }

    @Test
    fun zeroDebtIsShownUnsigned() {
        showBanner(BigDecimal.ZERO)
        compose.onNodeWithText(with(FormatUtils) { BigDecimal.ZERO.formatSpacedDecimal() }).assertExists()
    }
}
