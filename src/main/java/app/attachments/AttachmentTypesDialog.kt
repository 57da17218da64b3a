/*
 * Shows a bottom sheet that lets the user pick where an attachment comes from and reports the
 * choice to whoever shares the same LiveData, which is requested from ViewModelCache with
 * AttachmentSource's class name and a tag passed in the arguments. newInstance stores that tag,
 * onCreate sets the sheet style, onCreateView builds the Compose UI, and onStart fixes the sheet's
 * peek height and stops it from being hidden by dragging. Both extraTag and viewModel are lazy, so
 * the tag is first read on the first pick or cancel, and a missing tag throws
 * IllegalArgumentException only then, not when the sheet opens.
 */
package app.attachments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.attachments2.AttachmentSource
import app.ids.dpToPx
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import cell.CommonCell
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.uikit.ComposeIconContainer
import uikit.composition.Toolbar2
import ui.state.Event
import ui.theme2.AppTheme
import org.koin.android.ext.android.get

/**
 * Bottom sheet with camera, gallery and file rows. Each row, the close button and cancelling all
 * send an Event with their AttachmentSource to viewModel and then dismiss the sheet.
 */
class AttachmentTypesDialog : BottomSheetDialogFragment() {

    /**
     * The three source rows under one another; the same 20 serves as the outer padding and as the
     * gap between rows. The rows appear in the order they are emitted here: photo, gallery, file.
     */
    @Composable
    private fun AttachmentTypesContent(paddingValues: PaddingValues) {
        // The Scaffold's padding is applied outside fillMaxWidth and the fixed 20, so toolbar
        // insets add to the 20 rather than replacing it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Click handlers are remembered and recreated only when this dialog instance changes
            CommonCell(
                modifier = Modifier.clickable(onClick = remember(this@AttachmentTypesDialog) { { pick(AttachmentSource.PHOTO) } }),
                title = stringResource(R.string.attachment_source_camera),
                icon = ComposeIconContainer.ResContainer(R.drawable.ic_camera),
            )
            // Same pattern as the camera row; only the source value, the string and the icon
            // differ.
            CommonCell(
                modifier = Modifier.clickable(onClick = remember(this@AttachmentTypesDialog) { { pick(AttachmentSource.GALLERY) } }),
                title = stringResource(R.string.attachment_source_gallery),
                icon = ComposeIconContainer.ResContainer(R.drawable.ic_image),
            )
            // Last row emitted, so it is drawn at the bottom of the column.
            CommonCell(
                modifier = Modifier.clickable(onClick = remember(this@AttachmentTypesDialog) { { pick(AttachmentSource.FILE) } }),
                title = stringResource(R.string.attachment_source_file),
                icon = ComposeIconContainer.ResContainer(R.drawable.ic_file),
            )
        }
    }

    /** Sends the picked source to the view model and closes the sheet. */
    private fun pick(source: AttachmentSource) {
        // LiveData.postValue hands the value to the main thread later, so observers get it after
        // this method returns, possibly once dismissal has begun; this first access also resolves
        // the lazy viewModel and extraTag.
        viewModel.postValue(Event(source))
        dismiss()
    }

    /**
     * Sheet frame with a toolbar holding the title and close button, and a content slot that
     * receives paddings. Only the top two corners are rounded (12).
     */
    @Composable
    private fun AttachmentTypesUi() {
        // The close button calls pick with CLOSE, so it reports the same value that onCancel posts
        // when the sheet is cancelled.
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)),
            topBar = {
                Toolbar2(
                    title = {
                        Text(
                            text = stringResource(R.string.attachment_source_title),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.title,
                        )
                    },
                    actionContent = {
                        Button(
                            onClick = remember(this@AttachmentTypesDialog) { { pick(AttachmentSource.CLOSE) } },
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .size(24.dp),
                            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.buttonBackground),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            // With contentDescription null the icon gives accessibility services
                            // no label for this button.
                            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                        }
                    },
                    titlesPosition = Arrangement.Center,
                )
            },
            content = { paddingValue -> AttachmentTypesContent(paddingValue) },
        )
    }

    /**
     * Reads extraTag, so calling this before the tag argument is set throws
     * IllegalArgumentException; the Koin get throws if no ViewModelCache is registered.
     */
    private fun createViewModel(): MutableLiveData<Event<AttachmentSource>> {
        val viewModelCache = get<ViewModelCache>()
        return viewModelCache.getViewModel(
            AttachmentSource::class.java.name,
            extraTag
        )
    }

    /**
     * DialogFragment calls onCancel when the sheet is cancelled, for example by back press or a
     * touch outside, so those paths post CLOSE just like the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.postValue(Event(AttachmentSource.CLOSE))
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The cast assumes dialog is a non-null BottomSheetDialog when onStart runs. Otherwise it
        // throws.
        val sheet = dialog as BottomSheetDialog
        // dpToPx converts 260 dp into the pixel value that BottomSheetBehavior expects for
        // peekHeight.
        sheet.behavior.peekHeight = dpToPx(260)
        // With isHideable false the user cannot drag the sheet into the hidden state, so it closes
        // only through dismiss or cancel.
        sheet.behavior.isHideable = false
    }

    /**
     * setStyle must run before the dialog is created, which is why it sits in onCreate rather than
     * in onCreateView or onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AttachmentTypesDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The composition is disposed when the view lifecycle is destroyed, so it does not outlive
        // the sheet's view even though the fragment may live on.
        val compositionContext = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        return requireContext()
            .let {
                ComposeView(it).apply {
                    setViewCompositionStrategy(compositionContext)
                    setContent {
                        // AppTheme wraps the whole UI so AppTheme.colors and typography inside the
                        // sheet resolve against it.
                        AppTheme(systemBarColor = AppTheme.colors.background) {
                            AttachmentTypesUi()
                        }
                    }
                }
            }
    }

    companion object {

        /**
         * The same string is the argument key and the message of the exception thrown when the
         * argument is missing.
         */
        private const val EXTRA_TAG = "AttachmentSourceDialog:extra_tag"

        /**
         * The tag is stored under EXTRA_TAG and picks which shared LiveData this sheet posts to;
         * the value returned is whatever withDialogArguments returns.
         */
        fun newInstance(tag: String): DialogFragment {
            val dialog = AttachmentTypesDialog()
            return dialog.withDialogArguments(EXTRA_TAG to tag)
        }
    }

    /**
     * A missing bundle, a missing key or a value that is not a String all end in the same
     * IllegalArgumentException on first access.
     */
    private val extraTag: String by lazy {
        arguments?.get(EXTRA_TAG) as? String ?: throw IllegalArgumentException(
            EXTRA_TAG
        )
    }

    /**
     * Created on first use, which in this class is the first pick or cancel, not at fragment
     * creation.
     */
    private val viewModel: MutableLiveData<Event<AttachmentSource>> by lazy {
        createViewModel()
    }
}
