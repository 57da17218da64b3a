/*
 * Shows a single image full screen, taken from a URL stored in the fragment arguments, with a
 * shared-element move transition into it. newInstance stores the URL under EXTRA_IMAGE_URL, and
 * the lazy imageUrl reads it back. onViewCreated wires the toolbar back button to
 * RootNavigator.goBack and names the photo view after the URL for the transition. It then loads
 * the bitmap through Glide into a custom target that fills the view and hides the progress bar.
 * initViews shifts the toolbar and photo view away from the status and navigation bars.
 */
package app.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentPhotoViewBinding
import app.ids.withArguments
import app.insets.reduceNavigationBarMargin
import app.insets.reduceStatusBarMargin
import navigation4.RootNavigator
import ui.base.BaseFragment
import org.koin.android.ext.android.get

internal class PhotoViewFragment : BaseFragment() {

    private val binding by viewBinding<FragmentPhotoViewBinding>(CreateMethod.BIND)
    /**
     * The navigator comes from Koin on first access, which here happens on a toolbar click.
     */
    private val viewModel: RootNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RootNavigator>()
    }

    /**
     * The first read happens in onViewCreated, so a missing or non-String argument throws
     * IllegalArgumentException there, with the key as its message.
     */
    private val imageUrl by lazy {
        arguments?.get(EXTRA_IMAGE_URL) as? String ?: throw IllegalArgumentException(EXTRA_IMAGE_URL)
    }

    companion object {
        const val EXTRA_IMAGE_URL = "extra_image_url"
        fun newInstance(imageUrl: String): Fragment =
            PhotoViewFragment().withArguments(EXTRA_IMAGE_URL to imageUrl)
    }

    override val layoutResId: Int
        get() = R.layout.fragment_photo_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform move transition is inflated from the context here, before the view exists.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { viewModel.goBack() }
            // Shared-element transitions pair views by transition name, so the URL has to be the
            // same string given to the source view.
            photoView.transitionName = imageUrl
        }
        // Integer.MIN_VALUE for both sizes loads the image at its original size
        Glide.with(this).asBitmap()
            .load(imageUrl)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    with(binding.photoView) {
                        setImageBitmap(resource)
                    }
                    // The progress bar is hidden once a bitmap arrives or the load fails.
                    binding.imageLoadingProgressBar.visibility = View.GONE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.imageLoadingProgressBar.visibility = View.GONE
                }

                // Nothing is cleared here, so the view keeps showing the last bitmap after the
                // request is cleared.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    override fun initViews(view: View) {
        binding.toolbar.reduceStatusBarMargin()
        binding.photoView.reduceNavigationBarMargin()
    }
}
