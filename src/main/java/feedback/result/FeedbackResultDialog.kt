/*
 * Shows a bottom sheet that closes the feedback flow and reports the user's choice through a
 * shared result holder. Its arguments carry a required tag, an optional tips link and an optional
 * store rating source. The tag selects a Payload holder from ViewModelCache, and the rating source
 * is passed to the view model. For the view's lifetime, each rating source the view model emits
 * opens a store rating request, and dismissing that request is reported back to the view model.
 * Either button posts a one-shot Event and then dismisses the dialog.
 */
package feedback.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.config.AppRatingHelper
import app.ids.expandOnShow
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import app.state.Payload
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import feedbackresult.FeedbackResultViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogFeedbackResultBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.state.Event

class FeedbackResultDialog : BottomSheetDialogFragment() {

    companion object {

        private const val ARG_EXTRA_TAG = "FeedbackResultSendDialog:extra_tag"
        private const val ARG_EXTRA_TIPS_LINK = "FeedbackResultSendDialog:extra_tips_link"
        private const val ARG_EXTRA_STORE_RATING_SOURCE = "FeedbackResultSendDialog:extra_store_rating_source"

        fun newInstance(
            tag: String,
            tipsLink: String?,
            ratingSource: StoreRatingSource?
        ): DialogFragment {
            // Bundles all three values under the keys above; the link and the source may be null,
            // so the readers below cast with as?.
            return FeedbackResultDialog().withDialogArguments(
                ARG_EXTRA_TAG to tag,
                ARG_EXTRA_TIPS_LINK to tipsLink,
                ARG_EXTRA_STORE_RATING_SOURCE to ratingSource
            )
        }
    }

    private val binding by viewBinding<DialogFeedbackResultBinding>(CreateMethod.BIND)
    private val extraTag by lazy {
        // Because this is lazy, a missing or non-String tag throws IllegalArgumentException, with
        // the key as its message, only on first use, which is the first button click via
        // resultHolder.
        requireNotNull(arguments?.get(ARG_EXTRA_TAG) as? String) { ARG_EXTRA_TAG }
    }
    private val extraTipsLink by lazy { arguments?.get(ARG_EXTRA_TIPS_LINK) as? String }
    private val navigator by lazy { AppRatingHelper(requireActivity()) }
    private val viewModel by viewModel<FeedbackResultViewModel> {
        // The source becomes the view model's construction parameter and may be null.
        parametersOf(arguments?.get(ARG_EXTRA_STORE_RATING_SOURCE))
    }
    private val resultHolder by lazy {
        // The holder is keyed by Payload's class name together with the tag given to newInstance.
        get<ViewModelCache>().getViewModel<Payload>(
            Payload::class.java.name,
            tag = extraTag
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_feedback_result, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeStoreRating()
        expandOnShow()
    }

    /**
     * The main button's label depends only on whether a link was given. Its click always goes
     * through onSendClick, while the icon is the close path.
     */
    private fun setupViews() = with(binding) {
        btnCloseDialog.setText(
            if (extraTipsLink == null) R.string.dialog_feedback_result_close
            else R.string.dialog_feedback_result_send
        )
        btnCloseDialog.setOnClickListener { onSendClick() }
        icon.setOnClickListener { onCloseClick() }
    }

    private fun observeStoreRating() {
        viewModel.getStoreRatingSource()
            .onEach { source -> view?.post { showStoreRating(source) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showStoreRating(source: StoreRatingSource) {
        navigator.requestRating(source, dialogOnDismissAction = ::onRatingDismissed)
    }

    private fun onRatingDismissed() {
        viewModel.onRatingDismissed()
    }

    private fun onSendClick() {
        resultHolder.postValue(Event(Payload.Text(extraTipsLink)))
        dismiss()
    }

    private fun onCloseClick() {
        resultHolder.postValue(Event(Payload.Empty))
        dismiss()
    }

}
