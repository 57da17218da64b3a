/*
 * Shows a centered, scrollable empty state for the invoices screen, with an image, a title and a
 * body text stacked in a column. EmptyPlaceholder wraps the content in a Scaffold padded by the
 * caller's insets plus 20dp. It then hands the Scaffold's content padding to PlaceholderContent,
 * which applies it before adding its own horizontal padding. The image's sizing depends on screen
 * orientation through imageModifier.
 */
package app.invoices.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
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
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun EmptyPlaceholder(paddingValues: PaddingValues) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(20.dp)
    ) {
        // Forwards the Scaffold's content padding so the column is laid out inside it.
        PlaceholderContent(it)
    }
}

@Composable
private fun PlaceholderContent(paddingValues: PaddingValues) {
    // Remembered so the scroll position survives recomposition; scrolling keeps all items
    // reachable when they are taller than the screen.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 20.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(
                id = AppTheme.images.emptyStateUi
            ),
            null,
            modifier = imageModifier()
        )
        // Spacings are 24dp around the image and texts and 12dp between the title and the body.
        HeightSpacer(24.dp)
        Text(
            text = stringResource(R.string.invoice_placeholder_title),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.header1
        )
        HeightSpacer(12.dp)
        Text(
            text = stringResource(R.string.invoice_placeholder_text),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2
        )
        HeightSpacer(24.dp)
    }
}

// In landscape the image gets a fixed height instead of taking the remaining column space
@Composable
private fun ColumnScope.imageModifier(): Modifier = when (LocalConfiguration.current.orientation) {
    Configuration.ORIENTATION_LANDSCAPE -> {
        Modifier.height(280.dp)
    }

    else -> {
        // With fill set to false, the image may take up to its share of the leftover height but is
        // not stretched to fill it.
        Modifier.weight(1f, false)
    }
}
