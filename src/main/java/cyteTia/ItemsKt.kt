/*
 * Shared Compose pieces for a payment screen: a toolbar with a back icon, a card holding caller
 * rows and a "to be paid" total, caption and amount rows, a full-width pay button, and legal
 * paragraphs ending in a tappable link. PayCard reuses DebtCell for its total line. Both legal
 * texts go through one private builder that tags the link span and tests each tap offset against
 * that tag.
 */
package cyteTia

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import loyalty.R
import app.button.TextButton
import app.button.ButtonSize
import uikit.composition.HeightSpacer
import uikit.composition.Toolbar as UikitToolbar
import ui.theme2.AppTheme
import uikit.theme.appShapes
import app.network3.FormatUtils

@Composable
fun Toolbar(title: String, subtitle: String? = null, onBackClick: () -> Unit) {
    UikitToolbar(
        title = title,
        subtitle = subtitle,
        navigationIcon = R.drawable.ic_back,
        onBackClick = onBackClick
    )
}

@Composable
fun PayCard(
    modifier: Modifier = Modifier,
    debt: Float?,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier is applied first, then full width and wrapped height are added after
    // it.
    Card(
        modifier = Modifier.then(modifier).fillMaxWidth().wrapContentHeight(),
        shape = appShapes.medium,
        backgroundColor = AppTheme.colors.surface,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            content()
            Divider()
            // The total row always follows the caller's content and divider. It passes onSurface
            // instead of DebtCell's default onSurfaceSpecial, so it stands out from ordinary rows.
            DebtCell(R.string.common_to_be_paid, debt, AppTheme.colors.onSurface)
        }
    }
}

@Composable
fun DebtCaption(@StringRes title: Int, subtitle: String) {
    Text(
        text = stringResource(title),
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.title
    )
    HeightSpacer(4.dp)
    Text(
        text = subtitle,
        color = AppTheme.colors.onSurfaceSpecial,
        style = AppTheme.typography.caption
    )
    HeightSpacer(24.dp)
}

@Composable
fun AddressCaption(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.caption
    )
}

@Composable
fun DebtCell(
    @StringRes title: Int,
    value: Float?,
    textColor: Color = AppTheme.colors.onSurfaceSpecial
) {
    // Weights 2f and 1f give the title two thirds of the row and the amount one third. For
    // example, on a 300dp row that is 200dp and 100dp.
    Row(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(title),
            modifier = Modifier.weight(2f),
            color = textColor,
            style = AppTheme.typography.caption
        )

        // A null value is formatted as 0f, so a missing amount shows as a zero sum rather than a
        // blank.
        Text(
            text = FormatUtils.formatSpacedMoney(value ?: 0f),
            modifier = Modifier.weight(1f),
            color = textColor,
            textAlign = TextAlign.End,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
fun PayButton(value: Float, enabled: Boolean, onClick: () -> Unit) {
    TextButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.common_pay_array, FormatUtils.formatWholeRublesFloat(value)),
        enabled = enabled,
        size = ButtonSize.LARGE,
        onClick = onClick
    )
}

/**
 * PointsLegal and LoyaltyLegal differ only in their strings, style and tag. Each passes its own
 * tag so its tap test matches only its own annotation.
 */
@Composable
fun PointsLegal(onClick: () -> Unit) =
    LegalsTexts(
        stringResource(R.string.cyteTia_pay_main_legalPoints),
        stringResource(R.string.cyteTia_pay_main_legalPointsLink),
        AppTheme.typography.legal,
        "POINTS_LEGAL",
        onClick
    )

@Composable
fun LoyaltyLegal(onClick: () -> Unit) =
    LegalsTexts(
        stringResource(R.string.cyteTia_pay_main_legalLoyalty),
        stringResource(R.string.cyteTia_pay_main_legalLoyaltyLink),
        AppTheme.typography.legalOffics,
        "LOYALTY_LEGAL",
        onClick
    )

@Composable
private fun LegalsTexts(
    mainText: String,
    linkText: String,
    style: TextStyle,
    tag: String,
    onClick: () -> Unit
) {
    val annotatedText = buildAnnotatedString {
        append(mainText)
        // The annotation opens right after mainText and is closed by pop after linkText, so it
        // covers only the link characters. Its value is never read; only the tag is checked.
        pushStringAnnotation(tag, "")
        withStyle(SpanStyle(color = AppTheme.colors.primary)) {
            append(linkText)
        }
        pop()
    }

    // The base color applies to the whole paragraph, but the link keeps primary because its
    // SpanStyle overrides the base style.
    ClickableText(
        text = annotatedText,
        style = style.copy(color = AppTheme.colors.onSurfaceSpecial),
        onClick = { offset ->
            // Only clicks on the tagged link part trigger the callback
            if (annotatedText.getStringAnnotations(tag, offset, offset).firstOrNull() != null) {
                onClick()
            }
        }
    )
}
