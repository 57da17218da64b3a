/*
 * Shows a counter's reading history. The view model comes from Koin with the ArgCounterHistory
 * argument as its parameter. Loading, content and pager states from the view model are rendered
 * into the views. Content is mapped to items by CounterHistoryAdapter for a FastAdapter-backed
 * RecyclerView. Pager buttons, pull-to-refresh, the toolbar arrow and system back all call
 * straight into the view model.
 */
@file:OptIn(KoinInternalApi::class)
package app.counter.history

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.setLoading
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.resources2.BackPressHandler
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentCounterHistoryBinding
import ui.base.BaseFragment
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.GenericItem

internal class CounterHistoryFragment : BaseFragment(), BackPressHandler {

    // View model resolved from the DI scope with the counter argument as its parameter
    private val viewModel: CounterHistoryViewModel by run {
        // Runs only when the factory creates the view model, so a missing "arg_counter" throws on
        // first use of viewModel, not when the fragment is built.
        val parameters = {
            val arg = arguments?.get("arg_counter") ?: throw IllegalArgumentException("arg_counter")
            parametersOf(arg)
        }
        // The fragment is its own store owner, so the view model is kept per fragment, not shared
        // with the activity.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            CounterHistoryViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { getViewModelFactory(ownerProducer(), CounterHistoryViewModel::class, null, parameters, null, scope) }
        )
    }
    private val binding: FragmentCounterHistoryBinding by
        viewBinding(FragmentCounterHistoryBinding::class.java, CreateMethod.BIND, emptyVbCallback())
    private val itemMapper by lazy { CounterHistoryAdapter() }
    /**
     * Receives the items built at each content update; adapter wraps it and is attached to
     * rvHistory in setupViews.
     */
    private val itemEvents = ItemAdapter<GenericItem>()
    private val adapter = FastAdapter.with(itemEvents)

    override val layoutResId: Int = R.layout.fragment_counter_history
    override val themeResId: Int = R.style.Theme_Strana

    /**
     * Pads the toolbar for the top system inset and the refresh layout for the bottom one, keeping
     * content clear of system bars.
     */
    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyTopInsets()
            srlHistory.applyBottomInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the adapter are set before observing, so the first emitted state finds the
        // list ready.
        setupViews()
        observeViewModel()
    }

    /**
     * Returns true after sending the back action to goBack, the same path the toolbar arrow takes.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener { viewModel.goBack() }
        pager.btPrev.setOnClickListener { viewModel.previousPage() }
        pager.btNext.setOnClickListener { viewModel.nextPage() }

        // Refreshing only asks for a reload; the spinner is driven by the loading state observer
        // below.
        srlHistory.setOnRefreshListener { viewModel.loadHistory() }
        rvHistory.layoutManager = LinearLayoutManager(rvHistory.context)
        rvHistory.adapter = adapter
    }

    private fun observeViewModel() = with(binding) {
        // A null loading value is treated as not loading.
        viewModel.getLoadingState().observe { isLoading ->
            setLoading(isLoading == true, progress, srlHistory)
        }
        viewModel.getContentState().observe { counterHistory ->
            counterHistory ?: return@observe
            // With no values the placeholder shows and the list becomes invisible (space kept),
            // even though stats and chart items are still built.
            tvPlaceholder.isVisible = counterHistory.values.isEmpty()
            rvHistory.isInvisible = counterHistory.values.isEmpty()
            // Item building runs in the view lifecycle's coroutine scope, so it is tied to the
            // current view.
            itemMapper.buildItems(viewLifecycleOwner.lifecycle.coroutineScope, counterHistory, itemEvents)
        }
        viewModel.getControllerState().observe { state ->
            state ?: return@observe
            // The title is resolved against the current context; both pager buttons follow the
            // enabled flags.
            pager.tvTitle.text = state.title.resolve(requireContext())
            pager.btPrev.isEnabled = state.prevEnabled
            pager.btNext.isEnabled = state.nextEnabled
        }
    }

    companion object {
        /**
         * The key here must match the one the viewModel parameters lambda reads.
         */
        fun newInstance(arg: ArgCounterHistory) =
            CounterHistoryFragment().withArguments(
                "arg_counter" to arg
            )
    }

}
