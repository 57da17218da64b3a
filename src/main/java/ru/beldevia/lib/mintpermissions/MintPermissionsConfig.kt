package ru.beldevia.lib.mintpermissions

/**
 * Конфигурация MintPermissions
 */
data class MintPermissionsConfig(
    /**
     * Если true, менеджеры разрешений инициализируются автоматически
     */
    val autoInitManagers: Boolean = true
)
