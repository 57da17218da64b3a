/*
 * Shows and controls one smart device, identified by a serial number passed in the fragment
 * arguments. That serial number is handed to a Koin-provided SmartDeviceViewModel. While the view
 * exists, the fragment collects two of its flows. Each deviceInfo emission sets the toolbar title,
 * replaces the whole FastAdapter list, and switches a tint overlay and the list's enabled flag by
 * device state. The isLoading flow drives the progress indicators. A refresh is requested from
 * onResume and from swipe-to-refresh, and taps on toolbar navigation or the image are forwarded to
 * the view model.
 */
package app.smart.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import ui.updateRefreshing
import app.ids.withArguments
import app.insets.applyNavBarInsets
import app.insets.applyStatusBarInsets
import app.slider.ButtonListItem
import app.slider.DropdownListItem
import app.slider.InfoItem
import app.slider.SmartDeviceParamItem
import app.slider.SmartDeviceSliderItem
import app.slider.SmartDeviceSwitchItem
import app.slider.SmartDeviceVideoItem
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.data.model.domain.smart.SmartStateType
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentSmartDeviceControlBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

class SmartDeviceControlFragment: BaseFragment() {

    companion object {
        /**
         * The serial number is stored under the same argument key that the viewModel delegate
         * reads, so the two strings must stay identical.
         */
        fun newInstance(serialNumber: String): Fragment =
            SmartDeviceControlFragment().withArguments("SmartDeviceControlDialog:extra_serial_number" to serialNumber)
    }

    /**
     * The delegate resolves lazily on first access. If the fragment was created without
     * newInstance and the key is missing, that first access throws IllegalArgumentException
     * instead of building a view model with no serial number.
     */
    val viewModel: SmartDeviceViewModel by viewModel {
        parametersOf(
            arguments?.get("SmartDeviceControlDialog:extra_serial_number")
                ?: throw IllegalArgumentException("SmartDeviceControlDialog:extra_serial_number")
        )
    }

    /**
     * BIND attaches the binding to the view already inflated from layoutResId, rather than
     * inflating a second copy.
     */
    val binding: FragmentSmartDeviceControlBinding by viewBinding(CreateMethod.BIND)
    /**
     * Holds the mapped items. Every deviceInfo emission replaces its contents through setNewList.
     */
    private val adapter = ItemAdapter<GenericItem>()
    private val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(adapter)
    /**
     * One pool is shared by every ButtonListItem that mapItems creates, so their views can be
     * recycled across rebuilds of the list.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override val layoutResId: Int = R.layout.fragment_smart_device_control

    override fun initViews(view: View) {
        // Status-bar insets go on the toolbar and navigation-bar insets on the swipe container, so
        // the content clears both system bars.
        binding.toolbar.applyStatusBarInsets()
        binding.swipe.applyNavBarInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before observeState starts collecting, so the first deviceInfo
        // emission fills a list that is already on screen.
        setupRecycler()
        bindListeners()
        observeState()
    }

    // Reloads the device state on this lifecycle callback
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Inside with(recyclerView), adapter resolves to RecyclerView.adapter, not to this fragment's
     * ItemAdapter field.
     */
    private fun setupRecycler() = with(binding.recyclerView) {
        adapter = fastAdapter
        configureGrid()
    }

