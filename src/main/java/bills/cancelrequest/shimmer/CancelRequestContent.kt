package bills.cancelrequest.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.strana_android.R
import reason.ui.ReasonUiItem
import reason.ui.ScreenState
import uikit.composition.TextRadioButton
import uikit.composition.Toolbar

// The bill-linked cancel screen's parts that CancelRequestUi, the shimmer and
// WidgetsComposableSingletons call and no file holds.

@Composable
internal fun renderToolbar(name: String, onBackClick: () -> Unit) {
    Toolbar(title = name, onBackClick = onBackClick)
}

@Composable
internal fun cancelTitle() {
    Text(text = stringResource(R.string.cancel_appeal_reason_title))
}

@Composable
internal fun renderFooter() {
    Text(text = stringResource(R.string.cancel_appeal_footer))
}

/**
 * The reasons as radio rows, a comment field while the picked reason requires one, and the submit
 * button, enabled when the state can proceed.
 */
@Composable
internal fun cancelRequestContent(
    state: ScreenState,
    goBack: () -> Unit,
    submit: () -> Unit,
    selectItem: (ReasonUiItem) -> Unit,
    setName: (String) -> Unit,
) {
    Scaffold(
        topBar = { renderToolbar(state.name, goBack) },
        bottomBar = {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = submit, enabled = state.canProceed() && !state.pendingLoading, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.cancel_appeal_submit))
                }
                TextButton(onClick = goBack, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.cancel_appeal_back))
                }
            }
        },
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddingValues ->
        LazyColumn(Modifier.padding(paddingValues).padding(horizontal = 20.dp)) {
            item(content = WidgetsComposableSingletons.firstItemLambda)
            item(content = WidgetsComposableSingletons.secondItemLambda)
            items(state.items) { item ->
                TextRadioButton(text = item.reason.name, onClick = { selectItem(item) }, selected = item.isChecked, enabled = true)
            }
            if (state.isReasonChecked) {
                item {
                    OutlinedTextField(
                        value = state.comment,
                        onValueChange = setName,
                        label = { Text(stringResource(R.string.cancel_appeal_comment_hint)) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            item(content = WidgetsComposableSingletons.thirdItemLambda)
            item(content = WidgetsComposableSingletons.fourthItemLambda)
        }
    }
}
