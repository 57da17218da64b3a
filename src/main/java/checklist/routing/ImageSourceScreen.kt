package checklist.routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentRoute
import app.imagesource.ImageSourceDialog

/** The camera-or-gallery sheet; what it picks goes back to the page that opened it, by tag. */
class ImageSourceScreen(private val tag: String) : FragmentRoute {
    override val key: String
        get() = tag

    override val fragment: Fragment
        get() = ImageSourceDialog.newInstance(tag)
}
