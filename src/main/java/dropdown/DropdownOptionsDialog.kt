/*
 * Shows an OptionsBlock as a frameless dialog list anchored to the top of the window, and reports
 * back to its parent fragment. Arguments carry the block and a vertical offset. onStart positions
 * the window, and onStart and onStop send paired visibility callbacks keyed by blockId. Tapping a
 * row sends the chosen option to SelectionListener and dismisses the dialog. Callbacks reach only
 * a parent fragment that implements the listener interfaces; otherwise they are dropped.
 */
package dropdown

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.withDialogArguments
import com.mikepenz.fastadapter.FastAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogDropdownOptionsBinding
import com.mikepenz.fastadapter.adapters.ItemAdapter

class DropdownOptionsDialog : DialogFragment() {
    private val binding by viewBinding(
        DialogDropdownOptionsBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    /**
     * Read lazily from the arguments; a missing or wrong-typed block throws
     * IllegalArgumentException, with the key as the message, on first access.
     */
    private val options by lazy {
        arguments?.get(ARG_OPTIONS) as? OptionsBlock
            ?: throw IllegalArgumentException(ARG_OPTIONS)
    }

    /**
     * Defaults to 0, flush with the top edge, when no offset was passed.
     */
    private val location by lazy {
        arguments?.get(ARG_LOCATION) as? Int
            ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreen_NoMargin)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)

        return inflater.inflate(R.layout.dialog_dropdown_options, container)
    }

    override fun onStart() {
        super.onStart()

        // With TOP gravity, y is an offset from the top edge, so a location of 300 places the
        // dialog 300 pixels down.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            gravity = Gravity.TOP
            y = location
        }

        (parentFragment as? VisibilityListener)?.onVisibilityChanged(options.blockId, true)
    }

    override fun onStop() {
        super.onStop()

        (parentFragment as? VisibilityListener)?.onVisibilityChanged(options.blockId, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemAdapter = ItemAdapter<DropdownOptionItem>()
        val adapter = FastAdapter.with(itemAdapter)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // An option is marked selected when its id equals the block's selected value, so a null
        // selection highlights no option that has a non-null id.
        itemAdapter.setNewList(options.options.map { option ->
            DropdownOptionItem(option, selected = options.selected == option.id)
        })

        // Returning true marks the click as consumed.
        adapter.onClickListener = { _, _, item, _ ->
            (parentFragment as? SelectionListener)?.onOptionSelected(options.blockId, item.option)

            dismiss()

            true
        }
    }

    companion object {
        /**
         * Stores both values under the private keys that the lazy properties read back.
         */
        fun newInstance(options: OptionsBlock, location: Int): DialogFragment {
            return DropdownOptionsDialog().withDialogArguments(
                ARG_OPTIONS to options,
                ARG_LOCATION to location
            )
        }

        private const val ARG_OPTIONS = "DropDownOptionsDialog:arg_options"
        private const val ARG_LOCATION = "DropDownOptionsDialog:arg_location"
    }

    interface SelectionListener {
        fun onOptionSelected(blockId: String, option: DropdownOption)
    }

    interface VisibilityListener {
        fun onVisibilityChanged(blockId: String, visible: Boolean)
    }

}