    // Spacing between list items, keyed by item view type ids
    private fun RecyclerView.configureGrid() {
        // Each setPairTopOffset call takes an integer resource value and a pair of view type ids,
        // and one of the pairs mixes two different ids. Each setTypeOffsets call takes one view
        // type id and four integer resource values. All values are read from resources when the
        // decoration is built.
        addItemDecoration(
            SpacingItemDecoration()
                .setPairTopOffset(resources.getInteger(2131427426), 2131362481 to 2131362481)
                .setPairTopOffset(resources.getInteger(2131427407), 2131362476 to 2131362476)
                .setPairTopOffset(resources.getInteger(2131427407), 2131362480 to 2131362480)
                .setPairTopOffset(resources.getInteger(2131427407), 2131362476 to 2131362480)
                .setPairTopOffset(resources.getInteger(2131427408), 2131362478 to 2131362478)
                .setTypeOffsets(
                    2131362481,
                    resources.getInteger(2131427407),
                    resources.getInteger(2131427407),
                    resources.getInteger(2131427407),
                    resources.getInteger(2131427407)
                )
                .setTypeOffsets(
                    2131362474,
                    resources.getInteger(2131427425),
                    resources.getInteger(2131427425),
                    resources.getInteger(2131427419),
                    resources.getInteger(2131427407)
                )
                .setTypeOffsets(
                    2131362476,
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427416),
                    resources.getInteger(2131427407)
                )
                .setTypeOffsets(
                    2131362477,
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427419),
                    resources.getInteger(2131427407)
                )
                .setTypeOffsets(
                    2131362480,
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427416),
                    resources.getInteger(2131427407)
                )
                .setTypeOffsets(
                    2131362479,
                    resources.getInteger(2131427407),
                    resources.getInteger(2131427407),
                    resources.getInteger(2131427419),
                    resources.getInteger(2131427407)
                )
                .setTypeOffsets(
                    2131362478,
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427413),
                    resources.getInteger(2131427421),
                    resources.getInteger(2131427407)
                )
        )
    }

    private fun bindListeners() = with(binding) {
        // Each toolbar, image, and swipe action goes straight to the view model, which owns
        // navigation and reloading.
        toolbar.setNavigationOnClickListener { viewModel.goBack() }
        imageView.setOnClickListener { viewModel.openDeviceSettings() }
        swipe.setOnRefreshListener { viewModel.refresh() }
    }

    private fun observeState() {
        // Both flows are launched in the view lifecycle scope, so collection stops when the view
        // is destroyed and never touches a stale binding.
        viewModel.deviceInfo
            .onEach { item ->
                with(binding) {
                    toolbar.title = item.name
                    // The whole list is rebuilt from item.items on every emission, not patched in
                    // place.
                    adapter.setNewList(mapItems(item.items))

                    // For any state other than OK, DISCONNECT or WATER, the else branch leaves the
                    // overlay text, visibility and list enabled flag as the previous emission set
                    // them.
                    when (item.state) {
                        SmartStateType.OK -> {
                            tvTint.text = null
                            tvTint.isVisible = false
                            recyclerView.isEnabled = true
                        }
                        SmartStateType.DISCONNECT -> {
                            tvTint.text = getString(2131953532)
                            tvTint.isVisible = true
                            recyclerView.isEnabled = false
                        }
                        SmartStateType.WATER -> {
                            tvTint.text = getString(2131953533)
                            tvTint.isVisible = true
                            recyclerView.isEnabled = false
                        }
                        else -> Unit
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isLoading
            .onEach {
                // The loading flag goes to both the progress bar and the swipe layout, so the
                // helper can update either indicator.
                updateRefreshing(it, binding.pbProgress, binding.swipe)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * This when is an expression with no else branch. Adding a new SettingsItem subtype therefore
     * fails to compile until it is mapped here. ButtonListItem is the only mapping that also
     * receives the shared view pool.
     */
    private fun mapItems(items: List<SettingsItem>) = items.map { item ->
        when (item) {
            is SettingsItem.InfoItem -> InfoItem(item)
            is SettingsItem.SwitchItem -> SmartDeviceSwitchItem(item)
            is SettingsItem.ParamItem -> SmartDeviceParamItem(item)
            is SettingsItem.ListItem -> DropdownListItem(item)
            is SettingsItem.ButtonListItem -> ButtonListItem(item, recycledViewPool)
            is SettingsItem.SliderItem -> SmartDeviceSliderItem(item)
            is SettingsItem.VideoItem -> SmartDeviceVideoItem(item)
        }
    }
}
