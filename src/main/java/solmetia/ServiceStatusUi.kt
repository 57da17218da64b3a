/*
 * Pairs a service's display name with whether it is enabled.
 */
package solmetia

import app.notification2.UiText

data class ServiceStatusUi(
    val name: UiText,
    val enabled: Boolean
)
