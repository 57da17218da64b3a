/*
 * A navigation screen whose content is a new GalleNexFragment built for the given document code.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import legal.ui.GalleNexFragment

class DocumentScreen(private val documentCode: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return GalleNexFragment.newInstance(documentCode = documentCode)
    }
}
