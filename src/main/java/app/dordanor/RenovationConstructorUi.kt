package app.dordanor

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.button.textButtonWithBadge
import app.premise5.R
import app.renovation.RenovationConstructorInfo
import app.web2.AppWebViewClient
import app.web2.ComposableWebViewWithProgress
import app.web2.JsScript
import app.webview.dordanor.ModalStateWebInterface
import app.webview.dordanor.PriceWebInterface
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import stack.BottomStack
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

/**
 * The renovation constructor: the designer page in a web view (its price and modal events come
 * back through the two bridges, the view model's actions go to the page as scripts), a back arrow
 * and the button that hands the prices back to the premise card.
 */
@Composable
internal fun renderScreen(info: RenovationConstructorInfo) {
    val viewModel = koinViewModel<DordaNorViewModel> { parametersOf(info) }
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val bridges = remember(viewModel) {
        listOf(
            PriceWebInterface(viewModel::loadPriceData),
            ModalStateWebInterface(viewModel::setShowDialog),
        )
    }
    val scripts = remember(viewModel) {
        viewModel.events.map { action ->
            JsScript(action.script, action.resultCallback?.let { callback -> { result: String -> callback(result) } })
        }
    }

    BackHandler(onBack = viewModel::onBack)

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                title = stringResource(R.string.renovation),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = viewModel::onBack,
                backgroundColor = AppTheme.colors.background,
            )
        },
        bottomBar = {
            BottomStack {
                textButtonWithBadge(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.renovation_constructor_apply),
                    enabled = !state.isLoading,
                    onClick = viewModel::onConfirm,
                )
            }
        },
    ) { paddings ->
        val site = state.site
        if (site != null) {
            val client = AppWebViewClient(
                context,
                Uri.parse(site).host.orEmpty(),
                false,
                bridges,
                viewModel::setLoading,
            )
            ComposableWebViewWithProgress(
                client = client,
                url = site,
                loading = state.isLoading,
                modifier = Modifier.padding(paddings).fillMaxSize(),
                scripts = scripts,
            )
        }
    }
}
