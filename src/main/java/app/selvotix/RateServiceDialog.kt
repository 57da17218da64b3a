/*
 * Bottom-sheet dialog that collects a rating of a service: a star score, selectable questionnaire
 * points in a two-column grid, and a comment. newInstance stores the caller's values as arguments,
 * which are passed to the Koin view model as positional parameters. Changing the score asks the
 * view model for a questionnaire. Its arrival fills the grid, reapplies any prefilled points and
 * starts loading, and a completed load reveals the comment section. The outcome is posted to a
 * LiveData tracker keyed by the dialog tag. Cancelling or the close icon posts Idle, while a
 * storeRating event is forwarded as it is.
 */
@file:OptIn(KoinInternalApi::class)
package app.selvotix

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.resources2.ViewModelCache
import app.ids.SpacingItemDecoration
import app.ids.dpToPx
import app.ids.expandOnShow
import app.ids.withDialogArguments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.QuestionnaireCSI
import com.beldevia.data.model.mappers.RatingType
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogRateServiceBinding
import ui.state.Event
import ui.state.postContent
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class RateServiceDialog : BottomSheetDialogFragment() {

    companion object Factory2 {
        /**
         * The argument keys carry the dialog name as a prefix. Only the tag and the feedback type
         * are required when read back.
         */
        private const val EXTRA_TAG = "RateServiceDialog:extra_tag"
        private const val EXTRA_FEEDBACK = "RateServiceDialog:extra_feedback"
        private const val EXTRA_SERVICE = "RateServiceDialog:extra_service"
        private const val EXTRA_TICKET = "RateServiceDialog:extra_ticket"
        private const val EXTRA_FEEDBACK_TYPE = "RateServiceDialog:extra_type"
        private const val EXTRA_TICKET_TYPE = "RateServiceDialog:extra_ticket_type"

        /**
         * Puts every value into the fragment arguments; tag and feedbackType cannot be null, and
         * the ids may be.
         */
        fun newInstance(
            tag: String,
            feedbackType: FeedbackType,
            ticketId: String?,
            serviceId: String?,
            feedbackId: String?,
            ticketType: String?
        ): DialogFragment = RateServiceDialog().withDialogArguments(
            EXTRA_TAG to tag,
            EXTRA_FEEDBACK_TYPE to feedbackType,
            EXTRA_FEEDBACK to feedbackId,
            EXTRA_TICKET to ticketId,
            EXTRA_SERVICE to serviceId,
            EXTRA_TICKET_TYPE to ticketType
        )
    }

    /**
     * Binds to the view returned by onCreateView, so it is usable only while that view exists.
     */
    private val binding: DialogRateServiceBinding by viewBinding(CreateMethod.BIND)

    // View model resolved from the Koin scope, with the dialog arguments as its parameters
    private val viewModel: CsiFeedbackViewModel by run {
        // The lambda runs only when the factory builds the view model, so the arguments are read
        // at first access of viewModel.
        val parameters: () -> ParametersHolder = { buildArgs(this) }
        val ownerProducer: () -> Fragment = { this }
        val scope = getKoinScope()
        // The view model is stored in this dialog's own viewModelStore and is created through the
        // Koin scope of the fragment.
        createViewModelLazy(
            CsiFeedbackViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { getViewModelFactory(ownerProducer(), CsiFeedbackViewModel::class, null, parameters, null, scope) }
        )
    }

    /**
     * Throws when the tag is missing or is not a String. It is first read when the tracker is
     * created.
     */
    private val extraTag by lazy { arguments?.get(EXTRA_TAG) as? String
        ?: throw IllegalArgumentException("RateServiceDialog:extra_tag") }
    private val rateTrackerHolder: MutableLiveData<Event<RatingSourceState>> by lazy { createTracker(this) }

    private val adapter = ItemAdapter<RateServiceItem>()
    private val concatAdapter = FastAdapter.with(adapter)
    /**
     * Point ids from a prefilled detail are held here until the next questionnaire arrives, then
     * cleared.
     */
    private var selectedPoints: List<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.Theme_Strana_Dialog_No_Animation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_rate_service, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        bindListeners()
        observeViewModel()
        // Called last, once the list, listeners and observers are in place.
        expandOnShow()
    }


    /**
     * Raises the rating title, hides the header title and shows the rating container with the
     * comment field.
     */
    private fun showCommentSection() = binding.run {
        setRatingTitleMargin()
        titleText.visibility = View.GONE
        ratingContainer.visibility = View.VISIBLE
    }

    private fun setRatingTitleMargin() {
        val ratingTitle = binding.tvRatingTitle
        val params = ratingTitle.layoutParams as ConstraintLayout.LayoutParams
        // 32 dp are converted to pixels for the current screen density.
        params.topMargin = dpToPx(32)
        ratingTitle.layoutParams = params
    }

    /**
     * Returns the ids of the selected items in adapter order, as Ints.
     */
    private fun collectSelectedIds(adapterItems: List<RateServiceItem>): List<Int> =
        adapterItems
            .filter(RateServiceItem::isSelected)
            .map { it.csi.id.toInt() }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling reports Idle in the same way as the close icon. Plain dismiss() calls do not
        // reach onCancel.
        rateTrackerHolder.postContent(RatingSourceState.Idle)
    }

    /**
     * Picks the heading string for the questionnaire's rating type; each of the three types has
     * its own string.
     */
    private fun getRatingText(csi: QuestionnaireCSI): Int {
        return when (csi.ratingType) {
            RatingType.NEGATIVE -> R.string.negative_answers
            RatingType.POSITIVE -> R.string.positive_answers
            RatingType.NEUTRAL  -> R.string.neutral_answers
        }
    }

    private fun bindListeners() = binding.run {
        // The float score is truncated, so 3.5 requests the questionnaire for 3. The current items
        // are deselected until the new list replaces them.
        ratingBar.setOnRatingChangeListener { _, value, _ ->
            viewModel.loadCsi(value.toInt())
            adapter.adapterItems.forEach { it.isSelected = false }
        }
        iconImage.setOnClickListener {
            rateTrackerHolder.postContent(RatingSourceState.Idle)
            dismiss()
        }
        // Sends the comment, the truncated score and the selected point ids. The result arrives
        // through the storeRating observer.
        submitButton.setOnClickListener {
            viewModel.submitFeedback(
                comment = etComment.text.toString(),
                score = ratingBar.rating.toInt(),
                points = collectSelectedIds(adapter.adapterItems)
            )
        }
    }

    private fun observeViewModel() = viewModel.run {
        csiFeedback.observe(viewLifecycleOwner) { csi ->
            // Nothing to show until a questionnaire has loaded.
            csi ?: return@observe
            binding.tvReasonTitle.setText(getRatingText(csi))

            // Replaces the adapter items with the points of the questionnaire
            adapter.setNewList( csi.points.map { RateServiceItem(it) })
            // Reselects prefilled points by id. For example, with selectedPoints [4, 7] and new
            // items 3, 4 and 7, items 4 and 7 become selected.
            adapter.adapterItems
                .forEach { item ->
                    if (selectedPoints?.any { it == item.csi.id.toInt() } == true)
                        item.isSelected = true
                }
            // Cleared so that later questionnaire loads, after a score change, start with nothing
            // selected.
            selectedPoints = null
            // Triggers the loading state after each questionnaire is shown; the loading observer
            // reveals the comment section once it reports completion.
            viewModel.startLoading()
        }

        loading.observe(viewLifecycleOwner) { completed ->
            if (completed) showCommentSection()
        }

        detail.observe(viewLifecycleOwner) { detail ->
            binding.etComment.setText(detail.text)
            detail.rating?.let { binding.ratingBar.rating = it.toFloat() }
            // The points cannot be applied yet, because the items come from the next questionnaire
            // emission.
            selectedPoints = detail.points
        }

        // Forwards the rating outcome to the tracker and closes the dialog. onCancel does not run
        // here, so no Idle follows.
        storeRating.observe(viewLifecycleOwner) { event ->
            rateTrackerHolder.postContent(event)
            dismiss()
        }

        feedbackTypeLive.observe(viewLifecycleOwner) {
            applyFeedbackTexts(it)
        }
    }

    private fun applyFeedbackTexts(feedbackType: FeedbackType) = with(binding) {
        // CONSULTATION sets only the subtitle and keeps the layout's title. Other types without a
        // branch change neither text.
        when (feedbackType) {
            FeedbackType.CONSULTATION ->
                tvRatingTitle.setText(R.string.rating_consultation_subtitle)

            FeedbackType.METER -> {
                tvRatingTitle.setText(R.string.rating_meter_subtitle)
                titleText.setText(R.string.rating_meter_title)
            }

            FeedbackType.PAYMENT -> {
                tvRatingTitle.setText(R.string.rating_payment_subtitle)
                titleText.setText(R.string.rating_payment_title)
            }

            FeedbackType.SERVICE -> {
                tvRatingTitle.setText(R.string.rating_manager_subtitle)
                titleText.setText(R.string.common_profile_rate_managers_title)
            }

            FeedbackType.CANCEL_TICKET -> {
                tvRatingTitle.setText(R.string.rating_cancel_ticket_subtitle)
                titleText.setText(R.string.rating_cancel_ticket_title)
            }

            FeedbackType.TICKET -> {
                tvRatingTitle.setText(R.string.rating_ticket_subtitle)
                titleText.setText(R.string.rating_ticket_title)
            }
            else -> Unit
        }
    }

    private fun setupRecycler() = binding.tagsList.run {
        // Two columns, with 5 as the offset on every side of each item.
        layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = concatAdapter
        addItemDecoration(SpacingItemDecoration().setDefaultOffsets(5, 5, 5, 5))
    }

    private fun createTracker(dialog: RateServiceDialog): MutableLiveData<Event<RatingSourceState>> {
        // The tracker comes from ViewModelCache under the RatingSourceState class name and this
        // dialog's tag.
        return dialog.get<ViewModelCache>()
            .getViewModel(RatingSourceState::class.java.name, dialog.extraTag)
    }

    private fun buildArgs(dialog: RateServiceDialog): ParametersHolder {
        // The order is feedback id, feedback type, ticket id and service id. Only a missing
        // feedback type throws; the other values may be null.
        return parametersOf(
            dialog.arguments?.get(EXTRA_FEEDBACK),
            dialog.arguments?.get(EXTRA_FEEDBACK_TYPE) ?: throw IllegalArgumentException("RateServiceDialog:extra_type"),
            dialog.arguments?.get(EXTRA_TICKET),
            dialog.arguments?.get(EXTRA_SERVICE),
        )
    }
}
