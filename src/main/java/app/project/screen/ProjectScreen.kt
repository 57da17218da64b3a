/*
 * A navigation screen whose content is a ComplexFilterFragment built from its tag, project id and
 * selected items.
 */
package app.project.screen

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.complexfilter.ComplexFilterFragment

class ProjectScreen(
    private val tag: String,
    private val projectId: String,
    private val selectedItems: Set<String>,
) : FragmentScreen() {

    /**
     * Builds a new fragment on each call.
     */
    override fun createContentFragment(): Fragment {
        return ComplexFilterFragment.newInstance(tag, projectId, selectedItems)
    }
}
