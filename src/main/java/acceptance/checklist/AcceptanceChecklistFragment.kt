/*
 * Shows one acceptance checklist: the view model is created with the checklist id taken from the
 * fragment arguments, and its flows drive the toolbar title, the loading indicator, a
 * checked-of-total progress block and the item list. onCreate attaches a SystemBarsController
 * first. onViewCreated then calls setupViews and observeState in that order.
 * ChecklistItemListMapper fills itemsAdapter, which fastAdapter wraps and the RecyclerView
 * displays. Button clicks and checkbox clicks go back to the view model, and every collection runs
 * in the view lifecycle scope, so it stops when the view is destroyed.
 */
package acceptance.checklist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.acceptance.AcceptanceButtonItem
import app.acceptance.AcceptanceCheckboxItem
import app.acceptance.AcceptanceOption
import listevents.itemEvents
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.beldevia.data.model.domain.acceptanceservice.AcceptanceChecklist
import com.beldevia.strana_android.databinding.FragmentAcceptanceChecklistBinding
import com.beldevia.strana_android.databinding.LayoutAcceptanceChecklistProgressBinding
import app.ids.SpacingItemDecoration
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.systembars.SystemBarsController

public class AcceptanceChecklistFragment : BaseFragment() {
    private val viewModel: AcceptanceChecklistViewModel by viewModel {
        // The view model is resolved lazily, so a fragment created without this argument fails
        // only on first access, with the key as the exception message.
        parametersOf(arguments?.get(ARG_CHECKLIST_ID) ?: throw IllegalArgumentException(ARG_CHECKLIST_ID))
    }

    private val binding: FragmentAcceptanceChecklistBinding by viewBinding(FragmentAcceptanceChecklistBinding::bind)

    private val includeBinding: LayoutAcceptanceChecklistProgressBinding by viewBinding(
        LayoutAcceptanceChecklistProgressBinding::bind
    )

    /**
     * Rebuilds the rows into itemsAdapter on each checklistWithSelection emission.
     */
    private val itemAdapter = ChecklistItemListMapper()

    public override val layoutResId: Int
        get() = 2131558512

    private val itemsAdapter = ItemAdapter<GenericItem>()
    private val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(itemsAdapter)
    /**
     * Holds whatever attach returns in onCreate and is read only in setupViews.
     */
    private var loadingController: SystemBarsController? = null

    public override val themeResId: Int
        get() = 2132017613

    private fun observeState() {
        val viewModel = viewModel
        observe(viewModel.loading) { applyProgressVisibility(it) }
        observe(viewModel.checklist) { applyTitle(it) }
        // Each emission updates the counter text, the progress bar and the whole list together, so
        // the three always show the same selection.
        viewModel.checklistWithSelection.onEach { state ->
            val checkedCount = state.selections.ids.size
            includeBinding.progressText.text =
                getString(2131951647, checkedCount.toString(), state.checklist.count.toString())
            // The division is done in Float, so 3 of 8 gives 0.375 instead of the integer result
            // 0.
            includeBinding.progressIndicator.setProgress(checkedCount.toFloat() / state.checklist.count)
            itemAdapter.buildItems(viewLifecycleOwner.lifecycle.coroutineScope, state, itemsAdapter)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun applyProgressVisibility(visible: Boolean) {
        // GONE also removes the indicator from layout, so it takes no space while hidden.
        binding.progressAcceptanceChecklist.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyTitle(checklist: AcceptanceChecklist) {
        binding.toolbar.title = checklist.title
    }

    private fun setupViews() {
        // This does nothing while loadingController is null, that is, before onCreate has assigned it.
        loadingController?.setAppearance(true)

        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        binding.checklistList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fastAdapter
            // Adds a single decoration with two offset sets. Each set is keyed by its first
            // argument and uses spacing values read from integer resources.
            addItemDecoration(
                SpacingItemDecoration()
                    .setTypeOffsets(
                        2131362345,
                        resources.getInteger(2131427413),
                        resources.getInteger(2131427413),
                        resources.getInteger(2131427410),
                        0
                    )
                    .setTypeOffsets(
                        2131362344,
                        resources.getInteger(2131427413),
                        resources.getInteger(2131427415),
                        resources.getInteger(2131427411),
                        resources.getInteger(2131427417)
                    )
            )
        }
        // Only AcceptanceButtonItem clicks open the details. Clicks on every other item type are
        // ignored here.
        fastAdapter.itemEvents().onEach { item ->
            if (item is AcceptanceButtonItem) {
                viewModel.openChecklistDetails()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Checkbox rows react only to clicks on the checkbox view itself
        fastAdapter.addEventHook(object : ClickEventHook<GenericItem>() {
            // Returning the checkbox makes FastAdapter attach this hook's listener to that view.
            // Other holders keep the default binding.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is AcceptanceCheckboxItem.CheckboxViewHolder) {
                    return viewHolder.binding.checkbox
                }
                return super.onBind(viewHolder)
            }

            // Returning null for checkbox holders stops any further views in the row from getting
            // this listener.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is AcceptanceCheckboxItem.CheckboxViewHolder) {
                    return null
                }
                return super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
                if (item is AcceptanceOption) {
                    // The toggle is keyed by the option's parentId, not by an id of the clicked
                    // item itself.
                    viewModel.toggleItem(item.parentId)
                }
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = SystemBarsController()
        // The controller is tied to the fragment lifecycle, not the view lifecycle, so it survives
        // view re-creation.
        loadingController = controller.attach(lifecycle, requireActivity())
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first so the list already has its adapter and decoration when
        // observeState starts filling items.
        setupViews()
        observeState()
    }

    public override fun initViews(view: View) {
        with(binding) {
            // The top inset pads the toolbar and the bottom inset pads the content.
            toolbar.applyTopInsets()
            contentLayout.applyBottomInsets()
        }
    }

    public companion object {
        private const val ARG_CHECKLIST_ID = "AcceptanceChecklistFragment:arg_checklist_id"

        /**
         * Stores the id under the same key that the viewModel delegate reads back.
         */
        public fun newInstance(id: String): Fragment {
            return AcceptanceChecklistFragment().withArguments(ARG_CHECKLIST_ID to id)
        }
    }
}
