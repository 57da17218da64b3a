/*
 * Renders a documents screen: a scaffold whose toolbar close icon and the full-width button under
 * an HTML body both call the view model's close. By default the view model is resolved through
 * Koin's root scope and stored in the current ViewModelStoreOwner. The HTML goes into a platform
 * HtmlTextView hosted by AndroidView. Its factory creates and styles the view once, and its update
 * block sets the html again on later updates. The column applies the scaffold's inset padding
 * first, so the content clears the system bars.
 */
@file:OptIn(KoinInternalApi::class)
package address.banner

import androidx.compose.foundation.layout.systemBars
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.button.ButtonSize
import app.button.TextButton
import app.docs.DocsViewModel
import org.koin.core.context.GlobalContext
import org.sufficientlysecure.htmltextview.HtmlTextView
import recording.RecordingResources
import recording.RecordingStrings
import ui.theme2.AppTheme
import widgets.Toolbar
import uikit.composition.VerticalSpacer
import org.koin.core.annotation.KoinInternalApi

@Composable
internal fun DocsUi(
    html: String,
    viewModel: DocsViewModel = resolveDocsViewModel()
) {
    // Remembered here, above the scaffold, so the scroll position survives recomposition of the
    // scaffold content.
    val scrollState = rememberScrollState()
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { topBar(viewModel) },
        content = {
            scaffoldContent(scrollState, html, viewModel, it)
        },
    )
}

// Resolves the view model from the root Koin scope, kept across recompositions.
@Composable
private fun resolveDocsViewModel(): DocsViewModel {
    // Throws if no owner is provided, so this default works only inside an activity, fragment or
    // navigation entry that provides one.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // Constant null keys make the block run once per composition slot, so later owner or scope
    // values never rebuild it. ViewModelProvider returns the instance already kept in the owner's
    // store if there is one, so the same view model survives configuration changes.
    return remember(null, null) {
        ViewModelProvider(
            owner = owner,
            factory = getViewModelFactory(owner, DocsViewModel::class, null, null, scope = scope),
        )[DocsViewModel::class.java]
    }
}

@Composable
private fun topBar(viewModel: DocsViewModel) {
    Toolbar(
        title = stringResource(RecordingStrings.docsTitle),
        navigationIcon = RecordingResources.closeIcon,
        onNavigationClick = viewModel::close,
    )
}

@Composable
private fun scaffoldContent(
    scrollState: ScrollState,
    html: String,
    viewModel: DocsViewModel,
    paddingValues: PaddingValues
) {
    // Padding comes before verticalScroll, so the inset and 20dp margins stay fixed outside the
    // scrolled area rather than scrolling with the text.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp)
            .verticalScroll(scrollState),
    ) {
        OfferText(html = html)
        VerticalSpacer(32.dp)
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(RecordingStrings.docsButton),
            size = ButtonSize.LARGE,
            onClick = viewModel::close,
        )
        VerticalSpacer(20.dp)
    }
}

@Composable
private fun OfferText(
    html: String,
) {
    // Converted to an ARGB Int because TextView.setTextColor takes an Int. It reaches only the
    // factory, so a theme change after creation does not recolor an existing view.
    val color = AppTheme.colors.htmlText.toArgb()
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { createHtmlView(color, it) },
        update = { bindHtml(html, it) },
    )
}

/**
 * Runs from the AndroidView update block: once after the factory and again when the composable
 * updates with new html.
 */
private fun bindHtml(html: String, view: HtmlTextView) {
    view.setHtml(html)
}

private fun createHtmlView(color: Int, it: Context): HtmlTextView = HtmlTextView(it).apply {
    setTextSize(16F)
    // No extra spacing and a 1.2 multiplier, so each line is 20% taller than the font's natural
    // line height.
    setLineSpacing(0F, 1.2F)
    setTextColor(color)
}
