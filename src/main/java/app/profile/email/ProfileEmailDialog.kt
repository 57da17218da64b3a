/*
 * Shows an alert dialog where the user adds or changes a profile email, using a required tag and
 * an optional initial email read from the fragment arguments. Once the dialog is shown, the input
 * is prefilled a single time and the keyboard is raised. The positive button validates the trimmed
 * text and posts a ProfileEmailResult to a LiveData taken from ViewModelCache for that tag. It
 * then dismisses the dialog.
 */
package app.profile.email

import app.config.Formatters
import extensions.showKeyboard
import app.ids.setTextSafe
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogProfileEmailBinding
import ui.state.Event
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.get

class ProfileEmailDialog : AppCompatDialogFragment() {
    private val binding: DialogProfileEmailBinding by viewBinding(
        DialogProfileEmailBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )
    /**
     * If the tag is missing or not a String, the first read throws IllegalArgumentException. That
     * read happens when submitEmail first touches viewModel.
     */
    private val tagArgument: String by lazy {
        arguments?.get(ARG_TAG) as? String ?: throw IllegalArgumentException(ARG_TAG)
    }
    /**
     * A null value selects the "add" title and button label, and a non-null value selects the
     * "change" ones.
     */
    private val emailArgument: String? by lazy { arguments?.get(ARG_EMAIL) as? String }
    private val viewModel by lazy { createViewModel() }
    private var isPrefilled = false

    /**
     * The positive button is set up by the dialog while it is being shown, which is why its
     * listener is replaced here and not in onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        // Posting delays the prefill and keyboard request until the input has been attached to the
        // window.
        binding.emailInput.post { showKeyboard() }
        // Own click listener, so the dialog stays open while the email is invalid
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { submitEmail() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // After recreation the input already holds restored text, so setting the flag here keeps
        // it from being overwritten with the argument.
        isPrefilled = savedInstanceState != null
        val hasEmail = emailArgument != null
        // Both buttons get null listeners. The positive one is replaced in onStart, and the
        // negative one only dismisses.
        return AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.ThemeOverlay_App_Dialog))
            .setView(R.layout.dialog_profile_email)
            .setTitle(if (hasEmail) R.string.profile_email_change_title else R.string.profile_email_add_title)
            .setPositiveButton(if (hasEmail) R.string.profile_email_save else R.string.profile_email_add, null)
            .setNegativeButton(R.string.action_cancel, null)
            .create()
    }

    private fun showKeyboard() {
        if (!isPrefilled) {
            // With no initial email the field starts empty.
            binding.emailInput.setTextSafe(emailArgument.orEmpty())
            isPrefilled = true
        }
        binding.emailInput.showKeyboard()
    }

    private fun submitEmail() {
        val normalizedEmail = binding.emailInput.text.toString().trim().ifEmpty { null }
        if (normalizedEmail != null && !Formatters.isValidEmail(normalizedEmail)) {
            return
        }
        // The result is sent before dismiss() runs.
        viewModel.postValue(Event(ProfileEmailResult(normalizedEmail)))
        dismiss()
    }

    private fun createViewModel(): MutableLiveData<Event<ProfileEmailResult>> {
        val cache: ViewModelCache = get<ViewModelCache>()
        // The key combines the result class name with the tag, so dialogs opened with different
        // tags post to separate LiveData objects.
        return cache.getViewModel<ProfileEmailResult>(ProfileEmailResult::class.java.name, tagArgument)
    }

    companion object {
        private const val ARG_TAG = "ProfileEmailDialog:extra_tag"
        private const val ARG_EMAIL = "ProfileEmailDialog:extra_email"

        fun newInstance(tag: String, initialEmail: String?): DialogFragment {
            return ProfileEmailDialog().withDialogArguments(
                ARG_TAG to tag,
                ARG_EMAIL to initialEmail
            )
        }
    }
}
