/*
 * Shows a full-screen Compose image pager inside a Fragment. It reads the start index, item list,
 * optional title and background flag from the arguments Bundle that newInstance fills. The
 * background flag also decides whether the theme overrides the status and navigation bar colors.
 * The fragment slides horizontally on enter and on return.
 */
package image.viewer

import com.google.android.material.transition.MaterialSharedAxis
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ids.withArguments
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import theme.AppTheme as AppScreenTheme
import ui.theme2.AppTheme

internal class ImageViewerFragment : Fragment() {

    /**
     * Read once, on first access; throws if the argument is absent or not a Boolean, so the
     * fragment must be created through newInstance.
     */
    private val whiteBackground: Boolean by lazy {
        arguments?.get(IMAGE_WHITE_KEY) as? Boolean ?: throw IllegalArgumentException(IMAGE_WHITE_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle being destroyed,
            // not to the view detaching.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { ComposeScreen() }
        }
    }

    @Composable
    private fun ComposeScreen() {
        val colors = AppTheme.colors

        // takeIf yields null when whiteBackground is true, so both bar colors are passed as null
        // then; otherwise the status bar gets the theme background and the navigation bar the same
        // color at 60% opacity.
        val backgroundWhiteColor = colors.background.takeIf { !whiteBackground }
        val backgroundDarkColor = colors.background.copy(alpha = .6f).takeIf { !whiteBackground }

        AppScreenTheme(
            statusBarColor = backgroundWhiteColor,
            navigationBarColor = backgroundDarkColor,
        ) { ComposeImageViewer() }
    }

    @Composable
    private fun ComposeImageViewer() {
        // A missing index falls back to 0, a missing or non-list value throws, and a missing title
        // stays null.
        val imageIndex = arguments?.get(IMAGE_INDEX_KEY) as? Int ?: 0
        val imageList = arguments?.get(IMAGE_LIST_KEY) as? List<ViewerItem>
            ?: throw IllegalArgumentException(IMAGE_LIST_KEY)
        val imageTitle = arguments?.get(IMAGE_TITLE_KEY) as? String

        ImageViewerUi(
            currentIndex = imageIndex,
            pages = imageList,
            title = imageTitle,
            whiteBackground = whiteBackground,
        )
    }

    private fun setupTransitions() {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    companion object {

        /**
         * These keys are shared by newInstance and the readers above; renaming one side alone
         * breaks argument lookup.
         */
        private const val IMAGE_INDEX_KEY = "image_current_index"
        private const val IMAGE_LIST_KEY = "image_list_url"
        private const val IMAGE_TITLE_KEY = "image_title"
        private const val IMAGE_WHITE_KEY = "image_white_background"

        fun newInstance(
            imageIndex: Int,
            items: List<ViewerItem>,
            imageTitle: String?,
            isWhiteBackground: Boolean,
        ): Fragment =
            ImageViewerFragment().withArguments(
                IMAGE_INDEX_KEY to imageIndex,
                IMAGE_LIST_KEY to items,
                IMAGE_TITLE_KEY to imageTitle,
                IMAGE_WHITE_KEY to isWhiteBackground,
            )
    }
}
