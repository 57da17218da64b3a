/*
 * Shows one news item's details in a RecyclerView and lets the user share it or open a related
 * service. The Koin view model is built with the news id read from the arguments. Its detailsFlow
 * sets the toolbar title and drives NewsDetailsMapper, which fills itemAdapter.
 * serviceAvailability toggles the service button and the actions bar, and LiveData share events
 * end in a system chooser. systemBarsController is bound in onCreate, before onViewCreated wires
 * the toolbar fade that calls it; the list is set up before the flows start feeding it.
 */
package com.beldevia.strana_android.screens.news.news_details

import app.config.ActivityFeatureBinder
import app.config.ToolbarFadeController
import app.ids.SpacingItemDecoration
import app.ids.dpToPx
import app.ids.getThemeColor
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.news.ui.NewsDetailsMapper
import app.systembars.SystemBarsController
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentEventDetailsBinding
import com.beldevia.uicore.views.GradientButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment
import java.io.File

class NewsDetailsFragment : BaseFragment() {

    private val binding by viewBinding<FragmentEventDetailsBinding>(CreateMethod.BIND)
    /**
     * Stays null until onCreate; the fade callback reaches it through a safe call.
     */
    private var systemBarsController: SystemBarsController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        systemBarsController = ActivityFeatureBinder.bind(lifecycle, requireActivity(), false)
    }

    /**
     * Created lazily on first access; newsIdParams throws if the fragment was built without the id
     * argument.
     */
    private val viewModel by viewModel<NewsDetailsViewModel> { newsIdParams() }

    private val endOffset = dpToPx(120)
    /**
     * Integer half of endOffset, so the fade begins halfway through it; if dpToPx(120) returns
     * 360, startOffset is 180.
     */
    private var startOffset = endOffset / 2
    /**
     * Unsynchronized lazy; first read in setupToolbarAndList, after the fragment is attached,
     * since requireContext would throw before that.
     */
    private val colorTarget by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().getThemeColor(R.attr.backgroundPrimary)
    }

    private val itemAdapter = ItemAdapter<GenericItem>()
    private val adapter: FastAdapter<GenericItem> = FastAdapter.with(itemAdapter)

    /**
     * Each click callback only forwards its arguments to the view model, which decides what to
     * open.
     */
    private val mapper = NewsDetailsMapper(
        onImageClicked = { viewModel.openUrl(it) },
        onGalleryItemClicked = { images, position ->
            viewModel.openImages(images, position)
        },
        onLinkClicked = { viewModel.openLink(it) }
    )

    override val layoutResId: Int
        get() = R.layout.fragment_event_details
    override val themeResId: Int
        get() = R.style.Theme_NewsDetails

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarAndList()
        observeViewModel()
    }

    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyTopInsets()
            rvDetails.applyBottomInsets()
            newsActions.applyBottomInsets()
        }
    }

    private fun setupToolbarAndList() {
        with(binding) {
            toolbar.setNavigationOnClickListener { viewModel.goBack() }
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // Only the item with id R.id.nil starts sharing; returning true consumes the
                    // click, and false leaves any other item unhandled.
                    R.id.nil -> {
                        viewModel.shareNewsContent()
                        true
                    }

                    else -> false
                }
            }

            rvDetails.layoutManager = LinearLayoutManager(requireContext())
            rvDetails.adapter = adapter

            // Offsets are keyed by view type id, so only heading and details rows get spacing; the
            // details row's last value is PADDING_UNIT (8).
            rvDetails.addItemDecoration(
                SpacingItemDecoration()
                    .setTypeOffsets(R.id.heading_view_holder, 16, 16, 9, 0)
                    .setTypeOffsets(R.id.details_view_holder, 0, 0, 21, PADDING_UNIT)
            )
            // Runs in the view lifecycle scope, so the fade stops with the view; the toolbar's
            // R.id.nil item is handed over as the action item.
            ToolbarFadeController(
                scope = viewLifecycleOwner.lifecycleScope,
                startOffset = startOffset,
                endOffset = endOffset,
                colorTarget = colorTarget,
                onSystemIconsChanged = { progress ->
                    // Past half of the fade the system bar appearance is switched
                    systemBarsController?.setAppearance(progress > 0.5)
                }
            ).bind(
                recyclerView = rvDetails,
                appBar = appBarLayout,
                toolbar = binding.toolbar,
                actionMenuItem = binding.toolbar.menu.findItem(R.id.nil),
            )
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            detailsFlow
                .onEach {
                    // Null emissions are skipped, so the title and list keep whatever was shown
                    // last.
                    if (it == null) return@onEach
                    binding.toolbar.title = it.content.title
                    mapper.buildItems(viewLifecycleOwner.lifecycleScope, it, itemAdapter)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            serviceAvailability
                .onEach {
                    binding.button.isVisible = it
                    // Must run after the button's visibility is set, so the count sees the new
                    // state; the bar hides when no GradientButton child is visible.
                    binding.newsActions.isVisible = binding.newsActions.hasVisibleGradientButton()
                    binding.button.setOnClickListener { openService() }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            shareAvailability.observe(viewLifecycleOwner) { isAvailable ->
                binding.progress.isVisible = isAvailable
            }

            shareEvents.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        is ShareAction.ShareEventDetails -> shareNewsWithImage(
                            title = it.title.resolve(requireContext()),
                            text = it.text,
                            image = it.image
                        )

                        is ShareAction.ShareText -> shareText(
                            it.title.resolve(requireContext()),
                            it.text.resolve(requireContext())
                        )

                        is ShareAction.ProvideCache -> shareNews(
                            requireContext().cacheDir,
                            it.sharingInfo
                        )
                    }
                }
            }
        }
    }

    /**
     * True when at least one direct child is a visible GradientButton; nested views are not
     * checked.
     */
    private fun ViewGroup.hasVisibleGradientButton() = children.count { it.isVisibleGradientButton() } > 0

    private fun View.isVisibleGradientButton() = this is GradientButton && this.isVisible

    private fun startShareChooser(title: String, intent: Intent) {
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; with request code 0
        // and UPDATE_CURRENT, every call reuses the same PendingIntent.
        val flags =
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        // ShareReceiver is notified about the target picked in the chooser
        val pendingIntent =
            Intent(requireContext(), ShareReceiver::class.java).let {
                PendingIntent.getBroadcast(requireContext(), 0, it, flags).intentSender
            }
        // The three-argument createChooser reports the chosen target through the IntentSender,
        // which needs API 22 or later.
        val chooserIntent = Intent.createChooser(intent, title, pendingIntent)
        startActivity(chooserIntent)
    }

    private fun shareNewsWithImage(title: String, text: String, image: File) {
        // The authority is the package name, so it must match a FileProvider declared with that
        // authority; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName,
            image
        )

        // The read grant lets the receiving app open the content URI of the image.
        val intent =
            Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setType("image/*")
        startShareChooser(title, intent)
    }

    private fun shareText(title: String, text: String) {
        val shareIntent =
            Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
        startShareChooser(title, shareIntent)
    }

    /**
     * The news id is passed as the single view model parameter; if it is absent, the exception
     * message is the key name.
     */
    private fun newsIdParams() = parametersOf(
        arguments?.get(ARG_NEWS_ID) ?: throw IllegalArgumentException(ARG_NEWS_ID)
    )

    companion object {
        private const val ARG_NEWS_ID = "arg_news_id"
        private const val PADDING_UNIT = 8

        // Stores the id under ARG_NEWS_ID, the key newsIdParams reads back.
        fun newInstance(
            id: Int
        ): Fragment = NewsDetailsFragment().withArguments(ARG_NEWS_ID to id)
    }
}
