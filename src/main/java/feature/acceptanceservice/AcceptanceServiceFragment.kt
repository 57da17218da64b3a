/*
 * Shows the acceptance types as a title plus radio items, with a continue button, driven by
 * AcceptanceServiceViewModel. onCreate attaches the system bars controller. onViewCreated then
 * wires the views before it subscribes to state. That order matters: setupViews disables the
 * button, and doing it later could undo the enabling done by an already collected state. Radio
 * clicks send the type id to the view model, and each new state is mapped back into the shared
 * item adapter. Back and continue clicks are forwarded to the view model, which does the
 * navigating.
 */
package feature.acceptanceservice

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentAcceptanceServiceBinding
import listevents.itemEvents
import app.insets.applyBottomInsets
import insets.applyInsets
import app.insets.applyTopInsets
import app.acceptance.AcceptanceRadioItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.systembars.SystemBarsController
import app.ids.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.GenericItem

class AcceptanceServiceFragment : BaseFragment() {

	/**
	 * Created in onCreate and tied to the fragment lifecycle, so it is read with a safe call.
	 */
	private var systemBarsController: SystemBarsController? = null

	private val binding by viewBinding(FragmentAcceptanceServiceBinding::bind)
	private val viewModel: AcceptanceServiceViewModel by viewModel()

	private val typesMapper = AcceptanceTypesMapper()
	/**
	 * The mapper fills this adapter on every state; typesAdapter wraps it for the RecyclerView and
	 * for the click event stream.
	 */
	private val itemAdapter = ItemAdapter<GenericItem>()
	private val typesAdapter = FastAdapter.with(itemAdapter)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		systemBarsController = SystemBarsController().attach(lifecycle, requireActivity())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
		observeState()
	}

	override val layoutResId: Int = R.layout.fragment_acceptance_service

	override val themeResId: Int = R.style.AppTheme_Fullscreen_SystemBarLight

	/**
	 * Applies window insets: top to the toolbar, bottom to the bottom bar, and the list gets its
	 * own.
	 */
	override fun initViews(view: View) {
		binding.apply {
			toolbar.applyTopInsets()
			rvAcceptanceServiceTypes.applyInsets()
			bottomBar.applyBottomInsets()
		}
	}

	/**
	 * Also collects adapter item events in the view lifecycle scope, so collection stops with the
	 * view; only AcceptanceRadioItem clicks are acted on, and they pass their parentId as the
	 * selected type.
	 */
	private fun setupViews() {
		systemBarsController?.setAppearance(statusBar = true, navigationBar = true)
		binding.toolbar.setNavigationOnClickListener(::onBackClicked)
		binding.gradientButton.apply {
			// Starts disabled until a state with at least one type arrives.
			isEnabled = false
			setOnClickListener(::onContinueClicked)
		}
		binding.rvAcceptanceServiceTypes.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = typesAdapter
			// Spacing is set per view type, for check items and header items, using integer
			// spacing resources.
			addItemDecoration(
				SpacingItemDecoration()
					.setTypeOffsets(
						R.id.check_item,
						resources.getInteger(R.integer.default_spacing_large),
						resources.getInteger(R.integer.default_spacing_large),
						resources.getInteger(R.integer.default_spacing_medium),
						resources.getInteger(R.integer.default_spacing_micro),
					)
					.setTypeOffsets(
						R.id.header_item,
						resources.getInteger(R.integer.default_spacing_large),
						resources.getInteger(R.integer.default_spacing_large),
						resources.getInteger(R.integer.default_spacing_small),
						0,
					)
			)
		}
		// callbacks
		typesAdapter.itemEvents().onEach { item ->
			if (item is AcceptanceRadioItem) viewModel.selectType(item.parentId)
		}.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun observeState() {
		// The loader's loading flag, exposed as LiveData, toggles the progress view.
		observe(viewModel.isLoading) {
			setProgressVisible(it)
		}
		viewModel.uiState.onEach {
			// Passes the view lifecycle's coroutine scope, the whole state and the adapter to
			// refill.
			typesMapper.buildItems(viewLifecycleOwner.lifecycle.coroutineScope, it, itemAdapter)
			// An empty type list keeps continue disabled.
			binding.gradientButton.isEnabled = it.types.isNotEmpty()
		}.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun onBackClicked(view: View) {
		viewModel.onBackClick()
	}

	private fun onContinueClicked(view: View) {
		viewModel.onContinueClick()
	}

	private fun setProgressVisible(visible: Boolean) {
		binding.progressAcceptanceService.isVisible = visible
	}

	companion object {
		fun newInstance() = AcceptanceServiceFragment()
	}
}
