/*
 * Shows one legal document as a scrolling page of HTML text under a toolbar with a back button.
 * Koin builds the view model from the document code; the toolbar's back click calls the view
 * model, and the body draws whatever HTML string the view model's state flow holds. The HTML is
 * drawn by an HtmlTextView hosted through AndroidView.
 */
package app.legal.document

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.sufficientlysecure.htmltextview.HtmlTextView
import ui.theme2.AppTheme
import toolbar.toolBarWithTitles

@Composable
fun LegalDocumentUi(documentCode: String) {
    // parametersOf hands documentCode to the view model's constructor, so the document this screen
    // loads is fixed by the caller's argument.
    val viewModel: LegalDocumentViewModel = koinViewModel(
        parameters = { parametersOf(documentCode) },
    )
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            LegalDocumentToolbar {
                viewModel.goBack()
            }
        },
    ) { pagePaddings ->
        Box(
            modifier = Modifier
                .padding(pagePaddings)
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp, bottom = 24.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            Document(viewModel)
        }
    }
}

@Composable
private fun Document(viewModel: LegalDocumentViewModel) {
    // collectAsState recomposes on each emission; the flow starts as an empty string, so the page
    // is blank until loading finishes.
    HtmlText(viewModel.document.collectAsState().value)
}

@Composable
private fun LegalDocumentToolbar(
    onBackClick: () -> Unit,
) {
    toolBarWithTitles(
        title = stringResource(R.string.legal_document_title),
        onBackClick = onBackClick,
        backgroundColor = AppTheme.colors.toolbarBackground,
    )
}

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    val textColor = AppTheme.colors.text.toArgb()
    // The factory runs once when the view is created, so size, spacing and color are set only
    // then; update reapplies the HTML when html changes.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            HtmlTextView(context).apply {
                setTextSize(16f)
                // A multiplier of 1.4 with no added spacing gives 16sp text a line height of about
                // 22.4sp.
                setLineSpacing(0f, 1.4f)
                setTextColor(textColor)
            }
        },
        update = { it.setHtml(html) }
    )
}
