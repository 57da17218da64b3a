package dialog

import ru.beldevia.lib.mintpermissions.models.MintPermissionResult

/** One permission's result, as the dialogs list them. */
typealias MultiPermissionResult = MintPermissionResult
