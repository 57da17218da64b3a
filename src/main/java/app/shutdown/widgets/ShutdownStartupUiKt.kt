/*
 * Shows the shutdown-startup screen for a given outage list. A Koin-provided view model, created
 * with that list as its parameter, exposes UI state that is collected here. While loading, a
 * shimmer placeholder is shown; otherwise the items are drawn in a scrolling column between a
 * close toolbar and a bottom button. Back, close, phone and open-list actions are all passed to
 * the view model rather than handled in this file.
 */
package app.shutdown.widgets

import androidx.compose.foundation.layout.systemBars
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.TextButton
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import outage3.OutageEvent2
import outage3.OutageList2
import resources.R
import screen.shutdown.ShutdownStartupViewModel
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles
import stack.BottomStack

@Composable
public fun ShutdownStartupUi(outageList: OutageList2) {
    // The outage list is handed to Koin as a construction parameter, so the view model receives it
    // when it is created.
    val viewModel: ShutdownStartupViewModel =
        koinViewModel<ShutdownStartupViewModel>(parameters = { parametersOf(outageList) })

    // Collection pauses while the lifecycle is below STARTED, and reading .value makes this
    // composable recompose on each new state.
    val screenState = viewModel.uiState.collectAsStateWithLifecycle().value

    // System back uses the same close handler as the toolbar icon, so both ways out behave the
    // same.
    BackHandler { viewModel.onCloseClick() }

    if (screenState.isLoading) {
        // The close callback is passed during loading too, so the user can leave before data
        // arrives.
        Shimmer { viewModel.onCloseClick() }
    } else {
        // If loading has finished but data is null, nothing is drawn in the body.
        screenState.data?.let { state ->
            Content(
                list = state.items,
                onPhoneClick = { viewModel.onPhoneClick(it) },
                onCloseClick = { viewModel.onCloseClick() },
                onOpenListClick = { viewModel.onOpenListClick() },
            )
        }
    }
}

@Composable
private fun Content(
    list: List<OutageEvent2>,
    onPhoneClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    onOpenListClick: () -> Unit,
) {
    // With systemBars insets, the paddings given to the body cover the status and navigation bars
    // as well as the top and bottom bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                closeIconRes = R.drawable.ic_close,
                onCloseClick = onCloseClick,
            )
        },
        bottomBar = {
            BottomStack {
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.shutdown_startup_open_list),
                    contentPadding = PaddingValues(20.dp),
                    onClick = onOpenListClick,
                    size = ButtonSize.LARGE,
                )
            }
        },

        ) { paddings ->

        Column(
            modifier = Modifier
                .padding(paddings)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.shutdown_startup_title),
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            list.forEachIndexed { index, item ->
                key(item.id) {
                    shutdownCell(
                        outageEvent = item,
                        phoneClick = onPhoneClick,
                    )
                    // Dividers go only between items. With three items, indices 0 and 1 get one
                    // and index 2 does not. An empty list leaves only the title.
                    if (index != list.lastIndex) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                    }
                }
            }
        }
    }
}
