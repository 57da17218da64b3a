/*
 * Immutable UI model for one smart device: identity, firmware, state and settings items.
 */
package app.smart.ui

import com.beldevia.data.model.domain.smart.SmartStateType

data class SmartDeviceInfoUi(
    val name: String,
    val serialNumber: String,
    val firmware: String,
    val state: SmartStateType,
    val items: List<SettingsItem>,
)
