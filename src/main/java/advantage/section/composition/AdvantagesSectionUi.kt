/*
 * Shows a section of advantages: a title, a row of chips, an optional image gallery and
 * collapsible text for the selected advantage. Its state comes from a view model that Koin
 * resolves with the project slug as a parameter. AdvantagesSectionUi collects that state with
 * lifecycle awareness and chooses one of three outcomes. While loading it shows a shimmer. When
 * data is missing or empty, or no advantage is selected, it shows nothing and logs a warning.
 * Otherwise it shows the full content. User actions go out through remembered callbacks that first
 * call the caller's hooks and then forward to the view model, whose new state recomposes the
 * section.
 */
package advantage.section.composition

import advantages.AdvantagesSectionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.core.text.HtmlCompat
import logging.Logger2
import advantage.Advantage
import advantage.AdvantageList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import res.dimens.PremiseAdvantagesViewModel
import res.dimens.SpacingRes
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
private fun AdvantageSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(
            horizontal = dimensionResource(SpacingRes.medium),
        ),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )
}

@Composable
private fun AdvantagesSectionContent(
    title: String,
    advantageList: AdvantageList,
    currentAdvantage: Advantage,
    collapsedTextState: Boolean,
    onChipClicked: (Advantage) -> Unit,
    onCollapsedTextClicked: (Boolean) -> Unit,
    onGallerySwiped: () -> Unit,
    onChipsSwiped: () -> Unit,
) {
    val label = currentAdvantage.title
    // Converts the advantage's HTML to plain text in legacy mode and trims it, so text that is
    // only markup or whitespace counts as empty in the check below.
    val htmlText = HtmlCompat.fromHtml(currentAdvantage.text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AdvantageSectionTitle(title = title)

        HeightSpacer(12.dp)

        AdvantagesSectionChips(
            advantages = advantageList.advantages,
            currentAdvantage = currentAdvantage,
            onChipClicked = onChipClicked,
            onSwipe = onChipsSwiped,
        )

        // The gallery is skipped when the selected advantage has no images, and only a log line
        // records that.
        if (currentAdvantage.images.isNotEmpty()) {
            AdvantagesSectionGallery(
                advantage = currentAdvantage,
                onSwipe = onGallerySwiped,
            )
        } else {
            Logger2.logInfo("Advantage gallery is hidden cause images not found")
        }

        // The text block appears if either the subtitle or the stripped text has content. For
        // example, title "" with text "<p> </p>" leaves both empty, so the block is hidden.
        if (label.isNotEmpty() || htmlText.isNotEmpty()) {
            AdvantageUi(
                subtitle = label,
                text = htmlText,
                isCollapsed = collapsedTextState,
                onCollapsedTextButtonClicked = onCollapsedTextClicked
            )
        }
    }
}

@Composable
fun AdvantagesSectionUi(
    title: String,
    projectSlug: String,
    onChipClick: (advantageId: String) -> Unit = {},
    onCollapsedTextClick: (advantageId: String?, collapsedState: Boolean) -> Unit = { _, _ -> },
) {
    // View model parameters are recreated only when the project changes
    val parameters = remember(projectSlug) { { parametersOf(projectSlug) } }
    val viewModel = koinViewModel<PremiseAdvantagesViewModel>(parameters = parameters)

    val uiState = viewModel.stateFlow.collectAsStateWithLifecycle().value
    if (uiState.loading) {
        AdvantagesSectionShimmer()
    } else if (uiState.data == null || uiState.data!!.advantages.isEmpty() || uiState.currentAdvantage == null) {
        // This branch renders nothing, and the condition above also guards the non-null assertions
        // on data and currentAdvantage further down.
        Logger2.logWarn("Incorrect card section state: $uiState")
    } else {
        val chipsSwipeCallback = remember(
            viewModel
        ) {
            {
                viewModel.onChipsSwiped()
                // The explicit Unit makes the lambda's type () -> Unit whatever onChipsSwiped
                // returns.
                Unit
            }
        }
        val gallerySwipeCallback = remember(
            viewModel
        ) {
            {
                viewModel.onGallerySwiped()
                Unit
            }
        }
        val onChipClicked = remember(onChipClick, viewModel) {
            { advantage: Advantage -> chipClicked(onChipClick, viewModel, advantage) }
        }
        // uiState is a key, so the callback is rebuilt on every state change and reads the current
        // advantage's id as of the latest composition.
        val onCollapsedTextClicked = remember(onCollapsedTextClick, uiState, viewModel) {
            { collapsedTextState: Boolean ->
                collapsedTextButtonClicked(
                    onCollapsedTextClick,
                    uiState,
                    viewModel,
                    collapsedTextState
                )
            }
        }

        AdvantagesSectionContent(
            title = title,
            advantageList = uiState.data!!,
            currentAdvantage = uiState.currentAdvantage!!,
            collapsedTextState = uiState.collapsedTextState,
            onGallerySwiped = gallerySwipeCallback,
            onChipsSwiped = chipsSwipeCallback,
            onChipClicked = onChipClicked,
            onCollapsedTextClicked = onCollapsedTextClicked,
        )
    }
}

private fun chipClicked(
    onChipClick: (advantageId: String) -> Unit,
    viewModel: PremiseAdvantagesViewModel,
    advantage: Advantage
) {
    // The caller's hook runs before the view model changes the selection, and it receives the
    // clicked chip's id.
    onChipClick(advantage.id)

    viewModel.onAdvantageChipClicked(advantage)

}

private fun collapsedTextButtonClicked(
    onCollapsedTextClick: (advantageId: String?, collapsedState: Boolean) -> Unit,
    uiState: AdvantagesSectionState,
    viewModel: PremiseAdvantagesViewModel,
    state: Boolean
) {
    val currentAdvantage = uiState.currentAdvantage
    // The id is nullable because the captured state may hold no current advantage.
    onCollapsedTextClick(currentAdvantage?.id, state)
    viewModel.onTextExpandedChanged(state)

}
