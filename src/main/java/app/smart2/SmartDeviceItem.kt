package app.smart2

/**
 * A device on its settings page: the type's title and the device's name, which the page edits.
 * Written from its callers (SmartDeviceMapper, SmartDeviceViewModel, SmartDeviceSettingFragment).
 */
data class SmartDeviceItem(val deviceTitle: String, val deviceName: String) {
    /** The name the page's input starts from. */
    val code: String get() = deviceName
}
