/*
 * Shows filter presets as chips backed by a FilterPresetViewModel and reports the picked preset to
 * the caller as a FilterPresetResult. FilterPresetUi resolves the view model from Koin through the
 * current ViewModelStoreOwner, reads its uiState, and listens to selectionResult to turn an
 * emitted slug back into a preset. Both that stream and direct chip clicks go through
 * presetSelected, which passes the preset name to the view model and the mapped result to the
 * caller. FilterPresetsContent maps presets to chips and decides whether a click sets or clears
 * the selection.
 */
@file:OptIn(KoinInternalApi::class)
package app.filter4

import timber.log.Timber
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.filter.FilterPresetResult
import app.filter5.FilterChips
import app.filter5.FilterChipsChoice
import app.filter5.LayoutMode
import app.preset.Preset
import app.preset.PresetField
import app.preset.PresetValue
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

@Composable
fun FilterPresetUi(
    tag: String,
    selectedSlug: String? = null,
    maxVisible: Int? = null,
    layoutMode: LayoutMode = LayoutMode.FLOW_ROW,
    expanded: MutableState<Boolean>? = null,
    onPresetSelected: (FilterPresetResult?) -> Unit,
) {
    // parameters source for the ViewModel, built from the tag
    val contentSource: () -> ParametersHolder = remember(tag) {
        { parametersOf(tag) }
    }

    // resolving the ViewModel through the current store owner's ViewModelProvider
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // GlobalContext.get() needs Koin to be started before this composable first runs.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // Keyed on contentSource, which changes only with tag. ViewModelProvider returns the instance
    // already held by the store owner for this class, so the factory and its parameters are used
    // only when none exists yet.
    val viewModel = remember(null, contentSource) {
        val viewModelClass = FilterPresetViewModel::class
        val factory = getViewModelFactory(viewModelStoreOwner, viewModelClass, null, contentSource, scope = scope)
        ViewModelProvider(viewModelStoreOwner, factory).get(viewModelClass.java)
    }

    // collecting a single state from a vm
    val uiState = viewModel.uiState.collectAsState().value

    // handling a selection from a vm
    LaunchedEffect(viewModel) {
        // collectLatest drops a handler still running when a newer slug arrives. The lookup reads
        // the current uiState, so a slug missing from the loaded presets reaches the caller as
        // null.
        viewModel.selectionResult.collectLatest { result ->
            val selectedPreset = viewModel.uiState.value.presets.find { it.slug == result }
            presetSelected(
                onPresetSelected = onPresetSelected,
                viewModel = viewModel,
                preset = selectedPreset
            )
        }
    }

    // Runs on first composition and again whenever the list switches between empty and non-empty,
    // keeping expanded true exactly while there are no presets.
    LaunchedEffect(uiState.presets.isEmpty()) {
        expanded?.value = uiState.presets.isEmpty()
    }

    // check whether show a preset or not
    // if we have a presets or still in a process of loading it's gonna be represented in the ui
    // otherwise nothing is shown
    if (uiState.presets.isEmpty() && !uiState.loading) {
        // Nothing is drawn only when the list is empty and loading has finished; while loading,
        // the content still renders with an empty list.
        Timber.d("Filter preset is empty")
        return
    }

    // onHeaderClick republishes the current selectedSlug, so the result arrives through the
    // selectionResult collector above rather than directly.
    FilterPresetsContent(
        loading = uiState.loading,
        selectedSlug = selectedSlug,
        presets = uiState.presets,
        maxVisible = maxVisible,
        layoutMode = layoutMode,
        onHeaderClick = { viewModel.publishResult(selectedSlug) },
        onPresetPicked = { preset -> presetSelected(onPresetSelected, viewModel, preset) },
        onSectionClosed = viewModel::onSectionClosed
    )
}

private fun presetSelected(
    onPresetSelected: (FilterPresetResult?) -> Unit,
    viewModel: FilterPresetViewModel,
    preset: Preset?,
) {
    // The view model receives the preset name, not its slug, and only for a real preset. The
    // caller is still called with null so it can clear its selection.
    preset?.let { viewModel.onSelectionChanged(it.name) }
    onPresetSelected(preset?.toFilterPresetModel())
}

@Composable
private fun FilterPresetsContent(
    loading: Boolean,
    selectedSlug: String?,
    presets: List<Preset>,
    maxVisible: Int?,
    layoutMode: LayoutMode,
    onHeaderClick: () -> Unit,
    onPresetPicked: (Preset?) -> Unit,
    onSectionClosed: () -> Unit,
) {
    // Holds at most one chip. It is empty when selectedSlug is null or matches no preset, and may
    // name a preset cut off by maxVisible.
    val selectedChoices = selectedSlug?.let { slug ->
        presets.find { it.slug == slug }?.let {
            listOf(FilterChipsChoice(it.slug, it.name, icon = it.icon))
        }
    }.orEmpty()

    // A null limit keeps all presets. For example, ten presets with maxVisible 3 show the first
    // three. A negative value makes take throw.
    val sortedPresets = presets.take(maxVisible ?: presets.size)
    val resolvedChoices = sortedPresets.map {
        FilterChipsChoice(it.slug, it.name, it.disabled, icon = it.icon)
    }

    // Only ROW gets 20dp horizontal padding, applied both to the modifier and as content padding.
    val padding = when (layoutMode) {
        LayoutMode.ROW -> PaddingValues(horizontal = 20.dp)
        else -> PaddingValues()
    }

    FilterChips(
        title = stringResource(resources.R.string.filter_select_preset_header),
        choices = resolvedChoices,
        selectedChoices = selectedChoices,
        type = layoutMode,
        modifier = Modifier.padding(padding),
        contentPadding = padding,
        showHeader = loading,
        onShowAllClicked = onHeaderClick,
        onChoiceClicked = { choice ->
            val isSameChoice = selectedSlug == choice.value
            val preset = presets.find { it.slug == choice.value }
            val presetModel = when {
                // Clicking the already selected chip sends null, which clears the selection.
                isSameChoice -> null
                // A clicked value with no matching preset also sends null and is logged as a
                // warning.
                preset == null -> null.also {
                    Timber.w("preset clicked error state")
                }
                else -> preset
            }
            onPresetPicked(presetModel)
        },
        onHeaderClicked = { onSectionClosed() },
    )
}

/**
 * Each field is null when its key is absent or holds a different value type. Price ints become
 * strings, so IntValue 1500 gives "1500".
 */
private fun Preset.toFilterPresetModel(): FilterPresetResult = FilterPresetResult(
    presetSlug = slug,
    rooms = (filters[PresetField.ROOMS] as? PresetValue.ListValue)?.items,
    features = (filters[PresetField.FEATURES] as? PresetValue.ListValue)?.items,
    andSpecialOffers = (filters[PresetField.PROMOTIONS] as? PresetValue.ListValue)?.items,
    priceMin = (filters[PresetField.PRICE_MIN] as? PresetValue.IntValue)?.value?.toString(),
    priceMax = (filters[PresetField.PRICE_MAX] as? PresetValue.IntValue)?.value?.toString(),
)
