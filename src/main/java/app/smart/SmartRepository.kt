package app.smart

import com.beldevia.data.model.domain.smart.SmartDeviceInfo
import com.beldevia.data.model.domain.smart.SmartDevices

/**
 * The premise's smart home devices on the smart home server; SmartDevicesClient answers it over
 * SmartHomeApi. Written from its callers: the smart apartment page (ui.smart.SmartViewModel) and a
 * device's page (app.smart.ui.SmartDeviceViewModel).
 */
interface SmartRepository {

    /** The premise's devices (the server's main page of them). */
    suspend fun getSmartDevices(premiseId: String): SmartDevices

    /** One device's state and controls. */
    suspend fun getDeviceInfo(premiseId: String, deviceSerial: String): SmartDeviceInfo

    /** Sets a device's control [sectionName] to [value]. */
    suspend fun updateSetting(premiseId: String, deviceSerial: String, sectionName: String, value: String)

    /** Sends a button's action to the premise. */
    suspend fun pressButton(premiseId: String, actionUrl: String)

    /** Renames a device (its settings page saves the name it was given). */
    suspend fun confirmCode(premiseId: String, deviceSerial: String, name: String)
}
