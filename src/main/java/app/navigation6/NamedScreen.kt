/*
 * A dialog route keyed by its tag that opens CounterNameDialog with a UiText name instead of a
 * plain string.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.counter.CounterNameDialog
import app.notification2.UiText

class NamedScreen(private val tag: String, private val name: UiText) : FragmentRoute {
    override val key: String
        get() = tag

    override val fragment: DialogFragment
        get() = CounterNameDialog.newInstance(key, name)
}
