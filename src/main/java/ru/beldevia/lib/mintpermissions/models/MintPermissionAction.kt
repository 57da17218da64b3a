package ru.beldevia.lib.mintpermissions.models

/**
 * Действие по результату запроса разрешения
 */
sealed class MintPermissionAction(open val permission: String) {
    /**
     * Разрешение получено
     */
    data class Granted(
        override val permission: String
    ) : MintPermissionAction(permission)

    /**
     * Пользователь не дал разрешение.
     * Нужно дать пользователю понять, почему это разрешение важно
     */
    data class NeedsRationale(
        override val permission: String
    ) : MintPermissionAction(permission)

    /**
     * Разрешение запрещено навсегда.
     * Нужно направить пользователя в настройки, там включить это разрешение
     */
    data class DeniedPermanently(
        override val permission: String
    ) : MintPermissionAction(permission)
}
