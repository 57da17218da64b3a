/*
 * Holds three boolean flags for the smart home apartment, camera and intercom buttons.
 */
package com.beldevia.data.model.domain.menu

data class SmartHomeButtons(
    val apartment: Boolean,
    val camera: Boolean,
    val intercom: Boolean,
)
