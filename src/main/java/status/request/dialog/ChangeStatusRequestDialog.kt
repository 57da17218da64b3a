/*
 * Shows a bottom sheet asking whether to change a request's status and reports the outcome through
 * shared LiveData. newInstance stores a tag in the arguments. That tag, together with the
 * ChangeStatusAction class name, picks the MutableLiveData entry from ViewModelCache that the
 * sheet posts into. Tapping the button opens a caution alert through RootNavigator; confirming it
 * posts ConfirmAction and closes both dialogs. Tapping the round rect view posts SubmitAction and
 * closes only the sheet.
 */
package status.request.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData

import app.ids.expandOnShow
import app.ids.withDialogArguments

import app.notification2.UiText

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogChangeStatusRequestBinding

import app.resources2.ViewModelCache

import navigation4.RootNavigator

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

import ui.state.Event
import ui.state.postContent

class ChangeStatusRequestDialog: BottomSheetDialogFragment() {

    private val binding:DialogChangeStatusRequestBinding by viewBinding()

    /**
     * Read on first use, which happens when viewModel is first touched; without the argument set
     * by newInstance it throws IllegalArgumentException carrying the key.
     */
    private val extraTag by lazy {
        arguments?.getString(TAG_KEY)
            ?: throw IllegalArgumentException(TAG_KEY)
    }

    private val controller: RootNavigator by inject()

    /**
     * Lazy, so the arguments and Koin are only consulted when an action is first posted.
     */
    private val viewModel: MutableLiveData<Event<ChangeStatusAction>> by lazy {
        get<ViewModelCache>().getViewModel(ChangeStatusAction::class.java.name,extraTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom bottom sheet style before the dialog is built in later lifecycle
        // steps.
        setStyle(STYLE_NORMAL, R.style.BottomsheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_change_status_request,container)
    }

    /**
     * Forces the sheet fully expanded every time it starts; the cast assumes the dialog is a
     * BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button only opens the warning; nothing is posted until the warning is confirmed.
        binding.button.setOnClickListener(::onSubmitClicked)
        binding.roundRectView.setOnClickListener(::onDismissClicked)
        expandOnShow()
    }

    private fun onSubmitClicked(view: View){
        showConfirmDialog()
    }

    private fun onDismissClicked(view: View){
        // Posted before dismissing, so the event is sent even as the sheet closes.
        viewModel.postContent(ChangeStatusAction.SubmitAction)
        dismissAllowingStateLoss()
    }

    private fun showConfirmDialog(){
        controller.showAlertDialog(
            null,
            UiText.ResIdText(R.string.caution_cc),
            UiText.ResIdText(R.string.change_status_request_caution),
            null,
            UiText.ResIdText(R.string.confirm),
            ::onConfirmed,
            null,
            ::onDialogDismissed
        )
    }

    /**
     * Posts ConfirmAction, then closes the alert and the sheet; dismissAllowingStateLoss avoids a
     * crash if the state was already saved.
     */
    private fun onConfirmed(dialog: DialogInterface, which:Int){
        viewModel.postContent(ChangeStatusAction.ConfirmAction)
        dialog.dismiss()
        dismissAllowingStateLoss()
    }

    /**
     * Dismisses only the alert, leaving the sheet open for another choice.
     */
    private fun onDialogDismissed(dialog: DialogInterface, which:Int){
        dialog.dismiss()
    }

    companion object{

        /**
         * Resolves to "ChangeStatusRequestDialog:extra_tag".
         */
        private const val TAG_KEY = "${"ChangeStatusRequestDialog"}:extra_tag"

        fun newInstance(tag: String):DialogFragment{
            return ChangeStatusRequestDialog().withDialogArguments(
                TAG_KEY to tag
            )
        }
    }
}
