/*
 * Immutable recording screen state; fromMain and acceptanceChecklistEnabled must be given, and a
 * fresh value starts loading with no data or sections yet.
 */
package app.recording

import com.beldevia.data.model.domain.issuing_keys.RecordingChange
import com.beldevia.data.model.domain.issuing_keys.RecordingChangeSection

data class RecordingScreenState(
    val fromMain: Boolean,
    val acceptanceChecklistEnabled: Boolean,
    val isLoading: Boolean = true,
    val pendingLoading: Boolean = false,
    val data: RecordingChange? = null,
    val docsSection: RecordingChangeSection? = null,
    val acceptanceSection: RecordingChangeSection? = null
)
