/*
 * Feature flag with a display name and config key; isEnabled asks the provider about that key on
 * each call.
 */
package config

import debug.features.ConfigsProvider
import debug.features.Feature

class BleKeysLocalStorageFlag(
    private val configProvider: ConfigsProvider
): Feature {
    override val name = "BLE с локальным хранением ключей "
    override val key = "uk_ble_keys_local_storage"

    fun isEnabled() = configProvider.isEnabled(key)
}
