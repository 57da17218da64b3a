package app.navigation2

import app.sourcedialog.ImageSourceDialog.ImageSourceAction
import app.userstate.ScreenStatus

/**
 * The image source sheet's pick as the user-data screen reads it (usersettings/ui): the camera is
 * Loading, the gallery Error, removing the avatar Empty; a cancelled sheet gives nothing.
 */
internal object ScreenStatusMapper {
    fun map(action: ImageSourceAction): ScreenStatus? = when (action) {
        is ImageSourceAction.Photo -> ScreenStatus.Loading
        is ImageSourceAction.Gallery -> ScreenStatus.Error
        ImageSourceAction.RemoveAction -> ScreenStatus.Empty
        ImageSourceAction.CancelAction -> null
    }
}
