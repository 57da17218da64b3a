/*
 * Holds one boolean flag per menu section, from home through video devices.
 */
package com.beldevia.data.model.domain.menu

data class MenuSettings(
    val home: Boolean,
    val requests: Boolean,
    val payments: Boolean,
    val news: Boolean,
    val smartHome: Boolean,
    val camera: Boolean,
    val intercom: Boolean,
    val videoDevices: Boolean,
)
