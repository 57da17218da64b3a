/*
 * Renders an income section card in Jetpack Compose. IncomeSection collects the view model's state
 * and shows a shimmer placeholder while loading, the banner once data is present, and otherwise
 * only logs an error. The banner stacks a circular icon, a title, a subtitle and a card holding
 * the formatted balance, a button and a two-line label. State flows down one way, and the only
 * callback passed down is onVoteClick, which reaches LabelText.
 */
package app.report.income

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.zalratia.ScIncomeSectionData
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.report.IncomeStringIds
import ui.report.ImageIds
import ui.theme2.AppTheme
import app.network3.FormatUtils
import app.button.Button
import app.button.ButtonSize
import uikit.composition.spacerShimmer
import uikit.composition.VerticalSpacer
import logging.Logger

@Composable
private fun SectionBanner(data: ScIncomeSectionData, onClick: () -> Unit) {
    // The order of modifiers matters: the first 20dp padding is an outer margin outside the
    // rounded surface, while the last 12dp pads content inside it.
    Column(
        Modifier
            .padding(20.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surface)
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(20.dp)

        LeadingIcon()

        VerticalSpacer(16.dp)

        Text(
            text = stringResource(IncomeStringIds.title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h3,
        )

        VerticalSpacer(8.dp)

        Text(
            text = stringResource(IncomeStringIds.subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )

        VerticalSpacer(24.dp)

        // Only the balance and the click callback go into the card, so it needs no other part of
        // the section data.
        BalanceBanner(data.balance, onClick)
    }
}

@Composable
private fun BalanceBanner(balance: Float, onClick: () -> Unit) {
    Card(
        modifier = Modifier.padding(12.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = 4.dp,
        content = {
            Column(
                modifier = Modifier.padding(vertical = 20.dp, horizontal = 16.dp),
            ) {
                BalanceRow(
                    label = stringResource(IncomeStringIds.balanceLabel),
                    FormatUtils.formatWholeRubles(balance),
                )

                VerticalSpacer(20.dp)

                Button(
                    modifier = Modifier.fillMaxWidth(),
                    paddingValues = PaddingValues(),
                    size = ButtonSize.SMALL,
                    doOnClick = {},
                    content = IncomeSectionComposables.contentLambda,
                )

                VerticalSpacer(10.dp)

                LabelText(onClick)
            }
        },
    )
}

@Composable
private fun BalanceRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both texts take weight 1f, so each gets half of the width left after the 20dp gap, and
        // the value is end-aligned to sit at the card's right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = AppTheme.typography.h3,
        )
    }
}

@Composable
fun IncomeSection(
    sectionId: Int,
    viewModel: IncomeSectionViewModel = getViewModel(parameters = { parametersOf(sectionId) }),
) {
    // collectAsState recomposes this function each time the view model emits a new state.
    val state = viewModel.state.collectAsState()
    val stateValue = state.value

    // isLoading is checked first, so a state that is loading and also has data still shows the
    // shimmer. In the else branch no UI is emitted, and each recomposition in that state logs
    // again.
    when {
        stateValue.isLoading -> IncomeSectionShimmer()
        stateValue.data != null -> SectionBanner(stateValue.data, viewModel::onVoteClick)
        else -> Logger.error("Incorrect state of income section! State = $stateValue")
    }
}

@Composable
private fun IncomeSectionShimmer() {
    // The fixed 350dp height and 16dp corners give the placeholder roughly the banner's footprint
    // until data arrives.
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .height(350.dp),
        shape = RoundedCornerShape(16.dp),
    )
}

@Composable
private fun LabelText(onClick: () -> Unit) {
    // The same tag is used both to mark the range and to look it up on click, so the two must
    // match.
    val tagBlock = "income_block"
    val annotatedString = buildAnnotatedString {
        // Only the first line is tagged, so only it reacts to clicks
        pushStringAnnotation(tag = tagBlock, annotation = "")
        withStyle(style = AppTheme.typography.body.toSpanStyle().copy(color = AppTheme.colors.primary)) {
            append(stringResource(IncomeStringIds.labelPrefix))
            // The line break sits inside the tagged and coloured range, so a tap on it also counts
            // as a tap on the first line.
            append("\n")
        }
        // pop closes the annotation before the suffix, so the suffix is left without a tag.
        pop()
        withStyle(style = AppTheme.typography.body.toSpanStyle()) {
            append(stringResource(IncomeStringIds.labelSuffix))
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tagBlock, offset, offset).firstOrNull()
                ?.let {
                    onClick()
                }
        },
    )
}

@Composable
private fun LeadingIcon() {
    // The 28dp icon is centred in a 56dp circle, so it fills half of the circle's diameter.
    Box(
        modifier = Modifier
            .size(56.dp)
            .background(AppTheme.colors.primary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier.size(28.dp),
            painter = painterResource(id = ImageIds.income),
            contentDescription = null,
            tint = AppTheme.colors.onPrimary,
        )
    }
}
