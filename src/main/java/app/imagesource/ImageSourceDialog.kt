/*
 * Shows a Material bottom sheet whose body is built with Compose. newInstance stores the caller's
 * parent tag in the fragment arguments under a key that SourceSheet later reads back. The tag is
 * passed on to ImageSourceDialogUi together with a callback that dismisses this fragment. The
 * sheet's height settings are applied in onStart, once the dialog exists.
 */
package app.imagesource

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.dpToPx
import app.ids.withDialogArguments
import premium.PremiumKeys
import theme.AppTheme
import theme.appTheme

internal class ImageSourceDialog : BottomSheetDialogFragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, PremiumKeys.SOURCE_DIALOG)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val lifecycleOwner = viewLifecycleOwner
    // Ties the composition to the fragment's view lifecycle, so it is disposed when that view is
    // destroyed rather than when the view is detached.
    val strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner)
    val context = requireContext()
    return ComposeView(context).apply {
      setViewCompositionStrategy(strategy = strategy)
      setContent {
        DialogContent(this@ImageSourceDialog)
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog, and requireDialog
    // throws if no dialog has been created yet.
    val bottomSheetDialog = requireDialog() as BottomSheetDialog
    bottomSheetDialog.behavior.peekHeight = dpToPx(260)
    // The collapsed height is 260 dp, converted to pixels. Turning off fit-to-contents gives the
    // sheet a half-expanded state between collapsed and expanded.
    bottomSheetDialog.behavior.isFitToContents = false
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)

    dismiss()
  }

  companion object {
    fun newInstance(
      tag: String,
    ): DialogFragment = ImageSourceDialog().withDialogArguments(
      "AttachmentSourceDialog:parent_tag" to tag,
    )
  }
}

@Composable
private fun DialogContent(sheet: ImageSourceDialog) {
  appTheme(
    contentColor = AppTheme.colors.sheetContentColor,
  ) { SourceSheet(sheet = sheet) }
}

@Composable
private fun SourceSheet(sheet: ImageSourceDialog) {
  // If the arguments are missing or the value is not a String, the tag falls back to an empty
  // string instead of failing.
  val parentTag = sheet.arguments
    ?.get("AttachmentSourceDialog:parent_tag") as? String
    ?: ""

  ImageSourceDialogUi(
    tag = parentTag,
    onDismiss = { sheet.dismiss() },
  )
}
