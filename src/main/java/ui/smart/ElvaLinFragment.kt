/*
 * Shows the user's smart devices as tabbed pages. Each time the view-model publishes a device
 * list, the list is wrapped into one titled page item and pushed into a FastAdapter that backs the
 * pager, and a new TabLayoutMediator names the tab. Reloads are triggered on resume and by
 * swipe-to-refresh, and the loading state drives the progress views. Device taps and the toolbar
 * button are forwarded to the view-model, which handles navigation.
 */
@file:OptIn(KoinInternalApi::class)
package ui.smart

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ui.updateRefreshing
import app.insets.applySystemWindowTopInsets
import app.insets.setupForSwipe
import com.google.android.material.tabs.TabLayoutMediator
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentElvaLinBinding
import tordezo.ElvaLinPageItem
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.createViewModelLazy
import ui.base.BaseFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.FastAdapter

class ElvaLinFragment : BaseFragment() {
  companion object {
    fun newInstance() = ElvaLinFragment()
  }

  /**
   * Binds to the view that is already inflated instead of inflating a new one, so it is usable
   * only while the fragment's view exists.
   */
  private val binding: FragmentElvaLinBinding by viewBinding(
    FragmentElvaLinBinding::class.java,
    CreateMethod.BIND,
    emptyVbCallback()
  )

  // Resolved from this fragment's own store, with a factory bound to the fragment's scope
  private val viewModel: SmartViewModel by run {
    // The fragment itself owns both the view-model store and the factory, so the view-model lives
    // as long as this fragment.
    val ownerProducer: () -> Fragment = { this }
    val scope = getKoinScope()
    createViewModelLazy(
      SmartViewModel::class,
      { ownerProducer().viewModelStore },
      factoryProducer = { getViewModelFactory(ownerProducer(), SmartViewModel::class, null, null, null, scope) }
    )
  }

  /**
   * Holds the page items; the FastAdapter wrapping it is installed on the pager in setupListeners.
   */
  private val groupAdapter = ItemAdapter<ElvaLinPageItem>()
  private val concatAdapter = FastAdapter.with(groupAdapter)

  /**
   * Created once per fragment and handed to every page item that is built, so repeated rebinds
   * share one pool.
   */
  private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }

  private var tabMediator: TabLayoutMediator? = null

  override val layoutResId: Int = R.layout.fragment_smart_apartment

  override fun initViews(view: View) = with(binding) {
    toolbar.applySystemWindowTopInsets()
    swipe.setupForSwipe()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Listeners are set up first because they install the pager's adapter, and
    // TabLayoutMediator.attach in bindGroups needs that adapter before any observed value arrives.
    setupListeners()
    observeViewModel()
  }

  override fun onResume() {
    super.onResume()
    // Reloads on every resume, including the first, so the list is current after returning from
    // another screen.
    viewModel.refresh()
  }

  private fun observeViewModel() = with(binding) {
    viewModel.devices.observe(viewLifecycleOwner) {
      bindGroups(binding, it)
    }
    viewModel.loading.observe(viewLifecycleOwner) {
      updateProgress(it)
    }
  }

  private fun bindGroups(
    binding: FragmentElvaLinBinding,
    list: List<SmartDeviceUi>?,
  ) = with(binding) {
    // Old tabs and listeners are cleared so that a rebind does not stack duplicates left by the
    // previous mediator.
    tabLayout.removeAllTabs()
    tabLayout.clearOnTabSelectedListeners()

    val title = getString(R.string.smart_device)
    // There is always exactly one group, keyed by the localized title, so the pager gets exactly
    // one page; a null list throws at this point.
    val groups = mutableMapOf(title to list!!)
    val itemGroups = groups.map { (key, list) ->
      ElvaLinPageItem(
        title = key,
        smartDevices = list,
        onItemClickListener = ::onDeviceClick,
        viewPool = recycledViewPool
      )
    }

    groupAdapter.set(itemGroups)

    // The previous mediator is detached before the new one attaches, so two mediators never sync
    // the same TabLayout and pager at once.
    tabMediator?.detach()
    tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
      tab.text = itemGroups[position].title
    }.also { it.attach() }

    tabLayout.isVisible = true
  }

  private fun onDeviceClick(device: SmartDeviceUi) {
    viewModel.onDeviceSelected(device.id)
  }

  private fun updateProgress(isLoading: Boolean) {
    with(binding) { updateRefreshing(isLoading, progress, swipe) }
  }

  private fun setupListeners() = with(binding) {
    toolbar.setNavigationOnClickListener {
      viewModel.onAddClick()
    }
    swipe.setOnRefreshListener {
      viewModel.refresh()
    }
    binding.viewPager.adapter = concatAdapter
  }
}
