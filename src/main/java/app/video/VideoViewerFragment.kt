/*
 * Shows a video with a toolbar and a loading indicator. The fragment reads the uri and stream flag
 * from its arguments and hands them to a Koin-built view model. Once the view exists, it binds the
 * view model's player to the player view and shows or hides the progress bar from the loading
 * flow. Both collections run in the view lifecycle scope, so they stop when the view is destroyed
 * and restart with a new view.
 */
package app.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentVideoViewerBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

class VideoViewerFragment : BaseFragment() {

    companion object {
        /**
         * Build instances through this method so that both argument keys read by the view model
         * factory are present.
         */
        fun create(uri: Uri, isStream: Boolean): Fragment =
            VideoViewerFragment().withArguments(
                "video_uri" to uri,
                "is_stream" to isStream
            )
    }

    private val binding by viewBinding<FragmentVideoViewerBinding>(CreateMethod.BIND)

    private val viewModel: VideoViewerViewModel by viewModel {
        // The keys must match those written in create. A missing argument throws
        // IllegalArgumentException when viewModel is first accessed, here during onViewCreated.
        parametersOf(
            arguments?.get("video_uri")
                ?: throw IllegalArgumentException("video_uri"),
            arguments?.get("is_stream") ?: throw IllegalArgumentException("is_stream")
        )
    }

    override val layoutResId: Int
        get() = R.layout.fragment_video_viewer

    override fun initViews(view: View) = with(binding) {
        toolbar.applyTopInsets()
        videoPlayer.applyBottomInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()
    }

    private fun observeViewModel() = viewModel.run {
        // The flow holds a single instance, so this runs once per view and attaches that wrapper's
        // player to the view.
        player.onEach { binding.videoPlayer.player = it.player }.launchIn(viewLifecycleOwner.lifecycleScope)
        loading.onEach {
            binding.videoLoadingProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupToolbar() = binding.toolbar.run {
        // The navigation icon does not pop this fragment itself. It asks the view model, which
        // resets navigation.
        setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
    }
}
