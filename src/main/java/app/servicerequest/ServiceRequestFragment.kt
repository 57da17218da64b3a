/*
 * Shows the details of one service request, whose id travels through the fragment arguments into
 * the view model. The fragment renders whatever the view model's flows emit. The loading flow
 * drives the progress bar and the swipe-to-refresh indicator. Each details value rebuilds the list
 * through the item mapper and sets which bottom panel controls are visible. The unread count flow
 * feeds a badge. Clicks, back presses and item callbacks all go back to the view model.
 * setupRecyclerView runs before observeViewModel, so the mapper's callbacks are assigned before
 * any details are turned into items.
 */
package app.servicerequest

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.BackPressHandler
import app.ids.SpacingItemDecoration
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentServiceRequestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import insets.applyInsets
import ui.base.BaseFragment

class ServiceRequestFragment : BaseFragment(), BackPressHandler {
    private val binding by viewBinding<FragmentServiceRequestBinding>(CreateMethod.BIND)

    /**
     * The view model is created lazily with the request id taken from the arguments, so a missing
     * id fails on first access to the view model.
     */
    private val viewModel: ServiceRequestViewModel by viewModel { buildParameters() }

    private val adapter = ItemAdapter<GenericItem>()
    private val concatAdapter: FastAdapter<GenericItem> = FastAdapter.with(adapter)
    /**
     * Turns request details into items for the list adapter. Its ticket and feedback callbacks are
     * wired in setupRecyclerView.
     */
    private val actions = ServiceRequestItemMapper(5)

    override val layoutResId: Int get() = R.layout.fragment_service_request
    override val themeResId: Int get() = R.style.MainBottomNavigationBarTheme

    companion object {
        private const val ARG_REQUEST_ID = "ServiceRequestFragment:arg_request_id"

        /**
         * The id is stored under ARG_REQUEST_ID, which buildParameters reads back. A fragment
         * created any other way has no such argument and fails when the view model is built.
         */
        fun newInstance(requestId: String): Fragment =
            ServiceRequestFragment().withArguments(ARG_REQUEST_ID to requestId)
    }

    override fun initViews(view: View) {
        binding.toolbar.applyTopInsets()
        binding.swipeServiceRequest.applyBottomInsets()
        binding.clChat.applyBottomInsets()
        binding.root.applyInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        bindClickListeners()
    }

    /**
     * Always returns true after delegating to the view model, so the back press counts as handled
     * here and any navigation is left to the view model.
     */
    override fun onBackPressed(): Boolean = viewModel.onBackClick().let { true }

    private fun bindClickListeners() {
        binding.apply {
            toolbar.setNavigationOnClickListener { viewModel.onBackClick() }
            swipeServiceRequest.setOnRefreshListener { viewModel.refreshRequest() }
            constraintLayout.setOnClickListener { viewModel.onChatClick() }
            btBill.setOnClickListener { viewModel.loadBillInfo() }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(loadingFlow, ::onProgress)
            observe(detailsFlow, ::onRequestDetails)
            observe(unreadCountFlow, ::updateUnreadCount)
        }
    }

    private fun updateUnreadCount(count: Int) {
        // The badge is hidden when the count is zero, but its text is still updated.
        binding.tvUnreadCount.isVisible = count > 0
        binding.tvUnreadCount.text = count.toString()
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = concatAdapter
        // Spacing is set per item type, keyed by the item's type id, with four offsets for each
        // registered type.
        addItemDecoration(
            SpacingItemDecoration()
                .setTypeOffsets(R.id.itemServiceComment, 16, 16, 20, 0)
                .setTypeOffsets(R.id.itemVerticalSpace, 0, 0, 18, 0)
                .setTypeOffsets(R.id.itemPayment, 16, 16, 2, 0)
                .setTypeOffsets(R.id.itemDateTime, 16, 16, 2, 0)
                .setTypeOffsets(R.id.itemEngineer, 16, 16, 6, 6)
                .setTypeOffsets(R.id.itemEquipment, 16, 16, 7, 5)
                .setTypeOffsets(R.id.itemTicket, 16, 16, 8, 0)
                .setTypeOffsets(R.id.itemPaymentSystem, 16, 16, 2, 0)
                .setTypeOffsets(R.id.itemClosingFeedback, 0, 0, 13, 8)
        )

        actions.onTextAction = ::onTicketSelected
        actions.onFeedbackAction = ::onFeedbackRequested
    }

    private fun onTicketSelected(ticketId: String) = viewModel.openImage(ticketId)
    private fun onFeedbackRequested(ticketId: String?, token: String?, ticketType: String, isNegative: Boolean) {
        // A negative rating is sent as CANCEL_TICKET, and any other rating as TICKET.
        viewModel.sendFeedback(ticketId, token, ticketType, if (isNegative) FeedbackType.CANCEL_TICKET else FeedbackType.TICKET)
    }

    /**
     * Chat needs chatEnabled, plus either an active state or an existing chat. For example, an
     * inactive request that already has a chat shows the entry when chat is enabled, and never
     * shows it when chatEnabled is false.
     */
    private fun canOpenChat(request: ServiceRequestDetails): Boolean =
        (request.state.isActive() || request.chat != null) && request.chatEnabled

    private fun isPaymentRequired(state: ServiceRequestState): Boolean =
        state.hasUnpaidInvoice()

    private fun onProgress(isLoading: Boolean) {
        // During a pull-to-refresh, isRefreshing is true, so the progress bar stays hidden and
        // only the swipe indicator spins. When loading finishes, the bar is hidden and the swipe
        // indicator is stopped.
        binding.progress.visibility =
            if (binding.swipeServiceRequest.isRefreshing || !isLoading) View.GONE else View.VISIBLE
        if (!isLoading) binding.swipeServiceRequest.isRefreshing = false
    }

    private fun onRequestDetails(details: ServiceRequestDetails) {
        binding.apply {
            rectChat.isVisible = canOpenChat(details)
            btBill.isVisible = isPaymentRequired(details.state)
            toolbar.title = "№" + details.number
            // Items are built in the view lifecycle scope, so work started by the mapper is tied
            // to the current view rather than to the fragment.
            actions.buildItems(
                scope = viewLifecycleOwner.lifecycle.coroutineScope,
                data = details,
                adapter = adapter
            )
            // The action button's label and listener are reassigned on every details emission,
            // replacing the previous listener. States not listed here hide the button.
            when (details.state) {
                ServiceRequestState.WAITING,
                ServiceRequestState.IN_PROGRESS,
                ServiceRequestState.WAITING_FOR_PAYMENT -> {
                    btRequestAction.isVisible = true
                    gradientTextView.setText(R.string.common_service_request_details_change_status)
                    btRequestAction.setOnClickListener { viewModel.onChangeStatusClick() }
                }
                ServiceRequestState.WAITING_FOR_CHECK -> {
                    btRequestAction.isVisible = true
                    gradientTextView.setText(R.string.common_service_request_details_confirm_service)
                    btRequestAction.setOnClickListener { viewModel.showConfirmDialog() }
                }

                else -> {
                    btRequestAction.isVisible = false
                }
            }
            // The bottom panel is shown only while at least one of its controls is visible
            clChat.isVisible =
                btRequestAction.isVisible || rectChat.isVisible || btBill.isVisible
        }
    }

    /**
     * A null arguments bundle or a missing id throws IllegalArgumentException, with the argument
     * key as its message.
     */
    private fun buildParameters() = parametersOf(
        arguments?.get(ARG_REQUEST_ID) ?: throw IllegalArgumentException(ARG_REQUEST_ID)
    )
}
