/*
 * A FragmentScreen whose content is a CheckNotificationFragment built from the two callbacks it
 * holds.
 */
package app.checknotification

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

class CheckNotificationScreen(
    private val openSettingAction: () -> Unit,
    private val cancelAction:() -> Unit
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = CheckNotificationFragment.newInstance(
        openSettingAction = openSettingAction,
        cancelAction = cancelAction
    )
}
