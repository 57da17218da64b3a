/*
 * Holds an intercom list, the main intercom id, and a loading flag that defaults to true.
 */
package app.intercom4

import com.beldevia.data.model.domain.intercom_selection.Intercom

data class ObbeLiaState(
    val data: List<Intercom>? = null,
    val mainIntercomId: String? = null,
    val loading: Boolean = true
)
