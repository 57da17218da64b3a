/*
 * Immutable intercom screen state; previewLoading and isZoomSupported have no defaults and must
 * always be given, while the rest default, with sound and video on and the intercom Closed.
 */
package app.intercom

import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import app.state3.CallState
import app.state3.Choice

data class IntercomScreenState(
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
    val isZoomSupported: Boolean
)
