/*
 * Shows a bottom sheet with a text input and a button that hands the typed text back to whoever
 * opened it. The text goes into a MutableLiveData<Event<String>> fetched from the Koin-provided
 * ViewModelCache, keyed by the String class name and the tag argument. A caller that gets the
 * entry under the same tag can read the result. Create the dialog through newInstance so the tag
 * argument is present.
 */
package dialog.executionconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.ids.expandOnShow
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogExecutionNotConfirmBinding
import ui.state.Event
import ui.state.postContent
import org.koin.android.ext.android.get

class ExecutionNotConfirmDialog : BottomSheetDialogFragment() {

    /**
     * CreateMethod.BIND binds to the view already inflated in onCreateView instead of inflating a
     * second layout.
     */
    private val binding by viewBinding(
        DialogExecutionNotConfirmBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    /**
     * The cache lookup reads extraTag, and so arguments. Making it lazy defers it to the first
     * click, after the fragment has its arguments.
     */
    private val viewModel: MutableLiveData<Event<String>> by lazy { createViewModel() }

    // Required argument: throws if the dialog was created without a String tag
    private val extraTag: String by lazy {
        val value = arguments?.get(EXTRA_TAG)
        requireNotNull(value as? String) { EXTRA_TAG }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so the bottom sheet theme is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.Theme_App_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_execution_not_confirm, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()

        binding.button.setOnClickListener { onConfirmClick() }
    }

    // Hands the entered text back through the tag's shared state, then closes the dialog
    private fun onConfirmClick() {
        viewModel.postContent(binding.input.text.toString())
        dismiss()
    }

    private fun createViewModel(): MutableLiveData<Event<String>> {
        val cache: ViewModelCache = get<ViewModelCache>()
        // Both this dialog and its caller reach the same entry only if they pass the same tag.
        return cache.getViewModel(String::class.java.name, extraTag)
    }

    companion object FACTORY {
        /**
         * This factory is the only code here that stores the tag argument that extraTag later
         * requires.
         */
        fun newInstance(tag: String): DialogFragment =
            ExecutionNotConfirmDialog().withDialogArguments(EXTRA_TAG to tag)

        private const val EXTRA_TAG = "ExecutionNotConfirmDialog:extra_tag"
    }
}
