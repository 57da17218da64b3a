/*
 * Wraps ComplexMapFragment as a screen that passes one project id on when its content is created.
 */
package app.selection

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import complexmap.ComplexMapFragment

/**
 * Screen for the given project
 */
class ProjectScreen(private val projectId: String) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return ComplexMapFragment.newInstance(projectId);
    }
}
