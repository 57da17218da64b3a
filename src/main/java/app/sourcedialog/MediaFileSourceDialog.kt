/*
 * Shows a bottom sheet for choosing a media file source: camera, gallery or file picker. create
 * stores a tag and an id in the arguments, and the lazy fields read them back. Each button posts
 * an Event with the matching action, carrying that id, to the view model ViewModelCache returns
 * for this class name and tag, then dismisses the sheet. Cancelling the sheet posts nothing, since
 * onCancel is not overridden.
 */
package app.sourcedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ids.expandOnShow
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogMediaSourceBinding
import ui.state.Event
import org.koin.android.ext.android.get
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

class MediaFileSourceDialog : BottomSheetDialogFragment() {

    private val binding: DialogMediaSourceBinding by viewBinding(CreateMethod.BIND)

    private val dialogTag: String by lazy {
        // Throws IllegalArgumentException with the key as its message when the argument is absent
        // or is not a String.
        arguments?.get(EXTRA_TAG) as? String ?: throw IllegalArgumentException(EXTRA_TAG)
    }

    private val extraId: String by lazy {
        arguments?.get(EXTRA_ID) as? String ?: throw IllegalArgumentException(EXTRA_ID)
    }

    /**
     * Looked up lazily on the first click, so a listener must use the same class name and tag to
     * receive these actions.
     */
    private val viewModel by lazy {
        get<ViewModelCache>().getViewModel<MediaFileSourceAction>(
            MediaFileSourceAction::class.java.name,
            dialogTag
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.Theme_MediaDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_media_source, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because the BIND binding needs the view that onCreateView
        // has already returned.
        with(binding) {
            btnPickCamera.setOnClickListener {
                viewModel.postValue(Event(MediaFileSourceAction.Camera(extraId)))
                this@MediaFileSourceDialog.dismiss()
            }
            btnPickFromGallery.setOnClickListener {
                viewModel.postValue(Event(MediaFileSourceAction.Gallery(extraId)))
                this@MediaFileSourceDialog.dismiss()
            }
            btnPickFile.setOnClickListener {
                viewModel.postValue(Event(MediaFileSourceAction.File(extraId)))
                this@MediaFileSourceDialog.dismiss()
            }
        }
        expandOnShow()
    }

    /**
     * All three variants carry the extraId from create under the name groupId, so the receiver can
     * match a result to its request.
     */
    sealed class MediaFileSourceAction {
        data class Camera(val groupId: String) : MediaFileSourceAction()
        data class Gallery(val groupId: String) : MediaFileSourceAction()
        data class File(val groupId: String) : MediaFileSourceAction()
    }

    companion object {
        private const val EXTRA_TAG = "MediaFileSourceDialog:extra_tag"
        private const val EXTRA_ID = "MediaFileSourceDialog:extra_id"

        /**
         * Unlike the image dialog's create, this takes no remove flag, and all three buttons are
         * always available.
         */
        fun create(tag: String, extraId: String): DialogFragment {
            return MediaFileSourceDialog().withDialogArguments(
                EXTRA_TAG to tag,
                EXTRA_ID to extraId
            )
        }
    }
}
