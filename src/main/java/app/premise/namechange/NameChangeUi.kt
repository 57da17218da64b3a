/*
 * Draws the name change screen from the view model's state. NameChangeUi collects uiState and
 * passes its fields, plus the view model's goBack, updateName and saveName, down through the
 * content, body and button composables, none of which keep state of their own. Typed text goes
 * back through updateName, so the field shows whatever the view model puts into state.name. While
 * loading is true, a loader is drawn over the form inside the same Box.
 */
package app.premise.namechange

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.premise.R
import app.topup.ModifiedInputField
import app.ui.loader.LoaderSize
import app.ui.loader.loader
import namechange.NameChangeViewModel
import uikit.composition.VerticalSpacer

@Composable
fun NameChangeUi(viewModel: NameChangeViewModel) {
    // collectAsState subscribes to the flow, so each new uiState value recomposes the screen, and
    // .value reads the current snapshot.
    val state = viewModel.uiState.collectAsState().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { NameChangeToolbar(onBackClicked = viewModel::goBack) }, content = { paddingValues ->
            NameChangeContent(
                paddingValues = paddingValues,
                name = state.name,
                savingAvailable = state.savingAvailable,
                loading = state.loading,
                save = viewModel::saveName,
                onNameChange = viewModel::updateName,
            )
        }
    )
}

@Composable
private fun NameChangeContent(
    paddingValues: PaddingValues,
    name: String,
    savingAvailable: Boolean,
    loading: Boolean,
    save: (String) -> Unit,
    onNameChange: (String) -> Unit,
) {
    // The Scaffold padding comes first so the content clears the top bar and system bars, and the
    // 20 dp inset is added inside it.
    Box(
        modifier = Modifier.padding(paddingValues).padding(20.dp).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        NameChangeBody(name, savingAvailable, save, onNameChange)
        // The loader is declared after the body, so it is drawn on top of it, centred by the Box;
        // the form stays on screen underneath.
        if (loading) {
            loader(size = LoaderSize.LARGE)
        }
    }
}

@Composable
private fun NameChangeBody(
    name: String,
    enabled: Boolean,
    save: (String) -> Unit,
    onNameChange: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        ModifiedInputField(
            value = name,
            hint = "",
            paddingValues = PaddingValues(0.dp),
            onInputChange = onNameChange
        )
        VerticalSpacer()
        NameChangeButton(name, save, enabled = enabled)
    }
}

@Composable
private fun NameChangeButton(
    name: String,
    save: (String) -> Unit,
    enabled: Boolean
) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.name_change_save),
        size = ButtonSize.LARGE,
        enabled = enabled
    ) {
        // This sends the name captured at the last composition, which is state.name as the button
        // was last drawn.
        save(name)
    }
}
