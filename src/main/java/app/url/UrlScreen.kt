package app.url

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.pdfviewer.PdfViewerFragment

/**
 * Retry is allowed unless the caller passes allowRetry = false.
 */
class UrlScreen(
    private val url: String,
    private val allowRetry: Boolean = true
) : FragmentScreen() {

    override fun createContentFragment(): Fragment = PdfViewerFragment.newInstance(
        url = url,
        allowRetry = allowRetry
    )
}
