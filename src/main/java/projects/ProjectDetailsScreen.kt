package projects

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.images.SelbeRexFragment

/** A project's sales offices (app.navigation2.JournalNavigatorImpl.openProjectDetails). */
class ProjectDetailsScreen(private val projectId: String, private val projectSlug: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = SelbeRexFragment.create(projectId, projectSlug)
}
