package ru.beldevia.lib.mintpermissions.models

/**
 * Status of one permission, named by its string. Each subclass redeclares permission so that it is
 * part of data-class equals and copy.
 */
sealed class MintPermissionStatus(
    open val permission: String
) {
    /**
     * Разрешение не найдено
     */
    data class NotFound(
        override val permission: String
    ) : MintPermissionStatus(permission)

    /**
     * Нужно отрисовать дополнительный UI с описанием
     */
    data class NeedsRationale(
        override val permission: String
    ) : MintPermissionStatus(permission)

    /**
     * Разрешение запрещено пользователем
     */
    data class Denied(
        override val permission: String
    ) : MintPermissionStatus(permission)

    /**
     * Разрешение получено
     */
    data class Granted(
        override val permission: String
    ) : MintPermissionStatus(permission)
}
