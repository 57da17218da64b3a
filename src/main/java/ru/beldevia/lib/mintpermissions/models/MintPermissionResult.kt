package ru.beldevia.lib.mintpermissions.models

/**
 * Полный результат запроса
 */
data class MintPermissionResult(
    val status: MintPermissionStatus,
    val action: MintPermissionAction?
)
