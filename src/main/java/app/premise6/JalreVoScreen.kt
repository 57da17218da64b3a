package app.premise6

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premises2.PremisesUi
import app.premises2.ViewState
import com.beldevia.strana_android.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme

/**
 * Premise selection. [isLeftToRight] shows the back arrow, [fromAuth] checks the first visit
 * after sign-in, and [deeplink] is the main-screen section to open once a premise is chosen.
 */
@Composable
fun JalreVoScreen(isLeftToRight: Boolean, fromAuth: Boolean, deeplink: String?) {
    val viewModel = koinViewModel<PremiseViewModel> { parametersOf(isLeftToRight, fromAuth, deeplink) }
    val state by viewModel.uiState.collectAsState()
    if (state.config.isBackEnabled) {
        BackHandler { viewModel.goBack() }
    }
    when (val current = state) {
        is ViewState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is ViewState.Content -> ShowScaffold(
            isLeftToRight = current.config.isBackEnabled,
            items = current.premises,
            isError = false,
            isRefreshing = current.isRefreshing,
            onBackClick = viewModel::goBack,
            onRefreshClick = if (current.config.isRefreshable) viewModel::refreshPremises else null,
            onItemClick = viewModel::choosePremise,
        )
        is ViewState.Error -> ErrorScreen(
            current,
            onDismissClick = viewModel::goBack,
            onPrimaryClick = viewModel::resetState,
            onSecondaryClick = viewModel::goBack,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShowScaffold(
    isLeftToRight: Boolean,
    items: List<PremisesUi>,
    isError: Boolean,
    isRefreshing: Boolean = false,
    onBackClick: () -> Unit = {},
    onRefreshClick: (() -> Unit)? = null,
    onAddClick: (() -> Unit)? = null,
    onItemClick: (PremisesUi) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.premise_select_title)) },
                navigationIcon = {
                    if (isLeftToRight) {
                        IconButton(onClick = onBackClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = {
                    if (onRefreshClick != null) {
                        TextButton(onClick = onRefreshClick, enabled = !isRefreshing) {
                            Text(stringResource(R.string.premise_select_retry))
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().background(AppTheme.colors.background).padding(padding)) {
            if (isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (isError) {
                Text(
                    stringResource(R.string.premise_select_error),
                    modifier = Modifier.padding(16.dp),
                    color = AppTheme.colors.textSecondary,
                )
            }
            LazyColumn(Modifier.weight(1f)) {
                items(items, key = { it.id }) { item -> PremiseRow(item, onItemClick) }
            }
            if (onAddClick != null) {
                TextButton(onClick = onAddClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.premise_select_add))
                }
            }
        }
    }
}

@Composable
private fun PremiseRow(item: PremisesUi, onItemClick: (PremisesUi) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Image(painter = item.icon.getImageValue(), contentDescription = null, modifier = Modifier.size(40.dp))
        Column(Modifier.weight(1f)) {
            Text(item.name, style = AppTheme.typography.bodyBoldL, color = AppTheme.colors.textPrimary)
            Text(item.address, style = AppTheme.typography.bodyL, color = AppTheme.colors.textSecondary)
        }
        RadioButton(selected = item.selected, onClick = { onItemClick(item) })
    }
}

/** The failed load: retry with [onPrimaryClick], leave with [onSecondaryClick] or by dismissing. */
@Composable
internal fun ErrorScreen(
    state: ViewState.Error,
    onDismissClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissClick,
        text = { Text(state.cause.message ?: stringResource(R.string.premise_select_error)) },
        confirmButton = {
            TextButton(onClick = onPrimaryClick, enabled = !state.isRefreshing) {
                Text(stringResource(R.string.premise_select_retry))
            }
        },
        dismissButton = if (state.config.isBackEnabled) {
            { TextButton(onClick = onSecondaryClick) { Text(stringResource(android.R.string.cancel)) } }
        } else null,
    )
}
