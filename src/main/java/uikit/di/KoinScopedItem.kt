package uikit.di

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * A keyed list item of a section that takes its view model from the Koin scope of the screen
 * [T]; the scope reaches the item through org.koin.compose.LocalKoinScope.
 */
@Suppress("UnusedTypeParameter")
fun <T> LazyListScope.koinScopedItem(key: String, content: @Composable LazyItemScope.() -> Unit) {
    item(key = key, content = content)
}
