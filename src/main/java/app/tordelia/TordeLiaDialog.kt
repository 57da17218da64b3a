@file:OptIn(KoinInternalApi::class)
package app.tordelia

import Dz.h_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.K_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.q0_2
import app.ids.SpacingItemDecoration
import app.ids.expandOnShow
import app.ids.withDialogArguments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogTordeLiaBinding
import p3.c_2
import p3.l_2
import q3.e_2
import r2.o_2
import results.ResultStore
import slots.items.DaySlotItem
import slots.items.HourSlotItem
import ui.state.postContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.android.ext.android.get
import org.koin.core.annotation.KoinInternalApi
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class TordeLiaDialog : BottomSheetDialogFragment() {

    /**
     * Resolved lazily, on the first ShowMessage only. It is keyed by the String class name and
     * extraTag, so it is shared by whatever holds the same tag.
     */
    private val hostContext: K_2 by lazy {
        createHostContext()
    }

    /**
     * Fails with the key as the message if the tag argument is missing or is not a String.
     */
    private val extraTag: String by lazy {
        val value = E()?.get(KEY_EXTRA_TAG)
        value as? String ?: throw IllegalArgumentException(KEY_EXTRA_TAG)
    }

    // The view model is owned by this dialog; its factory comes from the Koin scope of the fragment.
    private val cashFormViewModel: TimeSlotsViewModel by run {
        val ownerProducer: () -> q0_2 = { this }
        val scope = getKoinScope()
        o_2.a(
            this,
            TimeSlotsViewModel::class,
            { ownerProducer().g() },
            {
                // The parameters lambda reads the request argument when the view model is created,
                // so a missing request throws at that point.
                getViewModelFactory(
                    ownerProducer(),
                    TimeSlotsViewModel::class,
                    null,
                    { timeSlotParameters() },
                    null,
                    scope
                )
            }
        )
    }

    private val itemAdapter = ItemAdapter<DaySlotItem>()
    private val itemAdapter2 = ItemAdapter<HourSlotItem>()
    private val adapter = FastAdapter.with(itemAdapter)
    private val adapter2 = FastAdapter.with(itemAdapter2)

    private val binding: DialogTordeLiaBinding by l_2.a(
        this,
        DialogTordeLiaBinding::class.java,
        c_2.BIND,
        e_2.c()
    )


    private fun createHostContext(): K_2 {
        val resultStore = get<ResultStore>()
        val tag = extraTag
        return resultStore.obtain(String::class.java.name, tag)
    }

    /**
     * Throws with the key as the message if the request argument is absent.
     */
    private fun timeSlotParameters(): ParametersHolder {
        val timeSlotsRequest = E()?.get(KEY_EXTRA_TIME_SLOT_REQUEST)
            ?: throw IllegalArgumentException(KEY_EXTRA_TIME_SLOT_REQUEST)
        return parametersOf(timeSlotsRequest)
    }

    private fun observeViewModel() {

        // Every flow is collected in the view lifecycle scope, so collection stops with the view
        // and never touches the binding after that.
        h_2.N(
            h_2.S(cashFormViewModel.daysFlow) { days ->
                itemAdapter.setNewList( days.map(::DaySlotItem))
            },
            viewLifecycleOwner.lifecycleScope
        )

        h_2.N(
            h_2.S(cashFormViewModel.timeSlotUisFlow) { slots ->
                itemAdapter2.setNewList( slots.map(::HourSlotItem))
            },
            viewLifecycleOwner.lifecycleScope
        )

        h_2.N(
            h_2.S(h_2.A(cashFormViewModel.resultFlow)) { event ->
                if (event is CalendarEvent.ShowMessage) {
                    hostContext.postContent(event.eventId)
                }
                // Runs for every event, Close included. ShowMessage posts its id to the host
                // first.
                p2()
            },
            viewLifecycleOwner.lifecycleScope
        )


        // Creating an event is possible only while a slot is selected.
        h_2.N(
            h_2.S(cashFormViewModel.selectedSlotFlow) { binding.button.isEnabled = it != null },
            viewLifecycleOwner.lifecycleScope
        )

        h_2.N(
            h_2.S(cashFormViewModel.loadingFlow) { binding.pbProgress.isVisible = it },
            viewLifecycleOwner.lifecycleScope
        )
    }

    private fun setupViews() {
        binding.firstList.addItemDecoration(
            SpacingItemDecoration().setDefaultOffsets(
                startOffset = binding.firstList.resources.getInteger(R.integer.spacing_xsmall),
                topOffset = binding.firstList.resources.getInteger(2131427408),
                endOffset = binding.firstList.resources.getInteger(R.integer.spacing_xsmall),
                bottomOffset = binding.firstList.resources.getInteger(R.integer.spacing_xsmall)
            )
        )
        binding.firstList.adapter = adapter
        adapter.onClickListener = { view, adapter, item, position ->
            cashFormViewModel.selectDay(item.slot)
            true
        }
        binding.secondList.addItemDecoration(
            SpacingItemDecoration().setDefaultOffsets(
                startOffset = binding.secondList.resources.getInteger(R.integer.spacing_xsmall),
                topOffset = binding.secondList.resources.getInteger(2131427408),
                endOffset = binding.secondList.resources.getInteger(R.integer.spacing_xsmall),
                bottomOffset = binding.secondList.resources.getInteger(R.integer.spacing_xsmall)
            )
        )
        binding.secondList.adapter = adapter2
        adapter2.onClickListener = { view, adapter, item, position ->
            cashFormViewModel.selectTime(item.slot)
            true
        }
        binding.button.setOnClickListener {
            cashFormViewModel.createEvent()
        }
    }

    override fun H0(savedInstanceState: Bundle?) {
        super.H0(savedInstanceState)
        // Uses the normal dialog style with the FullScreenDialog theme.
        B2(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun L0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_employee_calendar, container)

    override fun g1(view: View, savedInstanceState: Bundle?) {
        super.g1(view, savedInstanceState)
        expandOnShow()
        // The lists and button are set up before observing, so they are configured when the first
        // values arrive.
        setupViews()
        observeViewModel()
    }

    companion object {

        /**
         * Both arguments are required; the dialog throws on first use if either is missing.
         */
        fun newInstance(
            tag: String,
            timeSlotsRequest: TimeSlotsRequest
        ) = TordeLiaDialog().withDialogArguments(
            KEY_EXTRA_TAG to tag,
            KEY_EXTRA_TIME_SLOT_REQUEST to timeSlotsRequest
        )

        /**
         * The keys carry the class name as a prefix so they do not collide with other arguments in
         * the same bundle.
         */
        private const val KEY_EXTRA_TAG = "TordeLiaDialog:extra_tag"
        private const val KEY_EXTRA_TIME_SLOT_REQUEST =
            "TordeLiaDialog:extra_time_slot_request"
    }
}
