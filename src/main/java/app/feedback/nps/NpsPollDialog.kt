/*
 * Shows a bottom-sheet poll where the user picks a score on a seek bar and selects items in a
 * two-column list. A fragment-owned NpsFeedbackViewModel, built from the premise id and the
 * resident-toggle flag, receives the score, the selections and submit. It sends back the
 * questionnaire, the loading flag, the checkbox state and the final result through observers bound
 * in onViewCreated. Close posts Skipped and a submit result is posted as is, each followed by
 * dismiss; the footer path with the feature off dismisses without posting.
 */
@file:OptIn(KoinInternalApi::class)
package app.feedback.nps

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.data.model.domain.feedback.QuestionnaireCSI
import com.beldevia.data.model.mappers.RatingType
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogNpsPollBinding
import app.config.features.ResidentToggleFeature
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import ui.state.Event
import ui.state.postContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.selvotix.RateServiceItem
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.resources2.ViewModelCache
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.createViewModelLazy
import app.ids.SpacingItemDecoration
import app.ids.TextStyler
import app.ids.withDialogArguments
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlin.LazyThreadSafetyMode

@Suppress("MagicNumber")
class NpsPollDialog : BottomSheetDialogFragment() {
    private val binding: DialogNpsPollBinding by viewBinding(
        DialogNpsPollBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    /**
     * Resolved from Koin on first access, then reused for the checkbox visibility, the footer
     * branch, the text colour and the view model parameters.
     */
    private val userProfile: ResidentToggleFeature by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ResidentToggleFeature>()
    }

