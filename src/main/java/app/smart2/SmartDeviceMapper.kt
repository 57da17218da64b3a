/*
 * Builds a SmartDeviceItem from a device's type title and name.
 */
package app.smart2

import com.beldevia.data.model.domain.smart.SmartDeviceInfo

fun SmartDeviceInfo.toSmartDeviceItem(): SmartDeviceItem {
    return SmartDeviceItem(
        meta.type.title,
        meta.name
    )
}
