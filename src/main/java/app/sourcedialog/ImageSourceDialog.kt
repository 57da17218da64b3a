/*
 * Shows a bottom sheet where the user picks how to supply an image: take a photo, choose from the
 * gallery or, when the caller allows it, remove the current one. The caller builds it through
 * create, which packs a tag, the remove flag and an id into the arguments. The lazy fields read
 * those arguments back on first use. Each choice, and a cancel, is wrapped in an Event and posted
 * to the view model that ViewModelCache returns for this class name and tag. Whoever asks the
 * cache with the same tag sees the outcome.
 */
package app.sourcedialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.ids.expandOnShow
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogImageSourceBinding
import ui.state.Event
import org.koin.android.ext.android.get
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

class ImageSourceDialog : BottomSheetDialogFragment() {

    private val binding: DialogImageSourceBinding by viewBinding(CreateMethod.BIND)

    private val dialogTag: String by lazy {
        // A missing or non-String value throws IllegalArgumentException carrying the key, so the
        // dialog only works when built through create.
        arguments?.get(EXTRA_TAG) as? String ?: throw IllegalArgumentException(EXTRA_TAG)
    }

    private val extraId: String by lazy {
        arguments?.get(EXTRA_ID) as? String ?: throw IllegalArgumentException(EXTRA_ID)
    }

    private val withRemoveOption: Boolean by lazy {
        arguments?.get(EXTRA_WITH_REMOVE_OPTION) as? Boolean
            ?: throw IllegalArgumentException(EXTRA_WITH_REMOVE_OPTION)
    }

    /**
     * This is resolved only on the first click or cancel, and the cache is keyed by the class name
     * plus dialogTag, so a listener must query it with that same tag.
     */
    private val viewModel by lazy {
        get<ViewModelCache>().getViewModel<ImageSourceAction>(
            ImageSourceAction::class.java.name,
            dialogTag
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MediaDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_image_source, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding uses CreateMethod.BIND, so it is only usable here, after onCreateView has
        // inflated the view it attaches to.
        setupViews(binding)
        expandOnShow()
    }

    /**
     * This runs on back press or an outside touch but not on dismiss(), so a button click never
     * also posts CancelAction.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.postValue(Event(ImageSourceAction.CancelAction))
    }

    private fun setupViews(binding: DialogImageSourceBinding) {
        with(binding) {
            // When the caller passed false to create, the remove row is hidden and its listener
            // below can never fire.
            remove.isVisible = withRemoveOption
            btnPickPhoto.setOnClickListener {
                viewModel.postValue(Event(ImageSourceAction.Photo(extraId)))
                this@ImageSourceDialog.dismiss()
            }
            btnPickFromGallery.setOnClickListener {
                viewModel.postValue(Event(ImageSourceAction.Gallery(extraId)))
                this@ImageSourceDialog.dismiss()
            }
            remove.setOnClickListener {
                viewModel.postValue(Event(ImageSourceAction.RemoveAction))
                this@ImageSourceDialog.dismiss()
            }
        }
    }

    /**
     * Photo and Gallery carry the extraId given to create under the name groupId, while
     * CancelAction and RemoveAction carry no data.
     */
    sealed class ImageSourceAction {
        object CancelAction : ImageSourceAction()
        object RemoveAction : ImageSourceAction()
        data class Photo(val groupId: String) : ImageSourceAction()
        data class Gallery(val groupId: String) : ImageSourceAction()
    }

    companion object {
        private const val EXTRA_TAG = "ImageSourceDialog:extra_tag"
        private const val EXTRA_WITH_REMOVE_OPTION =
            "ImageSourceDialog:extra_with_remove_option"

        private const val EXTRA_ID = "ImageSourceDialog:extra_id"

        fun create(tag: String, withRemoveOption: Boolean, extraId: String): DialogFragment {
            return ImageSourceDialog().withDialogArguments(
                EXTRA_TAG to tag,
                EXTRA_WITH_REMOVE_OPTION to withRemoveOption,
                EXTRA_ID to extraId
            )
        }
    }
}
