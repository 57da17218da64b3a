/*
 * Display values for the intercom call screen; the defaults describe an unaccepted call with sound
 * and video on, the intercom closed and no preview.
 */
package app.intercom.screen

import app.state3.CallState
import app.state3.Choice
import com.beldevia.data.model.domain.lorratec.IntercomOpenState

/**
 * previewLoading and isZoomSupported have no defaults, so every caller must pass both.
 */
data class ScreenState(
    val isAccepted: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null,
    val soundEnabled: Boolean = true,
    val videoEnabled: Boolean = true,
    val callState: CallState? = null,
    val videoState: Choice? = null,
    val intercomOpenState: IntercomOpenState = IntercomOpenState.Closed,
    val previewUrl: String? = null,
    val previewLoading: Boolean,
    val isZoomSupported: Boolean,
)
