/*
 * Draws the checklist section from the state of a Koin-provided ChecklistViewModel. Loading shows
 * a placeholder box. Content picks one of three banners from the banner status. Disabled, Error
 * and any other state draw nothing and only write a debug log. Each banner's click goes back to
 * the view model's onBannerClicked with the status that produced it. The PaddingValues parameter,
 * despite its name, is passed unchanged to whatever element is drawn.
 */
package checklist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.html.BrushBox
import checklist.domain.ChecklistSectionData
import checklist.presentation.ChecklistState
import checklist.presentation.ChecklistViewModel
import com.beldevia.data.model.domain.main_page.ChecklistBannerStatus
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import theme.AppTheme

@Composable
fun ChecklistSectionUi(modifier: PaddingValues = PaddingValues()) {
    val viewModel = koinViewModel<ChecklistViewModel>()
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is seen only once the screen is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Binding the delegated state to a local val lets each branch smart-cast it, for example to
    // read data in Content.
    when (val currentState = state) {
        is ChecklistState.Disabled -> {
            Logger.debug("ChecklistSection disabled")
        }

        is ChecklistState.Loading -> {
            ChecklistSectionShimmer(modifier)
        }

        is ChecklistState.Error -> {
            Logger.debug("ChecklistSection error")
        }

        is ChecklistState.Content -> {
            ChecklistContent(
                modifier = modifier,
                section = currentState.data,
                onBannerClicked = viewModel::onBannerClicked
            )
        }

        else -> {
            // Catches every ChecklistState subtype not listed above; the section then takes no
            // space in the layout.
            Logger.debug("ChecklistSection invisible")
        }
    }
}

@Composable
private fun ChecklistSectionShimmer(modifier: PaddingValues = PaddingValues()) {
    // The background comes before padding and height, so it fills the padded area too: with 16dp
    // vertical padding the box is 72 + 32 = 104dp tall.
    BrushBox.Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.bannerBackground)
            .padding(modifier)
            .height(72.dp),
        shape = RoundedCornerShape(4.dp)
    )
}

@Composable
private fun ChecklistContent(
    modifier: PaddingValues,
    section: ChecklistSectionData,
    onBannerClicked: (ChecklistBannerStatus) -> Unit,
) {

    // The local binding allows the smart casts below, and each click lambda captures the exact
    // status object so the view model can tell which banner was tapped.
    when (val type = section.type) {
        is ChecklistBannerStatus.Ready -> {
            ReadyForInspectionBanner(
                text = type.text,
                modifier = modifier,
                onClicked = { onBannerClicked(type) }
            )
        }

        is ChecklistBannerStatus.Progress -> {
            ChecklistProgressBanner(
                checkedProgress = type.checkedCount,
                totalProgress = type.totalCount,
                modifier = modifier,
                onClicked = { onBannerClicked(type) },
            )
        }

        is ChecklistBannerStatus.Transmission -> {
            RemarksSubmittedBanner(
                modifier = modifier,
                onClicked = { onBannerClicked(type) }
            )
        }

        else -> {
            // Any other ChecklistBannerStatus subtype is only logged as an error and nothing is
            // drawn.
            Logger.error("Unexpected data of checklist section: $section")
        }
    }
}
