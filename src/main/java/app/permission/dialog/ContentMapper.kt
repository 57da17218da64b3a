package app.permission.dialog

import android.content.Context
import dialog.DialogContent
import dialog.DialogRequest

/** Makes the texts of a permission dialog for a request. */
interface ContentMapper {
    suspend fun build(context: Context, request: DialogRequest): DialogContent
}
