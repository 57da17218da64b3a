/*
 * Screen whose content is a ProjectInfoFragment created for the slug passed to the constructor.
 */
package app.fragments

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import unnamed.ProjectInfoFragment

class StaticPageScreen(private val slug: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = ProjectInfoFragment.newInstance(slug)
}
