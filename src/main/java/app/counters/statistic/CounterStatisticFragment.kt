/*
 * Shows per-month counter statistics. The view model's loading flag, counter list and period are
 * observed and pushed into the progress indicator, a RecyclerView and a page header. User actions
 * (toolbar back, previous or next month, pull-to-refresh and system back) are only forwarded to
 * the view model, which is expected to emit new state in response. onViewCreated wires views and
 * listeners first, then starts observation, while initViews applies window insets.
 */
package app.counters.statistic

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.counter.statistic.CounterStatisticItem
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import com.mikepenz.fastadapter.FastAdapter
import app.ids.setLoading
import app.resources2.BackPressHandler
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentCountersStatisticBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseFragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.GenericItem

class CounterStatisticFragment : BaseFragment(), BackPressHandler {

    override val layoutResId: Int = R.layout.fragment_counters_statistic

    override val themeResId: Int = R.style.StranaTheme

    private val viewModel: CountersViewModel by viewModel()
    private val binding: FragmentCountersStatisticBinding by viewBinding(createMethod = CreateMethod.BIND)

    companion object {
        fun create() = CounterStatisticFragment()
    }

    /**
     * Holds the current statistic rows, and its contents are replaced as a whole on each counters
     * emission.
     */
    private val adapter = ItemAdapter<GenericItem>()

    // Wraps the item adapter into the adapter set on the RecyclerView
    private val concatAdapter = FastAdapter.with(adapter)

    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyTopInsets()
            srlStatistic.applyBottomInsets()
        }
    }

    private fun observeViewModel() {
        with(binding) {
            // A null loading value counts as not loading.
            viewModel.getLoading().observe { isLoading ->
                setLoading(isLoading == true, progress, srlStatistic)
            }

            // Null emissions are ignored, so the previous list and placeholder state stay on
            // screen.
            viewModel.getCounters().observe { items ->
                items ?: return@observe
                val isEmpty = items.isEmpty()

                // An empty list shows the placeholder and hides the list with isInvisible, so the
                // list keeps its layout space instead of collapsing.
                tvPlaceholder.isVisible = isEmpty
                rvStatistic.isInvisible = isEmpty

                adapter.setNewList(items.map(::CounterStatisticItem))
            }

            viewModel.getPeriod().observe { item ->
                item ?: return@observe
                pageController.tvTitle.text = item.title.resolve(requireContext())
                // The month arrows are enabled or disabled only from the period state and are not
                // checked again on click.
                pageController.btPrev.isEnabled = item.prevEnabled
                pageController.btNext.isEnabled = item.nextEnabled
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener { viewModel.onBackClick() }
            pageController.btPrev.setOnClickListener { viewModel.onPreviousMonth() }
            pageController.btNext.setOnClickListener { viewModel.onNextMonth() }

            srlStatistic.setOnRefreshListener { viewModel.refresh() }

            rvStatistic.layoutManager = LinearLayoutManager(rvStatistic.context)
            rvStatistic.adapter = concatAdapter
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackClick()
        // Always returns true, and the back action goes to the view model, the same as the
        // toolbar's navigation button.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        observeViewModel()
    }
}
