/*
 * Shows a finished recording as one screen with a title, an HTML message and a button pinned to
 * the bottom. RecordCompletedUi builds a Scaffold with the button in its bottom bar, and the body
 * gets the Scaffold padding so it scrolls above the bar. The message is drawn by an Android
 * HtmlTextView inside AndroidView: the factory creates it once and update refills it.
 */
package app.obvabex.composition

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.obvabex.ui.RecordCompletedStrings
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import org.sufficientlysecure.htmltextview.HtmlTextView
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun RecordCompletedUi(
    data: RecordingCreate,
    onClick: () -> Unit,
) {
    // Remembered here so the scroll position survives recompositions of the screen.
    val scrollState = rememberScrollState()
    Scaffold(
        bottomBar = { CompletedButton(onClick = onClick) },
    ) { padding ->
        RecordDetails(scrollState, data, padding)
    }
}

@Composable
private fun OfferText(text: String) {
    // Read during composition because the theme is only reachable there, and the factory lambda
    // then receives the plain ARGB int.
    val color = AppTheme.colors.onSurface.toArgb()
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context -> createHtmlTextView(color, context) },
        update = { view -> bindHtml(text, view) },
    )
}

/**
 * Applied only when the view is first created, so a later theme colour change does not reach a
 * view that already exists.
 */
private fun createHtmlTextView(
    color: Int,
    context: Context,
): HtmlTextView = HtmlTextView(context).apply {
    textSize = 16.0f
    setLineSpacing(0f, 1.2f)
    setTextColor(color)
}

/**
 * Called from update, so the view shows the latest message after recomposition as well as when it
 * is first created.
 */
private fun bindHtml(
    text: String,
    view: HtmlTextView,
) {
    view.setHtml(text)
}

@Composable
private fun CompletedButton(onClick: () -> Unit) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(RecordCompletedStrings.buttonText),
        contentPadding = PaddingValues(20.dp),
        size = ButtonSize.LARGE,
        onClick = onClick,
    )
}

@Composable
private fun RecordDetails(
    scrollState: ScrollState,
    record: RecordingCreate,
    padding: PaddingValues,
) {
    // The Scaffold padding is applied before verticalScroll so the content clears the bottom bar,
    // and the inner 20.dp padding lies inside the scrolled area.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(scrollState)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = record.title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.onBackground,
        )
        HeightSpacer(32.dp)
        OfferText(record.message)
        HeightSpacer(32.dp)
    }
}
