/*
 * Renders the resident services section. While service or debt data is loading it shows a shimmer;
 * once both are loaded it picks one of two layouts based on whether a debt amount exists. With no
 * debt, the cameras and accident cards share a fixed row equally. With a debt, a horizontally
 * scrolling row shows a debt card first, then fixed-width accident and cameras cards. Click
 * handlers are passed down as lambdas from ResidentServiceSectionUi, while the debt card reads its
 * click target from LocalContainerEventsHolder instead.
 */
package app.residentservice.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.network3.FormatUtils
import Bz.clippedClickable
import app.network3.shrinkDebt
import app.premise7.ContactLinks
import app.premise7.IconIds
import app.premise7.LayoutIds
import app.premium.compositions.CamerasCard
import app.premium.compositions.LocalContainerEventsHolder
import app.premium.compositions.ServiceCard
import app.premium.compositions.ServiceShimmer
import premium.PremiumMainViewModel
import org.koin.androidx.compose.koinViewModel
import uikit.composition.WeightSpacer
import ui.padding.plus
import ui.theme2.AppTheme
import java.math.BigDecimal
import org.koin.compose.currentKoinScope

// Файл: ui/ResidentServiceUi.kt
// Уровень: Presentation
// Экран/фича: Сервисы жильца

@Composable
private fun AccidentCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Its width comes entirely from the caller's modifier: weight 1 in ServiceRow, 94 dp in
    // ServiceScrollRow.
    ServiceCard(
        modifier = modifier,
        image = IconIds.ACCIDENT,
        text = stringResource(ContactLinks.ACCIDENT_TITLE),
        onClicked = onClick
    )
}

@Composable
private fun DebtCard(amount: BigDecimal) {
    // This composition local may be null; because of the safe call, tapping the card then does
    // nothing.
    val containerEvents = LocalContainerEventsHolder.current
    // fillMaxHeight only gives a useful height because the parent row measures with
    // IntrinsicSize.Max, so the card stretches to the tallest sibling. The interaction source is
    // remembered so it survives recomposition.
    Column(
        modifier = Modifier
            .clippedClickable(
                shape = RoundedCornerShape(12.dp),
                color = AppTheme.colors.cardBackground,
                interactionSource = remember { MutableInteractionSource() },
                onClick = { containerEvents?.open() })
            .width(164.dp)
            .fillMaxHeight()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        DebtCardTitle()
        DebtCardValue(amount = amount)
    }
}

@Composable
private fun DebtCardTitle() {
    Row {
        Text(
            text = stringResource(ContactLinks.DEBT_TITLE),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleSmall
        )
        // Круглая точка-разделитель
        Spacer(
            modifier = Modifier
                .padding(6.dp)
                .background(AppTheme.colors.divider, CircleShape)
                .size(6.dp)
        )
        WeightSpacer()
        // A null contentDescription marks the arrow as decorative, so accessibility services skip
        // it. The 45 degree rotation tilts it diagonally.
        Icon(
            painter = painterResource(IconIds.ARROW),
            contentDescription = null,
            modifier = Modifier.rotate(45f),
            tint = AppTheme.colors.accent
        )
    }
}

@Composable
private fun DebtCardValue(amount: BigDecimal) {
    // The minus sign is added in front of whatever formatRublesDecimal returns, whatever the sign
    // of amount.
    Text(
        text = "-${with(FormatUtils) { amount.formatRublesDecimal() }}",
        color = AppTheme.colors.debtValue,
        style = AppTheme.typography.bodyMedium.shrinkDebt()
    )
}

@Composable
fun ResidentServiceSectionUi(
    modifier: PaddingValues = PaddingValues(),
    viewModel: PremiumMainViewModel = koinViewModel(scope = currentKoinScope())
) {
    // Reading value here makes the whole section recompose on each new state. Collection pauses
    // while the lifecycle is below STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // The shimmer stays up until both flags are false, so the layout choice in
    // ServiceSectionContent is never made before the debt is known.
    if (state.serviceData.loading || state.debtData.loading) {
        ServiceShimmer()
    } else {
        // goBack is passed as onAccidentMeasureClick, which both rows hand to CamerasCard;
        // openAction is passed as onCardClick, which goes to AccidentCard.
        ServiceSectionContent(
            modifier = modifier,
            amount = state.debtData.debt,
            onAccidentMeasureClick = viewModel::goBack,
            onCardClick = { viewModel.openAction() }
        )
    }
}

@Composable
private fun ServiceRow(
    modifier: PaddingValues,
    onAccidentMeasureClick: () -> Unit,
    onCardClick: () -> Unit
) {
    // The caller's padding is applied first, then the horizontal inset from the dimension
    // resource, both outside the row's content.
    Row(
        modifier = Modifier
            .padding(modifier)
            .padding(horizontal = dimensionResource(id = LayoutIds.DIVIDER_LAYOUT)),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both cards have weight 1f, so each gets half of the width left after the 8 dp gap.
        CamerasCard(
            modifier = Modifier.weight(1f),
            onCamerasClicked = onAccidentMeasureClick
        )
        AccidentCard(
            modifier = Modifier.weight(1f),
            onClick = onCardClick
        )
    }
}

@Composable
private fun ServiceScrollRow(
    modifier: PaddingValues,
    amount: BigDecimal,
    onAccidentMeasureClick: () -> Unit,
    onCardClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    // IntrinsicSize.Max sizes the row to its tallest card so the cards can fill that height.
    // Padding comes after horizontalScroll, so it lies inside the scrolled content: the inset
    // scrolls away with the cards rather than clipping them at a fixed edge.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DebtCard(amount = amount)
        AccidentCard(
            modifier = Modifier.width(94.dp),
            onClick = onCardClick
        )
        CamerasCard(
            modifier = Modifier.width(94.dp),
            onCamerasClicked = onAccidentMeasureClick
        )
    }
}

// Без долга — простой ряд карточек, с долгом — прокручиваемый ряд с карточкой долга
@Composable
private fun ServiceSectionContent(
    modifier: PaddingValues,
    amount: BigDecimal?,
    onAccidentMeasureClick: () -> Unit,
    onCardClick: () -> Unit
) {
    // Only null selects the simple row; any non-null amount, even BigDecimal.ZERO, shows the
    // scrolling row with the debt card.
    if (amount == null) {
        ServiceRow(
            modifier = modifier,
            onAccidentMeasureClick = onAccidentMeasureClick,
            onCardClick = onCardClick
        )
    } else {
        // The same horizontal inset that ServiceRow applies itself is merged into the padding
        // here, so ServiceScrollRow places it inside the scroll.
        ServiceScrollRow(
            modifier = modifier + PaddingValues(horizontal = dimensionResource(id = LayoutIds.DIVIDER_LAYOUT)),
            amount = amount,
            onAccidentMeasureClick = onAccidentMeasureClick,
            onCardClick = onCardClick
        )
    }
}
