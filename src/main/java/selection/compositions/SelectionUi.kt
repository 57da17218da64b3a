/*
 * Shows a screen for choosing one preset from a list, with a back toolbar, a radio-style list and
 * reset and send buttons. State comes from SelectionViewModel's uiStateFlow, and each user action
 * (back, reset, select, send) is passed to that view model, whose new state recomposes the list
 * and buttons. The view model is built through Koin with the tag, current slug and presets as
 * parameters. The screen needs a LocalViewModelStoreOwner and a started Koin global context.
 */
@file:OptIn(KoinInternalApi::class)
package selection.compositions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import uikit.composition.TextRadioButton
import uikit.composition.Toolbar2
import stack.BottomStack
import app.preset.Preset
import filterpreset.SelectionViewModel
import filterpreset.res.R
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import org.koin.core.annotation.KoinInternalApi

@Composable
fun SelectionUi(
    tag: String,
    currentPresetSlug: String?,
    presets: List<Preset>
) {
    val parameters = { parametersOf(tag, currentPresetSlug, presets) }
    // Throws IllegalStateException with this message when no owner is provided, instead of failing
    // later inside ViewModelProvider.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // GlobalContext.get() throws if Koin has not been started, so Koin must be running before this
    // screen is composed.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // The view model is created once per parameters instance from the root Koin scope
    val viewModel = remember(null, parameters) {
        // ViewModelProvider returns the instance the owner already holds for SelectionViewModel,
        // so the parameters are read only when that instance is first created.
        val factory = getViewModelFactory(viewModelStoreOwner, SelectionViewModel::class, null, parameters, scope = scope)
        ViewModelProvider(viewModelStoreOwner, factory).get(SelectionViewModel::class.java)
    }
    // collectAsState without an initial value takes the StateFlow's current value, and every
    // emission recomposes the screen.
    val state = viewModel.uiStateFlow.collectAsState().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SelectionToolBar(
                stringResource(R.string.selection_title),
    { viewModel.goBack() }
            )
        },
        bottomBar = {
            BottomStack(
                modifier = Modifier
                    .padding(20.dp)
            ) {
                // The reset button is enabled only while the state has a current preset slug,
                // while send stays enabled.
                SelectionButtons(
                    {
                        viewModel.resetSelection()
                    },
                    state.hasCurrentPresetSlug(),
                ) {
                    viewModel.confirmSelection()
                }
            }
        },
        content = {
            SelectionList(
                padding = it,
                currentPresetSlug = state.currentPresetSlug,
                presets = state.presets,
                onSelect = { slug -> viewModel.selectPreset(slug) }
            )
        }
    )
}

@Composable
private fun SelectionList(
    padding: PaddingValues,
    currentPresetSlug: String?,
    presets: List<Preset>,
    onSelect: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.padding(padding),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are built by index, and an item is selected only when its slug equals
        // currentPresetSlug, so a null current slug leaves every item unselected.
        items(count = presets.size) {
            val preset = presets[it]
            SelectionItemUi(
                preset,
                selected = preset.slug == currentPresetSlug,
                onSelect
            )
        }
    }
}

@Composable
private fun SelectionItemUi(
    preset: Preset,
    selected: Boolean,
    onSelect: (String) -> Unit
) {
    // Disabled presets are still listed but cannot be clicked; a click reports only the preset's
    // slug, not the whole preset.
    TextRadioButton(
        text = preset.name,
        secondaryText = preset.tip,
        selected = selected,
        enabled = !preset.disabled,
        onClick = { onSelect.invoke(preset.slug) }
    )
}

@Composable
private fun SelectionButtons(
    onReset: () -> Unit,
    isEnabled: Boolean,
    onSend: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons use weight(1f), so they split the row width into equal halves after the
        // 8.dp gap.
        TextButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.selection_reset),
            size = ButtonSize.LARGE,
            padding = PaddingValues(0.dp),
            style = ButtonStyle.SECONDARY,
            enabled = isEnabled
        ) {
            onReset.invoke()
        }
        TextButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.selection_send),
            enabled = true,
            size = ButtonSize.LARGE,
            padding = PaddingValues(0.dp),
        ) {
            onSend.invoke()
        }
    }
}

@Composable
private fun SelectionToolBar(title: String, onAction: () -> Unit) {
    // The navigation icon click runs onAction, which SelectionUi wires to viewModel.goBack().
    Toolbar2(
        title = title,
        titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.toolbarTitle),
        navigationIcon = R.drawable.ic_toolbar_navigation,
        onNavigationClick = onAction,
    )
}
