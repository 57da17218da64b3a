/*
 * Keeps in one object the composable lambdas that the main page hands to its snackbar host and its
 * lazy list. Each property is built once, when the object initializes, so every read returns the
 * same lambda instance instead of a new one per recomposition. The section each list lambda shows
 * is the one called in its body, not the one its property name suggests.
 */
package app.mainpage.composition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.SnackbarData
import mainpage.Dimens
import app.mainpage.premise.PremiseSectionV2
import app.mainpage.premise2.PremiseSectionUi
import app.receipts.ReceiptsSectionUiV2
import app.mainpage.keys.KeysSectionUiV2
import elvalin.ElvaLinSectionUi
import emergency.EmergenciesSection
import updatebanner.UpdateBannerSectionUi
import readiness_status.ReadinessStatusSectionUi
import lordalio.LordaLioSectionUi
import app.cameras.CamerasAccidentSectionUi
import app.main.lorratec.LorratecSectionUiV2
import ui.snackbar.components.SnackbarMessage
import uikit.composition.HeightSpacer
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.time.Duration.Companion.seconds

// Composable lambdas for the main page's snackbar host and lazy list items.
object MainPageUiSingletons {
    /**
     * Only the snackbar's message text is drawn, with 12 dp padding, so any action label in
     * SnackbarData is not shown.
     */
    val snackbarLambda: @Composable ((SnackbarData) -> Unit) = { snackbarData ->
        SnackbarMessage(
            modifier = Modifier.padding(12.dp),
            text = snackbarData.message,
        )
    }

    /**
     * These lambdas take LazyItemScope as their receiver so they can be passed directly as item
     * content, even though no body uses the scope.
     */
    val appBarLambda: @Composable LazyItemScope.() -> Unit = { UpdateBannerSectionUi() }
    val emptyStateLambda: @Composable LazyItemScope.() -> Unit = { EmergenciesSection() }
    val navigationLambda: @Composable LazyItemScope.() -> Unit = { LorratecSectionUiV2() }
    val chipLambda: @Composable LazyItemScope.() -> Unit = { CamerasAccidentSectionUi() }
    val dividerLambda: @Composable LazyItemScope.() -> Unit = { PremiseSectionUi() }
    val headerLambda: @Composable LazyItemScope.() -> Unit = { KeysSectionUiV2() }
    val footerLambda: @Composable LazyItemScope.() -> Unit = { ReadinessStatusSectionUi() }
    val listLambda: @Composable LazyItemScope.() -> Unit = { LordaLioSectionUi() }
    val fabLambda: @Composable LazyItemScope.() -> Unit = { ElvaLinSectionUi() }
    val bannerLambda: @Composable LazyItemScope.() -> Unit = { PremiseSectionV2() }
    val dialogLambda: @Composable LazyItemScope.() -> Unit = { ReceiptsSectionUiV2(null) }
    /**
     * Renders no section, only a fixed 4 dp vertical gap.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = { HeightSpacer(4.dp) }
}
