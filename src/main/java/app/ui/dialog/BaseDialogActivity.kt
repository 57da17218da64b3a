/*
 * Base activity that shows fragment dialogs, keeps at most one AlertDialog on screen, shows
 * toasts, and lets the container fragment handle back presses first. The navigator is attached to
 * activeState in onResumeFragments and released in onPause.
 */
package app.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.ids.dismissDialogByTag
import app.ids.showToast
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.BackPressHandler
import app.resources2.DialogHost
import navigation4.Navigator

abstract class BaseDialogActivity: AppCompatActivity(),
    DialogHost {

    private var currentDialog: AlertDialog? = null

    abstract val containerId: Int
    abstract val lifecycleController: Navigator
    abstract val activeState: DialogNavigator

    override fun showFragment(dialog: DialogFragment, tag: String) {
        trackScreen(tag)
        dialog.show(supportFragmentManager, tag)
    }
    open fun trackScreen(tag: String) {
        dismissDialogByTag(tag)
    }
    override fun setToolbar(dialog: AlertDialog) {
        // The previous dialog is dismissed before the new one is shown, so onStop only needs to
        // close the latest one.
        currentDialog?.takeIf { it.isShowing }?.dismiss()
        dialog.show()
        currentDialog = dialog
    }

    override fun bind(text: UiText) {
        showToast(text.resolve(this))
    }

    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(containerId)
        // The press is consumed only when the container fragment handles it and returns true;
        // otherwise the default handling runs.
        if (current is BackPressHandler && current.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onPause() {
        lifecycleController.releaseNavigation()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        currentDialog?.dismiss()
        currentDialog = null
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        lifecycleController.attachNavigator(activeState)
    }
}
