/*
 * Renders a section of category buttons: a header, a spacer and a horizontally scrolling row with
 * one button for each entry in the view model's state. The view model comes from a Koin-built
 * factory and is kept by the current ViewModelStoreOwner, so recompositions share one instance for
 * that owner's lifetime. Tapping a button passes that entry's filter type to selectType, which
 * handles navigation and filtering.
 */
@file:OptIn(KoinInternalApi::class)
package welrimex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import buyer.main.SectionType
import melsatix.ui.ButtonUi
import melsatix.ui.ButtonsHeader
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import uikit.composition.HeightSpacer
import org.koin.core.annotation.KoinInternalApi

@Composable
fun WelriMexUi() {
    // Resolve the view model through Koin's root scope for the current store owner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // With two null keys this block never re-runs after the first composition, and
    // ViewModelProvider returns the instance the owner already holds if there is one.
    val viewModel = remember(null, null) {
        val vmClazz = WelriMexViewModel::class
        val factory = getViewModelFactory(viewModelStoreOwner, vmClazz, null, null, scope = scope)
        ViewModelProvider(viewModelStoreOwner, factory).get(vmClazz.java)
    }
    // Every new state emitted by the view model recomposes the row.
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ButtonsHeader(SectionType.OTHER_PREMISES)
        HeightSpacer(height = 12.dp)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items have no explicit key, so they are identified by their position in the list.
            items(state.buttons) { category ->
                ButtonUi(category.iconRes, category.text, { viewModel.selectType(category.type) })
            }
        }
    }
}
