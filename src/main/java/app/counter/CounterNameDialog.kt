/*
 * Asks the user for a counter name in an alert dialog and hands a valid entry to a view model
 * shared with the caller. The view model is looked up in ViewModelCache under the CounterName
 * class name plus the tag from the arguments, so whoever opened the dialog with that tag can read
 * the result. onCreateDialog first reads binding.root, which inflates the layout. onStart then
 * sets the hint, opens the keyboard and takes over the positive button, which posts the name only
 * when the length check passes.
 */
package app.counter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.beldevia.strana_android.databinding.DialogCounterNameBinding
import ui.state.Event
import extensions.setHintText
import extensions.showKeyboard
import app.ids.withDialogArguments
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.notification2.UiText
import app.resources2.ViewModelCache
import org.koin.android.ext.android.get

class CounterNameDialog : AppCompatDialogFragment() {

    /**
     * Read on first use; a missing tag, or a value that is not a String, fails with
     * IllegalArgumentException whose message is the key.
     */
    private val requestTag by lazy {
        requireNotNull(arguments?.get(EXTRA_TAG) as? String) { EXTRA_TAG }
    }

    private val name by lazy {
        requireNotNull(arguments?.get(EXTRA_NAME) as? UiText) { EXTRA_NAME }
    }

    private val viewModel by lazy {
        val viewModelCache: ViewModelCache = get<ViewModelCache>()
        viewModelCache.getViewModel<CounterName>(CounterName::class.java.name, requestTag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), 2132017961))
            .setView(binding.root)
            .setTitle(2131952145)
            .setPositiveButton(2131952140, null)
            .setNegativeButton(2131952141, null)
            .create()

    /**
     * The positive button's listener is replaced here, after the dialog's buttons exist. This
     * stops AlertDialog from dismissing on any click, so an invalid name leaves the dialog open.
     */
    override fun onStart() {
        super.onStart()
        // Posted so it runs once the edit text is attached, when the hint can be resolved against
        // its context and the keyboard can open.
        binding.editText.post {
            with(binding.editText) {
                setHintText(name.resolve(context))
                showKeyboard()
            }
        }
        (dialog as? AlertDialog)
            ?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setOnClickListener { submitName() }
    }

    private fun submitName() {
        val name = binding.editText.text?.toString()?.trim().orEmpty()
        // Example: "  ab " trims to "ab", length 2, which is outside 3..50, so nothing is sent and
        // the dialog stays open; any trimmed length from 3 to 50 passes.
        val isValid = name.length in MIN_SIZE..MAX_SIZE
        if (isValid) {
            // The value is set before dismiss, so the caller sees the name even as the dialog
            // closes.
            viewModel.value = Event(CounterName(name))
            dismiss()
        }
    }

    /**
     * Inflated rather than bound, because the dialog builds its content from binding.root instead
     * of a fragment view.
     */
    private val binding: DialogCounterNameBinding by viewBinding(
        DialogCounterNameBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    companion object {

        private const val MIN_SIZE = 3
        private const val MAX_SIZE = 50

        private const val EXTRA_TAG = "CounterNameDialog:extra_tag"
        private const val EXTRA_NAME = "CounterNameDialog:extra_name"

        // The tag selects the cache entry shared with the caller, and name supplies the hint text.
        fun newInstance(tag: String, name: UiText): DialogFragment =
            CounterNameDialog().withDialogArguments(
                EXTRA_TAG to tag,
                EXTRA_NAME to name
            )
    }
}
