package app.url

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.pdfviewer.PdfViewerFragment

/**
 * The url is opened as a local file's path only when the caller passes isLocalFile = true.
 */
class UrlScreen(
    private val url: String,
    private val isLocalFile: Boolean = false
) : FragmentScreen() {

    override fun createContentFragment(): Fragment = PdfViewerFragment.newInstance(
        url = url,
        isLocalFile = isLocalFile
    )
}
