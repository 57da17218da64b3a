package app.ids

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R

/**
 * Expands a BottomSheetDialogFragment to show the full height.
 * This method sets up the dialog to expand automatically when shown.
 */
fun BottomSheetDialogFragment.expandOnShow() {

    // When dialog is null no listener is set, so the sheet never expands.
    dialog?.let { dialog ->
        dialog.setOnShowListener { expandBottomSheet(it) }
    }
}

/**
 * Expands the bottom sheet to show the complete button layout.
 */
private fun expandBottomSheet(dialog: DialogInterface) {
    // Throws ClassCastException if the dialog is not a BottomSheetDialog.
    val d = dialog as BottomSheetDialog
    
    // Find the submit button
    val buttonSubmit = d.findViewById<View>(R.id.buttonSubmit)
    buttonSubmit?.let {
        // Use the behavior of the dialog's bottom sheet.
        val submitButtonBehavior = d.behavior
        
        // Use the button's height as the peek height
        val buttonHeight = it.getHeight()
        // This is 0 if the button has not been laid out yet.
        val expandedHeight = buttonHeight
        
        // Set the custom peek height
        d.behavior.setPeekHeight(expandedHeight)
        // Request a new layout from the button's grandparent so the peek height is applied
        val parent = it.getParent()
        val grandParent = parent.getParent()
        grandParent.requestLayout()

        
        // Expand the bottom sheet on the next pass of the main loop
        Handler(Looper.getMainLooper()).post {
            submitButtonBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            submitButtonBehavior.setSkipCollapsed(true)
        }
    }
}
