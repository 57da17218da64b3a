/*
 * Shows the notification settings list and passes user changes to NotificationsViewModel.
 * onViewCreated sets up the RecyclerView, then observeState collects two view model flows: one
 * toggles the progress indicator, the other hands each state to itemsBuilder along with
 * settingsAdapter. Switch toggles come back through the builder's callbacks, and back press and
 * toolbar navigation both call goBack.
 */
package app.premise.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentNotificationsSettingsBinding
import app.ids.SpacingItemDecoration
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import com.mikepenz.fastadapter.GenericItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources2.BackPressHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsSettingsFragment : BaseFragment(), BackPressHandler {

    /**
     * BIND binds the view already inflated from layoutResId, so binding is only usable while
     * that view exists.
     */
    private val binding: FragmentNotificationsSettingsBinding by viewBinding(CreateMethod.BIND)

    private val viewModel by viewModel<NotificationsViewModel>()

    private val settingsAdapter = ItemAdapter<GenericItem>()
    /**
     * FastAdapter.with wraps settingsAdapter, so the items placed in settingsAdapter are what the
     * RecyclerView shows through this adapter.
     */
    private val concatAdapter: FastAdapter<GenericItem> = FastAdapter.with(settingsAdapter)

    private val itemsBuilder = NotificationSettingsItemsBuilder(
        onSettingsChecked = ::onSettingChanged,
        onBleSettingsChecked = ::onBleSettingChanged
    )

    override val layoutResId: Int = R.layout.fragment_notifications_settings

    override val themeResId: Int = R.style.Theme_App_NotificationsSettings

    override fun initViews(view: View) {
        binding.toolbar.applyTopInsets()
        binding.rvNotificationsSettings.applyBottomInsets()
    }

    /**
     * Both collectors run in viewLifecycleOwner.lifecycleScope, so they are cancelled when the
     * view is destroyed and restarted by the next onViewCreated instead of touching a dead
     * binding.
     */
    private fun observeState() {
        // Each boolean emitted by events is used as the loading flag for the progress view.
        viewModel.events.onEach { isLoading ->
            binding.progressNotificationsSettings.isVisible = isLoading
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.state.onEach { state ->
            itemsBuilder.buildItems(viewLifecycleOwner.lifecycleScope, state, settingsAdapter)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupRecyclerView() = with(binding.rvNotificationsSettings) {
        layoutManager = LinearLayoutManager(requireContext())
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not change its own
        // size, so item updates need not relayout the list itself.
        setHasFixedSize(true)
        adapter = concatAdapter
        addItemDecoration(
            SpacingItemDecoration()
                .setTypeOffsets(R.id.borderGroupItemType, 16, 16, 25, 0)
                .setTypeOffsets(R.id.addressInfoItemType, 16, 16, 16, 0)
                .setTypeOffsets(R.id.buttonItemType, 16, 16, 25, 0)
                .setTypeOffsets(R.id.bleItemType, 16, 16, 16, 0)
                .setSpacing(11, R.id.borderGroupItemType to R.id.bleItemType)
        )
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    /**
     * setupRecyclerView attaches the adapter and decoration before observeState starts delivering
     * items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeState()
    }

    /**
     * The unused View parameter lets this method reference fit setNavigationOnClickListener.
     */
    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) =
        viewModel.goBack()

    private fun onSettingChanged(
        id: String,
        type: NotificationCategory,
        isChecked: Boolean
    ) {
        viewModel.updateSetting(id, type, isChecked)
    }

    private fun onBleSettingChanged(isChecked: Boolean) {
        viewModel.setBleEnabled(isChecked)
    }

    /**
     * Always returns true after calling goBack, the same call that toolbar navigation makes.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    companion object {

        /**
         * Creates the fragment with no arguments bundle; all of its data comes from the view
         * model.
         */
        fun newInstance(): NotificationsSettingsFragment {
            return NotificationsSettingsFragment()
        }
    }
}
