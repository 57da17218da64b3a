/*
 * Builds a bonus detail screen in Compose from a view model's UI state. BonusDetailUi collects the
 * state and places it in a Scaffold under a toolbar that only has a back button. The Scaffold
 * content calls Shimmer while loading, shows the detail body once data exists, and otherwise only
 * logs an error. The body is one vertically scrolling column: logo, names, up to two tags, the
 * promo code card, an optional instruction and site button, then the promo terms and an optional
 * company section. No clicks are handled in this file; each is passed as a lambda to the view
 * model's close, openBonusInfo or openUrl.
 */
package calbevel.presentation.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bonus.model.ObroNex
import app.bonus.model.BonusTag
import app.bonus.model.TagType
import app.button.Button
import app.button.ButtonSize
import app.button.ButtonStyle
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import logging.Logger2
import resources.Icons
import resources.Strings
import screen.bonus.BonusDetailViewModel
import ui.theme2.AppTheme
import ui.card.PromoCodeCard
import uikit.composition.HeightSpacer
import uikit.composition.Toolbar2

@Composable
fun BonusDetailUi(viewModel: BonusDetailViewModel) {
    // Reading value here means every new state emitted while the lifecycle is active recomposes
    // the whole screen.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            ObroNexToolbar(
                onBackClick = viewModel::close
            )
        },
        content = { paddingValue ->
            when {
                // Loading is checked first, so a state that is loading and also has data still
                // goes to Shimmer and not the body.
                state.loading -> Shimmer(paddingValue)
                // Passing state.data where a non-null ObroNex is expected only compiles because
                // the null check smart-casts it.
                state.data != null -> AlvaTraPartnerBody(
                    padding = paddingValue,
                    obroNex = state.data,
                    onBonusInfoClick = viewModel::openBonusInfo,
                    onOpenUrl = viewModel::openUrl
                )
                else -> Logger2.error("Unexpected state of services screen. STATE = $state")
            }
        }
    )
}

@Composable
private fun ObroNexToolbar(
    onBackClick: () -> Unit
) {
    // A null title leaves the bar with only the back icon, whose click goes back to the view
    // model's close.
    Toolbar2(
        title = null,
        navigationIcon = Icons.ic_back,
        onBackClick = onBackClick,
        backgroundColor = AppTheme.colors.backgroundPrimary
    )
}

/**
 * The caller passes the company description as name, under the generic company caption.
 */
@Composable
private fun InfoCompany(name: String) {
    Text(
        text = stringResource(Strings.ui_common_company),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
    HeightSpacer(8.dp)
    Text(
        text = name,
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}

@Composable
private fun InfoPromoCode(
    imageUrl: String,
    text: String
) {
    // The caption's 8dp bottom padding plus the spacer below it puts 16dp between the caption and
    // the terms text.
    Text(
        text = stringResource(Strings.bonus_detail_promo_code_terms),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 8.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
    HeightSpacer(8.dp)
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
    HeightSpacer(8.dp)
    // The subcompose variant allows a loading slot, so a progress indicator shows until the image
    // arrives; Crop fills the full width.
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        loading = { CircularProgressIndicator() },
        contentScale = ContentScale.Crop
    )
    Divider(
        modifier = Modifier.padding(vertical = 10.dp),
        color = AppTheme.colors.divider
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AlvaTraPartnerBody(
    padding: PaddingValues,
    obroNex: ObroNex,
    onBonusInfoClick: () -> Unit,
    onOpenUrl: (String) -> Unit
) {
    // The scaffold padding is applied before the 20dp inset, and both come before verticalScroll,
    // so the insets stay fixed around the scrolling content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Inside only shrinks a larger logo and never enlarges a small one; the
        // backgroundSecondary shape is drawn behind it.
        AsyncImage(
            model = obroNex.company.logo,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .heightIn(max = 120.dp)
                .size(120.dp)
                .background(AppTheme.colors.backgroundSecondary, AppTheme.shapes.medium),
            contentScale = ContentScale.Inside
        )
        HeightSpacer(16.dp)
        Text(
            text = obroNex.company.name,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
        HeightSpacer(6.dp)
        Text(
            text = obroNex.name,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
            textAlign = TextAlign.Center
        )
        // The FlowRow is skipped entirely when there are no tags, so its 16dp top padding does not
        // appear.
        if (obroNex.tags.isNotEmpty()) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center

            ) {
                // Only the first two tags are drawn; if they are too wide for one line, FlowRow
                // wraps them onto the next.
                obroNex.tags.take(2).forEach {
                    ServiceTagText(bonusTag = it)
                }
            }
        }
        HeightSpacer(16.dp)
        PromoCodeCard(
            promoCode = obroNex.promoCode,
            onPromoCodeClicked = onBonusInfoClick
        )
        // The 16dp spacer lives inside the check, so an empty instruction adds no gap. Align Start
        // overrides the column's centering for this child.
        if (obroNex.instruction.isNotEmpty()) {
            HeightSpacer(16.dp)
            Text(
                text = obroNex.instruction,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }

        // The button appears only when siteLink is non-null, and the captured url is what
        // onOpenUrl receives on click.
        obroNex.siteLink?.let { url ->
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                paddingValues = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 0.dp
                ),
                size = ButtonSize.MEDIUM,
                style = ButtonStyle.PRIMARY,
                doOnClick = { onOpenUrl(url) },
                content = BonusDetailComposables.buttonContentLambda
            )
        }

        // This section always renders, even when the image URL or description is empty.
        InfoPromoCode(
            imageUrl = obroNex.imageDetail,
            text = obroNex.description
        )
        // Within run, this is the non-null description, so the whole company block is left out
        // when the description is null.
        obroNex.company.description?.run {
            InfoCompany(name = this)
        }
    }
}

@Composable
private fun ServiceTagText(
    bonusTag: BonusTag
) {
    // DISCOUNT, SALE and PROMOTION all share the discount icon. DATE and any other code fall back
    // to the date icon.
    val icon = when (bonusTag.code) {
        TagType.DATE -> Icons.ic_date
        TagType.DISCOUNT -> Icons.ic_discount
        TagType.SALE -> Icons.ic_discount
        TagType.PROMOTION -> Icons.ic_discount
        else -> Icons.ic_date
    }

    // Each tag's 4dp horizontal padding gives 8dp between two neighbouring tags.
    Tag(
        text = bonusTag.label,
        tagStyle = ChipIconStyle.WithStartIcon,
        color = AppTheme.colors.tagBackground,
        textColor = AppTheme.colors.tagText,
        iconRes = icon,
        textStyle = AppTheme.typography.body,
        modifier = Modifier.padding(horizontal = 4.dp)
    )
}
