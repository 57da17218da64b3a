/*
 * A bottom sheet where the user picks a day and then an hour slot, driven by a TimeSlotsViewModel
 * that Koin builds from the TimeSlotsRequest passed in the arguments. Setup wires two FastAdapter
 * lists and a button to the view model. Observation then mirrors its flows into those lists, the
 * button state and the progress bar. When the view model emits a non-null result, a ShowMessage
 * event id is posted to a LiveData shared with the host through ViewModelCache under the caller's
 * tag, and the sheet dismisses. Arguments must be set through newInstance before any lazy property
 * is touched.
 */
@file:OptIn(KoinInternalApi::class)
package app.tordelia

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.createViewModelLazy
import app.ids.SpacingItemDecoration
import app.ids.expandOnShow
import app.ids.withDialogArguments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogTordeLiaBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.resources2.ViewModelCache
import ui.state.Event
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
     * Resolved only on first use, which happens when a ShowMessage result arrives, so a missing
     * tag fails then rather than at creation.
     */
    private val hostContext: MutableLiveData<Event<String>> by lazy {
        createHostContext()
    }

    /**
     * Throws IllegalArgumentException with the key as its message if the tag is absent or not a
     * String.
     */
    private val extraTag: String by lazy {
        val value = arguments?.get(KEY_EXTRA_TAG)
        value as? String ?: throw IllegalArgumentException(KEY_EXTRA_TAG)
    }

    // The view model is owned by this dialog; its factory comes from the Koin scope of the fragment.
    private val cashFormViewModel: TimeSlotsViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The scope is fetched when the dialog is constructed, while the factory and its
        // parameters run only on first access of the view model.
        val scope = getKoinScope()
        createViewModelLazy(
            TimeSlotsViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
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

    /**
     * Days feed firstList and hours feed secondList; each emission replaces the whole list via
     * setNewList.
     */
    private val dayItemAdapter = ItemAdapter<DaySlotItem>()
    private val hourItemAdapter = ItemAdapter<HourSlotItem>()
    private val dayAdapter = FastAdapter.with(dayItemAdapter)
    private val hourAdapter = FastAdapter.with(hourItemAdapter)

    /**
     * BIND attaches to the view returned by onCreateView instead of inflating a separate one.
     */
    private val binding: DialogTordeLiaBinding by viewBinding(
        DialogTordeLiaBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )


    /**
     * The cache is keyed by the String class name plus the tag, so two dialogs opened with the
     * same tag share one LiveData.
     */
    private fun createHostContext(): MutableLiveData<Event<String>> {
        val resultStore = get<ViewModelCache>()
        val tag = extraTag
        return resultStore.getViewModel(String::class.java.name, tag)
    }

    /**
     * The request becomes the single Koin parameter for the TimeSlotsViewModel definition; a
     * missing request throws with the key as the message.
     */
    private fun timeSlotParameters(): ParametersHolder {
        val timeSlotsRequest = arguments?.get(KEY_EXTRA_TIME_SLOT_REQUEST)
            ?: throw IllegalArgumentException(KEY_EXTRA_TIME_SLOT_REQUEST)
        return parametersOf(timeSlotsRequest)
    }

    /**
     * Every collector runs in the view lifecycle scope, so it stops when the view is destroyed;
     * this must run after setupViews so the adapters are already attached.
     */
    private fun observeViewModel() {

        cashFormViewModel.daysFlow.onEach { days ->
                dayItemAdapter.setNewList( days.map(::DaySlotItem))
            }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )

        cashFormViewModel.timeSlotUisFlow.onEach { slots ->
                hourItemAdapter.setNewList( slots.map(::HourSlotItem))
            }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )

        // Null results are skipped. Any other event dismisses the sheet, but only ShowMessage
        // posts its id to the host first, so Close just dismisses.
        cashFormViewModel.resultFlow.filterNotNull().onEach { event ->
                if (event is CalendarEvent.ShowMessage) {
                    hostContext.postContent(event.eventId)
                }
                dismiss()
            }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )


        // The confirm button stays disabled until a slot is selected.
        cashFormViewModel.selectedSlotFlow.onEach { binding.button.isEnabled = it != null }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )

        cashFormViewModel.loadingFlow.onEach { binding.pbProgress.isVisible = it }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    private fun setupViews() {
        binding.firstList.addItemDecoration(
            SpacingItemDecoration().setDefaultOffsets(
                left = binding.firstList.resources.getInteger(R.integer.spacing_xsmall),
                top = binding.firstList.resources.getInteger(2131427408),
                right = binding.firstList.resources.getInteger(R.integer.spacing_xsmall),
                bottom = binding.firstList.resources.getInteger(R.integer.spacing_xsmall)
            )
        )
        binding.firstList.adapter = dayAdapter
        // Returning true marks the click as consumed; the view model then updates daysFlow or
        // timeSlotUisFlow.
        dayAdapter.onClickListener = { view, adapter, item, position ->
            cashFormViewModel.selectDay(item.daySlot)
            true
        }
        binding.secondList.addItemDecoration(
            SpacingItemDecoration().setDefaultOffsets(
                left = binding.secondList.resources.getInteger(R.integer.spacing_xsmall),
                top = binding.secondList.resources.getInteger(2131427408),
                right = binding.secondList.resources.getInteger(R.integer.spacing_xsmall),
                bottom = binding.secondList.resources.getInteger(R.integer.spacing_xsmall)
            )
        )
        binding.secondList.adapter = hourAdapter
        hourAdapter.onClickListener = { view, adapter, item, position ->
            cashFormViewModel.selectTime(item.hourSlot)
            true
        }
        // The outcome comes back through resultFlow, not from this call.
        binding.button.setOnClickListener {
            cashFormViewModel.createEvent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_employee_calendar, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()
        setupViews()
        observeViewModel()
    }

    companion object {

        /**
         * This is the only place both arguments are set; without them extraTag and
         * timeSlotParameters throw.
         */
        fun newInstance(
            tag: String,
            timeSlotsRequest: TimeSlotsRequest
        ) = TordeLiaDialog().withDialogArguments(
            KEY_EXTRA_TAG to tag,
            KEY_EXTRA_TIME_SLOT_REQUEST to timeSlotsRequest
        )

        /**
         * Keys are prefixed with the class name so they stay distinct inside the shared arguments
         * bundle.
         */
        private const val KEY_EXTRA_TAG = "TordeLiaDialog:extra_tag"
        private const val KEY_EXTRA_TIME_SLOT_REQUEST =
            "TordeLiaDialog:extra_time_slot_request"
    }
}
