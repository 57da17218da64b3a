/*
 * Builds the search header: a search field bound to the caller's MutableState, followed by a
 * cancel label that calls onCloseAction. Typing writes straight into the caller-owned state. The
 * field gets keyboard focus once, when the toolbar first enters composition.
 */
package servicesearch

import androidx.compose.ui.text.input.TextFieldValue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import docs.res.labels.Strings
import uikit.composition.SearchField
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceSearchToolbar(
    searchTextState: MutableState<TextFieldValue>,
    onCloseAction: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so it stays the same instance that
    // the field's focusRequester modifier is attached to.
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .windowInsetsPadding(TopAppBarDefaults.windowInsets),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SearchField(
            state = searchTextState,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
        )
        WidthSpacer(12.dp)
        Text(
            text = stringResource(Strings.cancel),
            modifier = Modifier.clickable {
                onCloseAction()
            },
            color = AppTheme.colors.primary,
            style = AppTheme.typography.button,
        )
    }
    // Keyed on Unit, the effect runs only on first composition. Effects run after composition, so
    // the field is already attached when focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
