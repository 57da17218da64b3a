/*
 * Shows the screen for when there are no debts: the current balance at the top, then an
 * empty-state message and a button that opens the history. placeholder is the entry point. It
 * stacks the balance area above emptyPlaceholder. emptyPlaceholder wraps placeholderContent in a
 * Scaffold whose bottom bar holds the history button. Each layer passes its padding down to the
 * next, so the innermost content is inset by all of them.
 */
package app.payDebt.composition

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import button.textButtonWithBadge
import stack.BottomStack
import cell.TopFlowBox
import l10n.PaymentServiceL10n
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme
import java.math.BigDecimal

/**
 * The caller's padding is applied to the Scaffold itself. The Scaffold's own paddingValues go to
 * placeholderContent, so the centered message is laid out clear of the bottom bar. onHistoryClick
 * is passed straight through to the full-width secondary button.
 */
@Composable
private fun emptyPlaceholder(
    padding: PaddingValues,
    onHistoryClick: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize().padding(padding),
        bottomBar = {
            BottomStack {
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(PaymentServiceL10n.viewHistory),
                    style = ButtonStyle.SECONDARY,
                    size = ButtonSize.LARGE,
                    onClick = onHistoryClick
                )
            }
        }
    ) { paddingValues ->
        placeholderContent(paddingValues)
    }
}

@Composable
internal fun placeholder(
    padding: PaddingValues,
    balance: BigDecimal,
    onHistoryClick: () -> Unit
) {
    // The background is drawn before the padding is applied, so the theme background also fills
    // the padded margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(padding)
    ) {
        // Balance
        TopFlowBox {
            // The balance is shown with the pay button hidden. Because of that, its click handler
            // is an empty lambda.
            BalanceContent(
                count = balance,
                showPayButton = false,
                onPayClick = { }
            )
        }
        
        // History button + empty content
        emptyPlaceholder(
            padding = PaddingValues(
                start = 20.dp,
                top = 0.dp,
                end = 20.dp,
                bottom = 20.dp
            ),
            onHistoryClick = onHistoryClick
        )
    }
}

/**
 * Lays out a decorative image, a title and a description, centered both ways. The column scrolls
 * so the content stays reachable when it is taller than the available space.
 */
@Composable
internal fun placeholderContent(padding: PaddingValues) {
    val scrollState = rememberScrollState()

    // Both paddings come before verticalScroll. This means they inset the scroll viewport rather
    // than scrolling with the content: the Scaffold padding first, then 20dp on each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 20.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This has to be built inside the Column, because the portrait branch uses
        // ColumnScope.weight.
        val imageModifier = imageModifier()

        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(AppTheme.images.emptyState),
            contentDescription = null,
            modifier = imageModifier
        )

        HeightSpacer(24.dp)

        Text(
            text = stringResource(PaymentServiceL10n.noDebts),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
            color = AppTheme.colors.primaryText,
            modifier = Modifier.fillMaxWidth()
        )

        HeightSpacer(12.dp)

        Text(
            text = stringResource(PaymentServiceL10n.payDebtsDescription),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
            color = AppTheme.colors.secondaryText,
            modifier = Modifier.fillMaxWidth()
        )

        // This trailing spacer mirrors the 24dp gap above the title, so the block keeps bottom
        // spacing when it is centered or scrolled.
        HeightSpacer(24.dp)
    }
}

// Fixed height in landscape, otherwise at most the remaining column space
@Composable
private fun ColumnScope.imageModifier(): Modifier =
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Modifier.height(280.dp)
    } else {
        Modifier.weight(1f, fill = false)
    }
