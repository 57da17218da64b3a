/*
 * Shows the screen's state as a RecyclerView list and lets the user switch the feature on or off.
 * The view model's state flow is combined with the fine-location permission flow from the injected
 * DocsApi. Each emission updates the banner, clears the GPS status's enabled flag when permission
 * is missing, and passes the result to the item mapper, which fills the ItemAdapter behind
 * FastAdapter. setupList runs before observeState, so the RecyclerView already has its adapter
 * when the first state is mapped. Every flow is launched in the view lifecycle scope, so
 * collection stops when the view is destroyed.
 */
package solmetia

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.ids.SpacingItemDecoration
import app.ids.setLoading
import app.insets.InsetsAnchorController
import app.insets.applyInsetsAnchor
import app.insets.applyTopInsets
import com.mikepenz.fastadapter.FastAdapter
import app.permission.awaitPermissionGrant
import app.permission.isGranted
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentSolmeTiaBinding
import docs.api.DocsApi
import solmetia.adapter.ToggleItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

class SolmeTiaFragment : Fragment(R.layout.fragment_keyless_access) {
    private val viewModel: SolmeTiaViewModel by viewModel()
    private val binding by viewBinding(
        FragmentSolmeTiaBinding::class.java,
        CreateMethod.BIND
    )

    /**
     * The mapper writes rows into this ItemAdapter, and the RecyclerView is given the FastAdapter
     * that wraps it, so the two must stay paired.
     */
    private val adapter = ItemAdapter<GenericItem>()
    private val wrappedAdapter = FastAdapter.with(adapter)

    /**
     * Built on first use, which happens inside the combined collector once the view exists.
     */
    private val itemMapper by lazy { createItemMapper() }

    private fun createItemMapper() = SolmeTiaItemMapper()

    private val permissionManager: DocsApi by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupToolbarAndRefresh()
        observeState()
    }

    private fun onBackClick(view: View) {
        viewModel.openSettings()
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun setupToolbarAndRefresh(): InsetsAnchorController {
        binding.toolbar.applyTopInsets()
        return binding.swipe.applyInsetsAnchor()
    }

    private fun observeState() {
        combine(
            permissionManager.observePermission(Manifest.permission.ACCESS_FINE_LOCATION),
            viewModel.state
        ) { granted, state ->
            state?.let {
                // A null state is skipped, which leaves the list and banner as they were. The
                // banner is visible only while serviceIsDown is true.
                binding.tvBannerTitle.isVisible = it.serviceIsDown
                // GPS service counts as enabled only while location permission is granted
                val adjusted = it.copy(
                    serviceGps = it.serviceGps.copy(
                        enabled = it.serviceGps.enabled && granted.isGranted()
                    )
                )
                // copy builds a new object, so the view model's state keeps its own GPS flag. For
                // example, enabled true with permission denied shows as false here, but only in
                // the list.
                itemMapper.buildItems(viewLifecycleOwner.lifecycle.coroutineScope, adjusted, adapter)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs separately from the list flow and switches between the progress view and the swipe
        // content.
        viewModel.loadingState
            .onEach { isLoading ->
                setLoading(
                    loading = isLoading,
                    progressView = binding.progress,
                    contentView = binding.swipe
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupList() {
        // The toolbar navigation click goes through onBackClick, which calls openSettings on the
        // view model.
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        with(binding.recyclerView) {
            adapter = wrappedAdapter
            // Every row gets the default offsets from integer resources, while rows of type
            // item_info_tile get their own set, whose last offset is 0.
            addItemDecoration(
                SpacingItemDecoration()
                    .setDefaultOffsets(
                        resources.getInteger(R.integer.dimen18dp),
                        resources.getInteger(R.integer.dimen18dp),
                        resources.getInteger(R.integer.dimen16dp),
                        resources.getInteger(R.integer.dimen16dp)
                    )
                    .setTypeOffsets(
                        R.id.item_info_tile,
                        resources.getInteger(R.integer.dimen18dp),
                        resources.getInteger(R.integer.dimen18dp),
                        resources.getInteger(R.integer.dimen24dp),
                        0
                    )
            )
        }
        // Only ToggleItem emissions have an effect, and they send the opposite of the item's
        // checked value. For example, checked true calls setKeylessEnabled(false). Other item
        // types are ignored.
        wrappedAdapter.awaitPermissionGrant()
            .onEach {
                (it as? ToggleItem)?.let { item ->
                    viewModel.setKeylessEnabled(!item.checked)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A pull-to-refresh gesture asks the view model to reload.
        binding.swipe.setOnRefreshListener(::onRefresh)
    }

    /**
     * Builds the fragment with no arguments.
     */
    companion object Factory {
        fun create() = SolmeTiaFragment()
    }
}
