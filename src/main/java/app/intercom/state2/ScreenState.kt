/*
 * Immutable intercom screen state: a loading flag, a zoom-support flag and the IntercomV2 data.
 */
package app.intercom.state2

import com.beldevia.data.model.domain.lorratec.IntercomV2

data class ScreenState(
    val isLoading: Boolean,
    val supportZoom: Boolean,
    val data: IntercomV2
)
