/*
 * Shows the details of one service whose id comes from the fragment arguments. The view model is
 * resolved through Koin with that id, and each service info it emits is turned into list items by
 * ServiceInfoItemsBuilder, which fill the ItemAdapter behind the RecyclerView's FastAdapter.
 * Clicks on documents, images, links, the action button, the toolbar and system back go to the
 * view model, and link events come back to open a view intent. A ToolbarFadeController reports a
 * fraction that switches the system bar appearance through the controller created in onCreate.
 */
@file:OptIn(KoinInternalApi::class)
package app.serviceinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ActivityFeatureBinder
import app.config.ToolbarFadeController
import app.ids.SpacingItemDecoration
import app.ids.dpToPx
import app.ids.getThemeColor
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.resources2.BackPressHandler
import app.service.items.ServiceDocumentItem
import app.systembars.SystemBarsController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.data.model.domain.providedservice.ServiceInfo
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentInfoServiceBinding
import ui.base.BaseFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class ServiceInfoFragment : BaseFragment(), BackPressHandler {

    override val layoutResId: Int
        get() = R.layout.fragment_info_service
    override val themeResId: Int
        get() = R.style.Background

    /**
     * Binds to the view the fragment has already inflated instead of inflating a new one.
     */
    private val binding: FragmentInfoServiceBinding by viewBinding(
        FragmentInfoServiceBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback(),
    )
    /**
     * The lambdas read viewModel only when invoked, so building this at field initialisation does
     * not resolve the view model early.
     */
    private val contentBuilder =
        ServiceInfoItemsBuilder(
            onImageClicked = { imageUrl ->
                viewModel.openUrl(imageUrl)
            },
            onGalleryItemClicked = { gallery, index ->
                viewModel.openImages(gallery, index)
            },
            onLinkClicked = { link ->
                viewModel.openServiceById(link)
            },
        )

    /**
     * Always returns true after asking the view model to go back; the toolbar's navigation button
     * takes the same path through onNavigationClick.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    private val expandedOffset = dpToPx(EXPANDED_OFFSET_DP)
    /**
     * Starts at half the expanded offset using integer division: if dpToPx yields 240 this is 120,
     * and 241 would also give 120.
     */
    private var currentOffset = expandedOffset / 2
    /**
     * Deferred because it calls requireContext(), which throws before the fragment is attached;
     * the first read happens in setupViews.
     */
    private val toolbarHeight by lazy(LazyThreadSafetyMode.NONE) {
        calculateToolbarHeight()
    }
    /**
     * Set in onCreate; until then onOffsetChanged skips the call.
     */
    private var collapsingController: SystemBarsController? = null

    private val viewPool = ItemAdapter<GenericItem>()

    private val adapter = FastAdapter.with(viewPool)

    override fun initViews(view: View) {
        binding.toolbar.applyTopInsets()
        binding.infoContent.applyBottomInsets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collapsingController =
            ActivityFeatureBinder.bind(
                lifecycle = lifecycle,
                activity = requireActivity(),
                lightStatusBar = false,
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before observing, so the first emission finds the
        // RecyclerView ready.
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        observe(viewModel.serviceInfoLiveData) { bindServiceInfo(it) }
        observe(viewModel.loadingLiveData) { updateProgress(it) }
        viewModel.urlEvent.observe(viewLifecycleOwner) { event ->
            val data = event.getContentIfNotHandled() ?: return@observe
            when (data) {
                is ServiceEvent.OpenLinkEvent -> {
                    Intent(Intent.ACTION_VIEW, data.url)
                        .apply {
                            startActivity(this)
                        }
                }
            }
        }
    }

    private fun bindServiceInfo(service: ServiceInfo) {
        binding.toolbar.title = service.name
        // Every emission hands the service, the view's lifecycle scope and the item adapter to the
        // builder again.
        contentBuilder.buildItems(viewLifecycleOwner.lifecycleScope, service, viewPool)

        // The parent-service area shows only when both the type and the service are non-null;
        // either one being null hides it.
        binding.parentServiceButtonArea.isVisible = service.parentServiceType != null && service.parentService != null
    }

    private fun updateProgress(loading: Boolean) {
        binding.progress.isVisible = loading
    }

    private fun setupActionButton() {
        binding.actionButton.setOnClickListener {
            onActionButtonClick(it)
        }
    }

    private fun onActionButtonClick(view: View) {
        viewModel.openParentService()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        with(binding.rvServiceContent) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ServiceInfoFragment.adapter
            addItemDecoration(
                SpacingItemDecoration()
                    .setTypeOffsets(R.id.type_service_content_text, 16, 16, 16, 10)
                    .setTypeOffsets(R.id.type_service_content_interactive_gallery, 0, 0, 21, 8)
            )
        }

        // Reading toolbarHeight here runs its lazy initialiser; the controller gets the starting
        // and expanded offsets and calls onOffsetChanged with a fraction.
        ToolbarFadeController(
            viewLifecycleOwner.lifecycleScope,
            currentOffset,
            expandedOffset,
            toolbarHeight,
            ::onOffsetChanged,
        ).bind(binding.rvServiceContent, binding.appBar, binding.toolbar)

        adapter.onClickListener = { view, itemAdapter, item, position ->
            onItemClick(view, itemAdapter, item, position)
        }

        setupActionButton()
    }

    /**
     * Only document items are handled and reported as consumed with true; every other item returns
     * false.
     */
    private fun onItemClick(view: View?, adapter: IAdapter<*>, item: GenericItem, position: Int): Boolean {
        if (item is ServiceDocumentItem) {
            viewModel.openDocument(item.document)
            return true
        }
        return false
    }

    private fun onNavigationClick(view: View) {
        viewModel.goBack()
    }

    private fun onOffsetChanged(fraction: Float) {
        // The threshold is exclusive: a fraction of exactly 0.5 passes false, while 0.51 passes
        // true.
        collapsingController?.setAppearance(fraction > TOOLBAR_ANIMATION_THRESHOLD)
    }

    private fun calculateToolbarHeight(): Int {
        return requireContext().getThemeColor(R.attr.backgroundPrimary)
    }

    companion object {
        private const val ARG_SERVICE_ID = "arg_service_id"
        private const val EXPANDED_OFFSET_DP = 120
        private const val TOOLBAR_ANIMATION_THRESHOLD = 0.5f

        /**
         * Stores the id under ARG_SERVICE_ID, the key that extractServiceId reads back when the
         * view model is created.
         */
        fun newInstance(
            serviceId: String,
        ): Fragment = ServiceInfoFragment().withArguments(
            ARG_SERVICE_ID to serviceId,
        )
    }

    private fun extractServiceId(): ParametersHolder {
        // A missing id throws IllegalArgumentException carrying the key name; this runs only
        // inside the view model factory, on first access of viewModel.
        val value = arguments?.get(ARG_SERVICE_ID) ?: throw IllegalArgumentException(ARG_SERVICE_ID)
        return parametersOf(value)
    }

    // View model resolved from the DI scope, created with the service id as parameter
    private val viewModel: ServiceInfoViewModel by run {
        // The fragment is its own store owner, so the view model lives in this fragment's
        // ViewModelStore and later accesses share it.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val koinScope = getKoinScope()
        createViewModelLazy(
            ServiceInfoViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    ownerProducer(),
                    ServiceInfoViewModel::class,
                    null,
                    { extractServiceId() },
                    null,
                    koinScope,
                )
            },
        )
    }
}
