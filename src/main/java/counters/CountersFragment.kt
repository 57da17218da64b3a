/*
 * Shows the counter list screen and forwards every user action to CountersViewModel, which owns
 * the analytics and navigation. When the view is created, the fragment wires the toolbar,
 * pull-to-refresh, the statistics button and a FastAdapter-backed RecyclerView. It then subscribes
 * to the loading flag and to the counter list. Subscribing to the list also starts a load, so each
 * new view fetches fresh data. Each emitted list of CounterState is wrapped into CounterItem rows
 * and replaces the adapter's contents.
 */
package counters

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentCountersBinding
import counters2.CounterItem
import app.ids.SpacingItemDecoration
import app.ids.setLoading
import app.insets.applyBottomInsets
import insets.applyInsets
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountersFragment : BaseFragment() {

    companion object {
        fun newInstance() = CountersFragment()
    }

    /**
     * Holds the CounterItem rows. Because fastAdapter wraps this adapter, replacing its list is
     * what redraws the RecyclerView.
     */
    private val modelAdapter = ItemAdapter<CounterItem>()
    private val fastAdapter = FastAdapter.with(modelAdapter)

    private val viewModel: CountersViewModel by viewModel()
    private val binding: FragmentCountersBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached in setupViews before observeViewModel subscribes, so emitted
        // lists already have a RecyclerView to appear in.
        setupViews()
        observeViewModel()
    }

    override val layoutResId: Int = R.layout.fragment_counters

    override val themeResId: Int = R.style.AppTheme_Counters

    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyInsets()
            srlCounters.applyBottomInsets()
            btStats.applyInsets()
        }
    }

    fun setupViews() = with(binding) {
        btStats.setOnClickListener { onAddClick(it) }
        srlCounters.setOnRefreshListener { onRefresh() }

        rvCounters.layoutManager = LinearLayoutManager(rvCounters.context)
        rvCounters.adapter = fastAdapter
        // These spacing values go to SpacingItemDecoration and apply only to rows of the
        // R.id.item_counter type.
        val const16 = 16
        val const6 = 6
        rvCounters.addItemDecoration(
            SpacingItemDecoration().setTypeOffsets(R.id.item_counter, const16, const16, const6, const6)
        )
        fastAdapter.onClickListener = { v, _, item, _ -> onCounterClick(v, item) }

        setupToolbar()
    }

    fun observeViewModel() = with(viewModel) {
        getLoadingLiveData().observe { updateLoading(it ?: false) }
        // Getting this LiveData starts a load as a side effect. A null value becomes an empty
        // list, which clears all rows.
        getCountersLiveData().observe { submitCounters(it.orEmpty()) }
    }

    private fun updateLoading(loading: Boolean) = with(binding) {
        setLoading(loading, progressCounters, srlCounters)
    }

    private fun submitCounters(counters: List<CounterState>) {
        modelAdapter.setNewList(counters.map { CounterItem(it) })
    }

    private fun onAddClick(view: View) {
        viewModel.onAddClick()
    }

    private fun onRefresh() {
        viewModel.loadCounters()
    }

    private fun onCounterClick(view: View?, item: CounterItem): Boolean {
        // Resolves the title to a string with the fragment's context and passes it to the view
        // model, which tracks the click and opens meter details for this id. Returning false
        // leaves the click unconsumed for FastAdapter.
        item.state.run { viewModel.renameCounter(this, title.resolve(requireContext())) }
        return false
    }

    private fun setupToolbar() = with(binding.toolbar) {
        isVisible = true
        navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
        title = getString(R.string.title_account)
        setNavigationOnClickListener { onBackClick(it) }
        binding.root.fitsSystemWindows = true
    }

    private fun onBackClick(view: View) {
        viewModel.onBackClick()
    }
}
