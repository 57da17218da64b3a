/*
 * Navigation screen that passes its html string to a new DocsFragment whenever content is created.
 */
package app.screens2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.docs.DocsFragment

class HtmlScreen(private val html: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return DocsFragment.Companion.newInstance(html)
    }
}
