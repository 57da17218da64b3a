/*
 * Bottom sheet where the user picks a cancellation reason, may add a comment and confirms
 * cancelling a ticket. newInstance stores the tag, ticket id and reason flag as arguments, and
 * createViewModelParams reads them back to build the injected view model. onViewCreated collects
 * the view model's flows for reasons, send-button state, loading and cancel result, then wires the
 * send button and comment field back to it. The comment reaches the view model only when its field
 * loses focus, which a send click forces before confirmCancel.
 */
package app.cancelservice

import timber.log.Timber

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.expandOnShow
import app.ids.withDialogArguments
import app.views.children
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogCancelServiceBinding
import com.beldevia.uicore.views.GradientButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CancelServiceDialog: BottomSheetDialogFragment(){
  private val binding by viewBinding<DialogCancelServiceBinding>(CreateMethod.BIND)

  /**
   * Koin resolves this lazily on first access, so the arguments must already be set when that
   * happens.
   */
  private val viewModel: CancelServiceViewModel by inject { createViewModelParams() }

  /**
   * itemAdapter holds the rows and reasonsAdapter shows them in the RecyclerView.
   * reasonsListAdapter fills itemAdapter with rows whose clicks go to onReasonSelected.
   */
  private val itemAdapter = ItemAdapter<GenericItem>()
  private val reasonsAdapter: FastAdapter<GenericItem> = FastAdapter.with(itemAdapter)
  private val reasonsListAdapter = CancellationReasonsAdapter(::onReasonSelected)

  /**
   * Any non-null result, true or false, goes to dismiss; only null is logged and waits.
   */
  private fun handleDialogResult(dialogResult: Boolean?) {
    if (dialogResult != null) {
      dismiss()
    } else Timber.tag("CancelServiceDialog:extra_tag").d("Reason required to cancel ticket. Awaiting for dialog result")
  }

  companion object {
    private const val GONE = View.GONE

    /**
     * These keys must match the ones read in createViewModelParams; the tag key string is also the
     * log tag in handleDialogResult.
     */
    fun newInstance(tag: String, ticketId: String, isReasonRequired: Boolean): DialogFragment =
      CancelServiceDialog().withDialogArguments(
        "CancelServiceDialog:extra_tag" to tag,
        "CancelServiceDialog:ticket_id" to ticketId,
        "CancelServiceDialog:cancel_reason_is_required" to isReasonRequired,
      )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Local_MaterialAlertDialog)
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.dialog_cancel_service, container)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    expandOnShow()
    observeViewModel()
    initReasonsList()
    setupListeners()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs on every dismissal, including the one requested from handleDialogResult.
    viewModel.onDialogDismissed()
  }

  private fun observeViewModel() {
    observeSendEnabled()

    // A null list counts as no selection, so the comment views are hidden and the list is built
    // empty.
    viewModel.reasonsFlow.onEach { reasons ->
      val hasSelectedReason = reasons?.any { it.isSelected } ?: false

      val commentViews = arrayOf(
        binding.secondText,
        binding.etComment,
        binding.divider,
      )

      // Each emission rebuilds the rows and then reapplies visibility, which also empties
      // etComment, so a new reasons list wipes text still in the field.
      reasonsListAdapter.buildItems(viewLifecycleOwner.lifecycleScope, reasons.orEmpty(), itemAdapter)
      setCommentViewsVisible(
        hasSelectedReason,
        *commentViews,
      )
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.cancelInProgressFlow.onEach { dialogResult ->
      handleDialogResult(dialogResult)
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.loadingFlow.onEach { isLoading -> showLoading(isLoading) }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun configureReasonsList(listView: RecyclerView) {
    // Reasons are shown in two columns.
    listView.layoutManager = GridLayoutManager(requireContext(), 2)
    listView.adapter = reasonsAdapter
  }

  private fun initReasonsList() = with(binding) {
    configureReasonsList(rvCancellationReasons)
  }

  private fun observeSendEnabled() =
    viewModel.confirmEnabledFlow.onEach { isEnabled -> setSendButtonEnabled(binding.btSendReason, isEnabled) }
      .launchIn(viewLifecycleOwner.lifecycleScope)

  private fun onReasonSelected(selectedReason: CancellationReasonItem) {
    viewModel.selectReason(selectedReason)
  }

  private fun submitComment(commentField: EditText, hasFocus: Boolean) {
    val text = commentField.text.toString().trim()
    // Text is pushed only on focus loss and only when it is non-blank after trimming. For example,
    // " ok " is sent as "ok", while "   " is never sent, so clearing the field leaves the earlier
    // comment in the view model.
    if (!hasFocus && text.isNotEmpty()) {
      viewModel.setComment(text)
    }
  }

  private fun submitCancelRequest(buttonView: View) {
    // Taking focus from the comment field makes it submit its text before the request is confirmed
    buttonView.apply { isFocusableInTouchMode = true }
    buttonView.requestFocus()
    // Turned off again at once, so later taps click the button rather than only focusing it.
    buttonView.apply { isFocusableInTouchMode = false }
    // By now the focus listener has already sent the comment, so confirmCancel sees it.
    viewModel.confirmCancel()
  }

  private fun onSendClicked(view: View) {
    submitCancelRequest(view)
  }

  private fun onCommentFocusChanged(hasFocus: Boolean) {
    submitComment(binding.etComment, hasFocus)
  }

  private fun setupListeners() = with(binding) {
    btSendReason.setOnClickListener { view ->
      onSendClicked(view)
    }
    etComment.setOnFocusChangeListener { _, hasFocus ->
      onCommentFocusChanged(hasFocus)
    }
  }

  @Suppress("SameParameterValue")
  private fun showLoading(isLoading: Boolean) = with(binding) {
    // While loading, every child of rootFrameLayout except the progress bar is hidden and the
    // progress bar is shown; when loading ends, this is reversed.
    val childViews = rootFrameLayout.children
    val progress = progressBar.apply { setTintColor(R.attr.colorPrimary) }
    childViews.forEach { view ->
      when (view) {
        progress -> {
          view.visibility = if (isLoading) View.VISIBLE else GONE
        }
        else -> view.isVisible = !isLoading
      }
    }
  }

  private fun setCommentViewsVisible(isEnabled: Boolean, vararg commentView: View) {
    commentView.forEach {
      it.isVisible = isEnabled
      // Any EditText among the views is cleared whether it is shown or hidden.
      if (it is EditText) it.text.clear()
    }
  }

  private fun setSendButtonEnabled(buttonView: GradientButton, isEnabled: Boolean) {
    buttonView.isEnabled = isEnabled
  }

  private fun createViewModelParams(): ParametersHolder {
    // Each value is null if arguments or its key is missing; parametersOf keeps the order tag,
    // ticketId, isReasonRequired.
    val tag = arguments?.get("CancelServiceDialog:extra_tag")
    val ticketId = arguments?.get("CancelServiceDialog:ticket_id")
    val isReasonRequired = arguments?.get("CancelServiceDialog:cancel_reason_is_required")
    return parametersOf(tag, ticketId, isReasonRequired)
  }
}