    // View model owned by this fragment, created with the premise parameters
    private val viewModel: NpsFeedbackViewModel by run {
        // The lambda delays reading arguments until the factory runs on first viewModel access,
        // after newInstance has set them.
        val premiseParams = { createPremiseParams() }
        // The fragment itself is the store owner, so the view model lives as long as this
        // fragment's ViewModelStore.
        val ownerProducer = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            NpsFeedbackViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    ownerProducer(),
                    NpsFeedbackViewModel::class,
                    null,
                    premiseParams,
                    null,
                    scope
                )
            }
        )
    }

    private val extraTag by lazy {
        // Throws IllegalArgumentException, with the key as message, if arguments are missing or
        // the tag is absent or not a String; evaluated only when resultStore is first used.
        arguments?.get(EXTRA_TAG_KEY) as? String ?: throw IllegalArgumentException(EXTRA_TAG_KEY)
    }

    /**
     * Results are posted to the LiveData that ViewModelCache returns for the RatingResult class
     * name and extraTag, instead of being returned from the dialog.
     */
    private val resultStore: MutableLiveData<Event<RatingResult>> by lazy { createResultStore() }

    private val selvoTixAdapter = ItemAdapter<RateServiceItem>()
    private val recyclerAdapter = FastAdapter.with(selvoTixAdapter)

    /**
     * Handed to every RateServiceItem so that a tap on any item re-sends the whole current
     * selection.
     */
    private val submitAction = { submitSelectedRatings() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, or the bottom-sheet theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate uses CreateMethod.BIND, so it binds to the view returned here
        // rather than inflating its own.
        return inflater.inflate(R.layout.dialog_nps_poll, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up first so the RecyclerView has its adapter before observers start
        // rendering data.
        setupViews()
        bindListeners()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom-sheet behavior is configured on show, once the dialog exists.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener { configureBottomSheet(it) }
        }
    }

    private fun getScreenHeight(): Int {
        val dm = DisplayMetrics()
        // If activity is null the metrics stay at their defaults, so the height is 0 and so is the
        // peek height.
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        return dm.heightPixels
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener { onCloseClicked() }
        binding.footer.setOnClickListener { onResidentClicked() }
        // Only the last value after 500 ms without changes reaches the view model; a quick drag
        // through 3 to 7 sends just 7. Collection stops with the view lifecycle.
        binding.ratingSeekBar.ratingChangesFlow.debounce(500)
            .onEach { viewModel.onScoreSelected(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.submitButton.setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        // No dismiss here; the dialog closes when submitResult delivers a result to
        // onResultReceived.
        viewModel.submitFeedback()
    }

    private fun onCloseClicked() {
        // Posted before dismiss so the result is already in the store when the dialog goes away.
        resultStore.postContent(RatingResult.Skipped)
        dismiss()
    }

    private fun onResidentClicked() {
        if (userProfile.isEnabled()) {
            // Sends the inverse of the current checkbox value; the checkbox itself changes only
            // when loadingState emits back in observeViewModel.
            viewModel.setLoadingState(!binding.checkboxResident.isChecked)
        } else {
            // With the feature off, no result is posted to resultStore.
            viewModel.skipFeedback()
            dismiss()
        }
    }

    private fun observeViewModel() {
        viewModel.csi.observe(viewLifecycleOwner) { renderQuestionnaire(it) }
        viewModel.submitResult.observe(viewLifecycleOwner) { onResultReceived(it) }
        viewModel.loading.observe(viewLifecycleOwner) { showProgress(it) }
        // The accent colour is used only when the feature is on and the box is unchecked; every
        // other case gets the variant colour.
        viewModel.loadingState.onEach { isChecked ->
            with(binding) {
                checkboxResident.isChecked = isChecked
                TextStyler.setTextColorAttr(
                    feedbackText,
                    if (userProfile.isEnabled() && !isChecked) R.attr.textColorAccent
                    else R.attr.textColorOnSurfaceVariant
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderQuestionnaire(csi: QuestionnaireCSI) {
        // An exhaustive when over RatingType, so a new enum value fails to compile until a label
        // is added.
        val labelResId = when (csi.ratingType) {
            RatingType.NEGATIVE -> R.string.feedback_label_negative
            RatingType.NEUTRAL -> R.string.feedback_label_neutral
            RatingType.POSITIVE -> R.string.feedback_label_positive
        }
        binding.ratingLabel.setText(labelResId)
        val isEmpty = csi.points.isEmpty()
        // An empty list hides the grid, but the adapter is still replaced below, clearing any old
        // items.
        binding.rvRate.visibility = if (isEmpty) View.GONE else View.VISIBLE
        selvoTixAdapter.set(csi.points.map { RateServiceItem(it, submitAction) })
        binding.maxLabel.text = csi.title
        binding.minLabel.text = csi.text
    }

    private fun onResultReceived(result: RatingResult) {
        resultStore.postContent(result)
        dismiss()
    }

    private fun showProgress(isLoading: Boolean) {
        binding.mpbProgress.isVisible = isLoading
    }

    private fun setupViews() {
        binding.rvRate.apply {
            // Two columns, with 5 offset on every side of each item.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = recyclerAdapter
            addItemDecoration(SpacingItemDecoration().setDefaultOffsets(5, 5, 5, 5))
        }
        binding.ratingSeekBar.setTicks(10, 10)
        // The checkbox is shown only when the resident toggle is enabled.
        binding.checkboxResident.isVisible = userProfile.isEnabled()
    }

    /**
     * BottomSheetDialogFragment creates a BottomSheetDialog, so the cast holds. Multiplying before
     * dividing keeps integer precision: a 1999 px screen gives 1999*70/100 = 1399.
     */
    private fun configureBottomSheet(it: DialogInterface) {
        (it as BottomSheetDialog).behavior.peekHeight = getScreenHeight() * 70 / 100
    }

    private fun createResultStore(): MutableLiveData<Event<RatingResult>> {
        return get<ViewModelCache>().getViewModel(
            RatingResult::class.java.name,
            extraTag
        )
    }

    private fun submitSelectedRatings() {
        // Sends the ids of selected items in adapter order, converted with toInt; with nothing
        // selected it sends an empty list.
        viewModel.setSelectedIds(selvoTixAdapter.adapterItems.filter { it.isSelected }
            .map { it.csi.id.toInt() })
    }

    private fun createPremiseParams(): ParametersHolder {
        // Passed in this order to the view model factory; the premise id is null if it was not in
        // the arguments.
        return parametersOf((arguments?.get(PREMISE_ID_KEY)), userProfile.isEnabled())
    }

    companion object {
        private const val EXTRA_TAG_KEY = "NpsPollDialog:extra_tag"
        private const val PREMISE_ID_KEY = "NpsPollDialog:premise_id"
        /**
         * Both keys are required, because extraTag throws when its key is missing.
         */
        fun newInstance(tag: String, premiseId: String): DialogFragment {
            return NpsPollDialog().withDialogArguments(
                EXTRA_TAG_KEY to tag,
                PREMISE_ID_KEY to premiseId
            )
        }
    }
}
