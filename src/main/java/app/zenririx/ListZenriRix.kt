/*
 * Builds a full-screen list page: a Material Scaffold with a close-button toolbar on top and a
 * LazyColumn body filled by caller-supplied LazyListScope content; addListItems renders states
 * through one template.
 */
package app.zenririx

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jalrevo.toolbars.CloseButtonToolbar

/**
 * Applies the Scaffold's inner padding first, so rows clear the toolbar and the insets, then adds
 * 16dp horizontal and 10dp vertical content padding.
 */
@Composable
private fun listUi(paddingValues: PaddingValues, content: LazyListScope.() -> Unit) {
    LazyColumn(
        Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        rememberLazyListState(),
        PaddingValues(
            16.dp,
            10.dp,
        ),
        content = content
    )
}

/**
 * Insets come from the system bars, so the padding handed to listUi already accounts for them.
 */
@Composable
fun listScreen(title: Int, onCloseClicked: () -> Unit, lazyListContent: LazyListScope.() -> Unit) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = listToolbar(title, onCloseClicked),
        content = {
            listUi(it, lazyListContent)
        }
    )
}

/**
 * Emits one lazy item per state, in list order; an empty list adds nothing.
 */
fun <T> LazyListScope.addListItems(states: List<T>, uiTemplate: @Composable (T) -> Unit) =
    items(states) { uiTemplate(it) }

/**
 * Returns a lambda instead of composing directly, because Scaffold's topBar slot takes a
 * composable function.
 */
private fun listToolbar(
    title: Int,
    onCloseClicked: () -> Unit
): @Composable (() -> Unit) = {
    CloseButtonToolbar(title, onCloseClicked)
}
