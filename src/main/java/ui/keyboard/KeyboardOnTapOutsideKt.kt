package ui.keyboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.awaitCancellation

/**
 * Safe zones add entries to this list and the tap-outside modifier reads the same list on every
 * tap; nothing in this file provides another value.
 */
private val zones = compositionLocalOf { mutableListOf<KeyboardSafeZone>() }

@Composable
private fun Modifier.tapOutsideModifier(): Modifier {
    val collectedZones = zones.current
    val keyboard = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val containerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

    return Modifier.onGloballyPositioned { containerCoordinates.value = it }.pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass sees the event before children do, so a child handling the tap
                // can't hide it from this check; nothing is consumed here.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                if (event.changes.any { it.pressed && !it.previousPressed }) {
                    val localPosition = event.changes.last { it.pressed && !it.previousPressed }.position
                    val tapPosition = containerCoordinates.value?.localToWindow(localPosition) ?: localPosition
                    // Each zone is grown by its padding before the tap position is tested
                    val tappedInsideSafeZone = collectedZones.any { zone ->
                        val start = with(density) { zone.padding.calculateStartPadding(layoutDirection).toPx() }
                        val top = with(density) { zone.padding.calculateTopPadding().toPx() }
                        val end = with(density) { zone.padding.calculateEndPadding(layoutDirection).toPx() }
                        val bottom = with(density) { zone.padding.calculateBottomPadding().toPx() }
                        val bounds = zone.boundsInWindow
                        // Each side grows by its own padding; bounds 100–200 px with only 8dp start
                        // at density 2 accept taps from 84 to 200 px horizontally in left-to-right.
                        Rect(
                            left = bounds.left - start,
                            top = bounds.top - top,
                            right = bounds.right + end,
                            bottom = bounds.bottom + bottom,
                        ).contains(tapPosition)
                    }
                    if (!tappedInsideSafeZone) {
                        // The controller can be null, in which case taps outside do nothing.
                        keyboard?.hide()
                    }
                }
            }
        }
    }
}

@Composable
private fun Modifier.safeZoneModifier(
    padding: PaddingValues
): Modifier {
    val collectedZones = zones.current
    // Stays null until the first layout, so no zone is registered before then.
    val bounds = remember { mutableStateOf<Rect?>(null) }
    // Keyed on the bounds, so every move or resize reruns this and replaces the zone with one
    // holding the new bounds.
    LaunchedEffect(bounds.currentBounds()) {
        if (bounds.currentBounds() != null) {
            val zone = KeyboardSafeZone(boundsInWindow = bounds.currentBounds()!!, padding = padding)
            collectedZones += zone
            try {
                awaitCancellation()
            } finally {
                collectedZones -= zone
            }
        }
    }
    // Set up once; on leaving composition, entries equal to the last recorded bounds are removed.
    DisposableEffect(Unit) {
        SafeZoneEffect(bounds, collectedZones)
    }
    // Runs after every placement, updating the key of the effect above.
    return this.onGloballyPositioned { bounds.recordCoordinates(it) }
}

internal fun MutableState<Rect?>.currentBounds() = value

private fun MutableState<Rect?>.recordCoordinates(coordinates: LayoutCoordinates) {
    value = coordinates.boundsInWindow()
}

/**
 * Hides the keyboard when the user taps outside of any content marked with the modifier Modifier.keyboardSafeZone
 * @sample
 * Box(
 *  modifier = Modifier
 *      .fillMaxSize()
 *      .hideKeyboardOnTapOutside()
 *  ) {
 *      Text(
 *          modifier = Modifier
 *              .keyboardSafeZone()
 *              .border(width = 1.dp, color = MaterialTheme.colorScheme.error),
 *          text = "This content belongs to the safe zone, and even when they are overriding the tap gesture," +
 *              "it will not close the keyboard"
 *      )
 *  }
 *
 * By default, the padding applied to safe zones is 0dp. Use the padding parameter of keyboardSafeZone(PaddingValues) to configure more padding around the safe zone.
 * Refer to the documentation of Compose Foundation PaddingValues for more details on the configuration.
 */
fun Modifier.hideKeyboardOnTapOutside(): Modifier = composed { tapOutsideModifier() }

/**
 * Marks content as part of a safe zone for keyboard visibility.
 * Any starting point of a tap contained in this content will not close the keyboard if the user taps any other content outside of this.
 * Even when configured to override the tap gesture to dismiss the keyboard, it won't do anything if the user starts a tap gesture on a safe zone.
 * By default, there's no padding around the safe zone. To configure it, pass the padding parameter.
 */
fun Modifier.keyboardSafeZone(
    padding: PaddingValues = PaddingValues(0.dp)
): Modifier = composed { safeZoneModifier(padding) }
