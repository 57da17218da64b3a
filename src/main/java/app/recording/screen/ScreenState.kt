/*
 * Recording screen state; it starts with isLoading true and data null, and fromMain has no
 * default.
 */
package app.recording.screen

import com.beldevia.data.model.domain.issuing_keys.RecordingChange

data class ScreenState(
    val fromMain: Boolean,
    val isLoading: Boolean = true,
    val pendingLoading: Boolean = false,
    val data: RecordingChange? = null
)
