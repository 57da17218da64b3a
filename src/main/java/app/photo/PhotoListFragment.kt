/*
 * A full-screen pager over a list of image URLs, opened at a chosen index and titled with the
 * current position out of the total. newInstance packs the URLs and start index into arguments,
 * which the lazy properties read back and which throw if they are missing. onViewCreated sets up a
 * horizontal RecyclerView that snaps one page at a time, fills it with one PhotoItem per URL, then
 * scrolls to the start index. A scroll-event flow tied to the view lifecycle updates currentIndex
 * and the toolbar title whenever the first visible page changes.
 */
package app.photo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.recyclerview.scrollEvents
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentPhotoListViewerBinding
import ui.base.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class PhotoListFragment : BaseFragment() {

    /**
     * BIND attaches to the view already inflated from layoutResId rather than inflating a new one.
     */
    private val binding by viewBinding<FragmentPhotoListViewerBinding>(CreateMethod.BIND)

    /**
     * A missing argument, or one of the wrong type, throws IllegalArgumentException carrying the
     * key name.
     */
    private val images: List<String> by lazy {
        arguments?.get(EXTRA_IMAGES) as? List<String> ?: throw IllegalArgumentException(EXTRA_IMAGES)
    }
    private val selectedIndex: Int by lazy {
        arguments?.get(EXTRA_SELECTED_INDEX) as? Int ?: throw IllegalArgumentException(EXTRA_SELECTED_INDEX)
    }

    /**
     * The page shown in the title; it starts at the selected index and then follows scrolling.
     */
    private var currentIndex: Int = 0

    override val layoutResId: Int = R.layout.fragment_photo_list_viewer

    /**
     * The toolbar is padded for the top insets and the list for the bottom insets.
     */
    override fun initViews(view: View) = with(binding) {
        toolbar.applyTopInsets()
        photoList.applyBottomInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener(::onNavigationClick)

            // The title is set before the list is filled, so it shows the start page straight
            // away.
            currentIndex = selectedIndex
            updateTitle()

            val itemAdapter = ItemAdapter<PhotoItem>()
            val adapter = FastAdapter.with(itemAdapter)

            photoList.apply {
                layoutManager = LinearLayoutManager(this@PhotoListFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter

                // Snapping means only one page is in view once a scroll settles, so the first
                // visible position names the current photo.
                PagerSnapHelper().attachToRecyclerView(this)
            }

            // Keep the toolbar title in sync with the page the user scrolled to.
            photoList.scrollEvents().onEach {
                    // If the layout manager is not a LinearLayoutManager the index is null and the
                    // title is left as it is.
                    val index = (photoList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    if (index != currentIndex && index != null) {
                        currentIndex = index
                        updateTitle()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Items are created in the same order as the URLs, so list positions match indices
            // into images.
            val preloadItems = images.map { PhotoItem(it) }

            itemAdapter.setNewList( preloadItems)
            // This must come after setNewList; the list has no positions to scroll to until it is
            // filled.
            photoList.scrollToPosition(selectedIndex)
        }
    }

    private fun updateTitle() = with(binding) {
        // Shown 1-based; for index 0 with 5 images the format gets 1 and 5.
        toolbar.title = getString(R.string.ui_photo_of_pager, currentIndex + 1, images.size)
    }

    private fun onNavigationClick(view: View) {
        activity?.onBackPressed()
    }

    companion object {
        private const val EXTRA_IMAGES = "extra_images"
        private const val EXTRA_SELECTED_INDEX = "extra_selected_index"

        /**
         * The returned fragment reads both values back from its arguments when they are first
         * used.
         */
        fun newInstance(images: List<String>, selectedIndex: Int): Fragment {
            return PhotoListFragment().withArguments(
                EXTRA_IMAGES to images,
                EXTRA_SELECTED_INDEX to selectedIndex
            )
        }
    }
}
