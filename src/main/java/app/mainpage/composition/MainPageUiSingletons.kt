package app.mainpage.composition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.SnackbarData
import app.mainpage.Dimens
import app.mainpage.premise.PremiseSectionV2
import app.mainpage.premise2.PremiseSection
import app.receipts.ReceiptsSectionUi
import app.mainpage.keys.renderKeysSection
import app.mainpage.premise.ElvaLinScreen
import emergency.EmergenciesSection
import app.mainpage.premise.UpdateBannerSection
import app.mainpage.premise.ReadinessStatusSection
import app.mainpage.premise.LordaLioSection
import app.mainpage.premise.CamerasAccidentSection
import app.mainpage.premise.drawLorratecSection
import app.mainpage.premise.SnackbarMessage
import uikit.composition.HeightSpacer
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.time.Duration.Companion.seconds

// Composable lambdas for the main page's snackbar host and lazy list items.
object MainPageUiSingletons {
    /**
     * These lambdas live in an object, so each is built once and every caller gets the same
     * instance on every recomposition.
     */
    val snackbarLambda: @Composable ((SnackbarData) -> Unit) = { snackbarData ->
        SnackbarMessage(
            message = snackbarData.message,
            icon = Dimens.snackbarIcon,
            modifier = Modifier.padding(12.dp),
            duration = 5L.seconds,
        )
    }

    /**
     * Each value takes LazyItemScope as receiver, so it can be passed straight as a lazy list
     * item. The section shown is the one called inside the lambda, whatever the value's name.
     */
    val appBarLambda: @Composable LazyItemScope.() -> Unit = { UpdateBannerSection() }
    val emptyStateLambda: @Composable LazyItemScope.() -> Unit = { EmergenciesSection() }
    val navigationLambda: @Composable LazyItemScope.() -> Unit = { drawLorratecSection() }
    val chipLambda: @Composable LazyItemScope.() -> Unit = { CamerasAccidentSection() }
    val dividerLambda: @Composable LazyItemScope.() -> Unit = { PremiseSection() }
    val headerLambda: @Composable LazyItemScope.() -> Unit = { renderKeysSection() }
    val footerLambda: @Composable LazyItemScope.() -> Unit = { ReadinessStatusSection() }
    val listLambda: @Composable LazyItemScope.() -> Unit = { LordaLioSection() }
    val fabLambda: @Composable LazyItemScope.() -> Unit = { ElvaLinScreen() }
    val bannerLambda: @Composable LazyItemScope.() -> Unit = { PremiseSectionV2() }
    val dialogLambda: @Composable LazyItemScope.() -> Unit = { ReceiptsSectionUi(null) }
    /**
     * Gives a fixed 4dp height gap that can be placed between list items.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = { HeightSpacer(4.dp) }
}
