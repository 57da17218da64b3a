package uikit.di

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * A list item, keyed by [key], for a section of screen [T]: its content resolves its view model from
 * the Koin scope of [T], which the screen provides through LocalKoinScope around the list.
 */
inline fun <reified T> LazyListScope.koinScopedItem(
    key: Any,
    crossinline content: @Composable LazyItemScope.() -> Unit,
) {
    item(key = key, contentType = T::class) { content() }
}
