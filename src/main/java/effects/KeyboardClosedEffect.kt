/*
 * Calls onKeyboardClosed each time the on-screen keyboard goes from visible to hidden, by
 * comparing current IME visibility with the value saved on the previous effect run.
 */
package effects

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KeyboardClosedEffect(
    onKeyboardClosed: () -> Unit
) {
    val isKeyboardOpen = WindowInsets.isImeVisible
    // Seeded with the current value, so a first composition with the keyboard already hidden does
    // not fire the callback.
    val wasKeyboardOpen = remember { mutableStateOf(isKeyboardOpen) }

    LaunchedEffect(isKeyboardOpen) {
        val previousIsOpen = wasKeyboardOpen.value
        if (!isKeyboardOpen && previousIsOpen) {
            onKeyboardClosed()
        }
        wasKeyboardOpen.value = isKeyboardOpen
    }
}
