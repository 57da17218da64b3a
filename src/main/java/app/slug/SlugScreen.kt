package app.slug

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.projectinfo.presentation.IxlaNorFragment

class SlugScreen(
    private val slug: String,
) : FragmentScreen() {

    /**
     * Each call builds a new IxlaNorFragment for this slug.
     */
    override fun createContentFragment(): Fragment = IxlaNorFragment
        .newInstance(
            slug = slug
        )
}
