/*
 * A dialog route keyed by its tag; each read of fragment creates a new ExecutionNotConfirmDialog.
 */
package app.navigation6

import app.bundle.FragmentRoute
import dialog.executionconfirm.ExecutionNotConfirmDialog

class SimpleScreen(private val tag: String) : FragmentRoute {
    override val key: String get() = tag
    override val fragment get() = ExecutionNotConfirmDialog.newInstance(tag = key)
}
