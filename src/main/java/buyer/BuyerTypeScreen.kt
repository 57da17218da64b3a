/*
 * Wraps an Attachment into a screen whose content is a StubPageFragment built from it.
 */
package buyer

import model.Attachment
import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import caldano.presentation.stub_page.StubPageFragment

class BuyerTypeScreen(private val type: Attachment) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        StubPageFragment.newInstance(type)
}
