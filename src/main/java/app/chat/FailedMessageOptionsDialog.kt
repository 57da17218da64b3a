/*
 * Bottom sheet offering retry or cancel for a chat message that failed to send. The message and a
 * tag arrive as fragment arguments set by newInstance. The tag, together with the Action class
 * name, selects a shared LiveData from ViewModelCache, so whoever asks the cache with the same
 * name and tag can observe the choice. Each option posts a one-shot Event wrapping Retry or Cancel
 * with the message, then dismisses the sheet.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ids.expandOnShow
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.strana_android.databinding.DialogFailedMessageOptionsBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.MutableLiveData
import ui.state.Event
import ui.state.postContent
import org.koin.android.ext.android.get

class FailedMessageOptionsDialog : BottomSheetDialogFragment() {
    /**
     * Resolved on first use; because dialogTag is read here, a missing tag argument makes this
     * throw IllegalArgumentException.
     */
    private val viewModel: MutableLiveData<Event<Action>> by lazy {
        val viewModelCache: ViewModelCache = get<ViewModelCache>()
        val qualifier: String = dialogTag
        val name: String = Action::class.java.name
        viewModelCache.getViewModel(name, qualifier)
    }

    private val binding: DialogFailedMessageOptionsBinding by viewBinding(CreateMethod.BIND)

    private val message: ChatMessage by lazy {
        // A missing argument or a value of another type ends in IllegalArgumentException on first
        // access, not when the fragment is constructed.
        val value: Any? = arguments?.get("FailedMessageOptionsDialog:extra_message")
        if (value is ChatMessage) {
            value
        } else {
            throw IllegalArgumentException("FailedMessageOptionsDialog:extra_message")
        }
    }

    private val dialogTag: String by lazy {
        val value: Any? = arguments?.get("FailedMessageOptionsDialog:extra_tag")
        if (value is String) {
            value
        } else {
            throw IllegalArgumentException("FailedMessageOptionsDialog:extra_tag")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2132017467)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131558485, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()
        val optionsBinding: DialogFailedMessageOptionsBinding = binding
        // secondOption retries and firstOption cancels; both read message lazily, so a bad
        // argument only surfaces on click.
        optionsBinding.secondOption.setOnClickListener { clickedView -> onRetryClicked(this, clickedView) }
        optionsBinding.firstOption.setOnClickListener { clickedView -> onCancelClicked(this, clickedView) }
    }

    companion object {
        fun newInstance(tag: String, message: ChatMessage): DialogFragment {
            // These keys must match the ones read by the message and dialogTag delegates.
            return FailedMessageOptionsDialog().withDialogArguments(
                "FailedMessageOptionsDialog:extra_tag" to tag,
                "FailedMessageOptionsDialog:extra_message" to message
            )
        }

        private fun onRetryClicked(dialog: FailedMessageOptionsDialog, view: View) {
            // The action is posted before dismiss, while message can still be read from this
            // fragment's arguments.
            dialog.viewModel.postContent(Action.Retry(dialog.message))
            dialog.dismiss()
        }

        private fun onCancelClicked(dialog: FailedMessageOptionsDialog, view: View) {
            dialog.viewModel.postContent(Action.Cancel(dialog.message))
            dialog.dismiss()
        }
    }

    sealed class Action {
        data class Retry(val message: ChatMessage) : Action()

        data class Cancel(val message: ChatMessage) : Action()
    }
}
