/*
 * Screen events are either a payload-free EmptyEvent or DefaultIntentEvent, which wraps an Android
 * Intent.
 */
package app.profile.model

import android.content.Intent

sealed class ScreenEvent {
    object EmptyEvent : ScreenEvent()
    data class DefaultIntentEvent(
        val intent: Intent
    ) : ScreenEvent()
}
