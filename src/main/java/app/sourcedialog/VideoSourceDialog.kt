/*
 * Shows a bottom sheet offering two choices for the group named by extraId, and sends the chosen
 * SourceAction, wrapped in Event, to a channel that ViewModelCache supplies for SourceAction and
 * the caller's tag. newInstance stores the tag and id as arguments, and the lazy properties read
 * them back on first use. Each choice posts once and then closes the sheet.
 */
package app.sourcedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources2.ViewModelCache
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogVideoSourceBinding
import app.ids.expandOnShow
import app.ids.withDialogArguments
import org.koin.android.ext.android.get
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.state.Event

class VideoSourceDialog : BottomSheetDialogFragment() {
    /**
     * CreateMethod.BIND binds to the view returned by onCreateView instead of inflating a second
     * copy.
     */
    private val binding: DialogVideoSourceBinding by viewBinding(CreateMethod.BIND)

    // Required string arguments; a missing one fails with its key as the message
    private val extraTag: String by lazy {
        arguments?.get("VideoSourceDialog:extra_tag") as? String
            ?: throw IllegalArgumentException("VideoSourceDialog:extra_tag")
    }
    private val extraId: String by lazy {
        arguments?.get("VideoSourceDialog:extra_id") as? String
            ?: throw IllegalArgumentException("VideoSourceDialog:extra_id")
    }

    // Channel resolved by the action type and the caller's tag
    private val viewModel by lazy {
        val cache: ViewModelCache = get<ViewModelCache>()
        cache.getViewModel<SourceAction>(SourceAction::class.java.name, extraTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or the bottom-sheet theme is
        // not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_video_source, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle row sends Video and the title row sends Gallery.
        binding.subtitleText.setOnClickListener(::onVideoClicked)
        binding.titleText.setOnClickListener(::onGalleryClicked)
        expandOnShow()
    }

    private fun onVideoClicked(view: View) {
        // The viewModel and extraId are both resolved lazily on the first click, so a missing
        // argument only throws at this point.
        viewModel.postValue(Event(SourceAction.Video(extraId)))
        dismiss()
    }
    
    private fun onGalleryClicked(view: View) {
        viewModel.postValue(Event(SourceAction.Gallery(extraId)))
        dismiss()
    }

    /**
     * Both cases carry extraId as groupId, so whoever listens on the tag can tell which group the
     * choice belongs to.
     */
    sealed class SourceAction {
        data class Video(val groupId: String): SourceAction()
        data class Gallery(val groupId: String) : SourceAction()
    }

    companion object {

        /**
         * These keys must match the ones the extraTag and extraId lookups read.
         */
        fun newInstance(tag: String, extraId: String): DialogFragment = VideoSourceDialog()
            .withDialogArguments(
                "VideoSourceDialog:extra_tag" to tag,
                "VideoSourceDialog:extra_id" to extraId
            )
    }
}
