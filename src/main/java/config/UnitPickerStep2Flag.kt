/*
 * Feature flag for its key; isEnabled returns whatever configsProvider reports for that key, with
 * nothing cached here.
 */
package config

import debug.features.ConfigsProvider
import debug.features.Feature

class UnitPickerStep2Flag(
    private val configsProvider: ConfigsProvider
): Feature {
    override val name = "Регистрация. Шаг 2. Выбор здания"
    override val key = "uk_registration_step2_unit_picker"

    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
