/*
 * Builds the mortgage calculator screen, with a web page from the view model's state as the body,
 * a back toolbar on top and a select button at the bottom. Data runs in a loop: the page reports
 * the chosen program through the web interface in bridges, the web client reports loading through
 * updateLoading, and the resulting state enables the button, whose click hands the choice back to
 * the view model.
 */
package mortgagecalculator

import android.net.Uri
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.textButtonWithBadge
import app.button.ButtonSize
import app.premise5.R
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress
import app.webview.OfferChangedWebInterface
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles
import stack.BottomStack

@Composable
internal fun MortgageCalculatorUi(
    subscriberTag: String,
    citySlug: String,
    projectSlug: String,
    originalPrice: Long,
    price: Long,
) {
    // The five values are passed by position in the same order as the MortgageCalculatorViewModel
    // constructor, so keep both in step when adding or moving a parameter.
    val viewModel = getViewModel<MortgageCalculatorViewModel> {
        parametersOf(
            subscriberTag,
            citySlug,
            projectSlug,
            originalPrice,
            price,
        )
    }
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val url = state.site
    val isLoading = state.isLoading
    // Remembered so the same bridge list survives recomposition; its callback writes each program
    // the page reports into the view model.
    val bridges = remember {
        listOf(
            OfferChangedWebInterface { selectedProgram ->
                viewModel.updateSelectedProgram(selectedProgram)
            },
        )
    }
    val context = LocalContext.current
    // A url without a host gives an empty string here rather than null.
    val host = Uri.parse(url).host.orEmpty()
    val client = AppWebViewClient(
        context,
        host,
        false,
        bridges,
        viewModel::updateLoading,
    )

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = viewModel::popScreen,
                backgroundColor = AppTheme.colors.background,
            )
        },
        bottomBar = {
            BottomStack {
                SelectButton(
                    isLoading = isLoading,
                    enabled = !isLoading && state.selectedOrNull != null,
                    onClick = viewModel::trySelectProgram,
                )
            }
        },
        content = { paddings ->
            ComposableWebViewWithProgress(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize(),
                client = client,
                url = url,
                loading = isLoading,
            )
        },
    )
}

@Composable
private fun SelectButton(
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.select_program),
        enabled = enabled,
        isLoading = isLoading,
        size = ButtonSize.LARGE,
        onClick = onClick
    )
}
