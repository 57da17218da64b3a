/*
 * Holds one snackbar renderer and a set of fixed composable lambdas, each drawing one main-page
 * section with no inputs of its own. Because they are vals of an object, each lambda is created
 * once, and every read returns that same instance. The item lambdas share the receiver type
 * LazyItemScope, matching what a lazy list item takes as content.
 */
package main_page.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import banner.MainPageBanner
import barrier.BarrierCard
import cameras.CamerasCard
import header.MainPageHeader
import intercom.IntercomCard
import app.mainpage.keys.KeysSectionUiV2
import main_page.R
import news.NewsFeed
import passes.PassesCard
import payments.PaymentsCard
import polls.PollsCard
import requests.RequestsCard
import services.ServicesCard
import uikit.components.VerticalSpacer
import uikit.snackbar.AppSnackbar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import uikit.R as UiKitR

// Snackbar content and list item contents of the main page.
internal object MainPageUiSingletons {
    /**
     * The SnackbarData's own duration is never read; only its message is shown, and the display
     * time handed to AppSnackbar is always five seconds.
     */
    val lambda1243297930: @Composable (SnackbarData) -> Unit = { snackbarData ->
        AppSnackbar(
            text = snackbarData.message,
            iconRes = R.drawable.ic_snackbar,
            modifier = Modifier.padding(12.dp),
            duration = 5L.toDuration(DurationUnit.SECONDS)
        )
    }

    /**
     * None of the item lambdas uses its LazyItemScope receiver; it is there only so the type fits
     * lazy list item content.
     */
    val lambda_628832769: @Composable LazyItemScope.() -> Unit = {
        MainPageHeader()
    }

    val lambda1264886454: @Composable LazyItemScope.() -> Unit = {
        MainPageBanner()
    }

    val lambda1735022685: @Composable LazyItemScope.() -> Unit = {
        BarrierCard()
    }

    val lambda61432799: @Composable LazyItemScope.() -> Unit = {
        KeysSectionUiV2()
    }

    val lambda898227742: @Composable LazyItemScope.() -> Unit = {
        PassesCard()
    }

    /**
     * Start and end padding come from the shared uikit horizontal dimension, and bottom is 40dp;
     * top is left at PaddingValues' default of 0dp.
     */
    val lambda_775362144: @Composable LazyItemScope.() -> Unit = {
        NewsFeed(
            PaddingValues(
                start = dimensionResource(UiKitR.dimen.horizontal_padding),
                end = dimensionResource(UiKitR.dimen.horizontal_padding),
                bottom = 40.dp
            )
        )
    }

    val lambda_1723149668: @Composable LazyItemScope.() -> Unit = {
        IntercomCard()
    }

    val lambda_886354725: @Composable LazyItemScope.() -> Unit = {
        CamerasCard()
    }

    val lambda1846015266: @Composable LazyItemScope.() -> Unit = {
        ServicesCard()
    }

    val lambda1593032093: @Composable LazyItemScope.() -> Unit = {
        RequestsCard()
    }

    val lambda_80557793: @Composable LazyItemScope.() -> Unit = {
        PaymentsCard()
    }

    val lambda_917352736: @Composable LazyItemScope.() -> Unit = {
        PollsCard(null)
    }

    /**
     * A 4dp vertical gap that is a list item in its own right, not padding on a neighbouring card.
     */
    val lambda1704024674: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(4.dp)
    }
}
