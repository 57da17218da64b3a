package app.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentPhotoViewBinding
import app.ids.withArguments
import app.insets.reduceNavigationBarMargin
import app.insets.reduceStatusBarMargin
import navigation4.RootNavigator
import ui.base.BaseFragment
import org.koin.android.ext.android.get

internal class PhotoViewFragment : BaseFragment() {

    private val binding by p3.l_2.a(this, FragmentPhotoViewBinding::class.java, p3.c_2.BIND, q3.e_2.c())
    private val viewModel: RootNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RootNavigator>()
    }

    /**
     * Throws IllegalArgumentException naming the key when the argument is missing or not a String;
     * it is read only on first use.
     */
    private val imageUrl by lazy {
        E()?.get(EXTRA_IMAGE_URL) as? String ?: throw IllegalArgumentException(EXTRA_IMAGE_URL)
    }

    companion object {
        const val EXTRA_IMAGE_URL = "extra_image_url"
        fun newInstance(imageUrl: String): Fragment =
            PhotoViewFragment().withArguments(EXTRA_IMAGE_URL to imageUrl)
    }

    override val layoutRes: Int
        get() = R.layout.fragment_photo_view

    override fun H0(savedInstanceState: Bundle?) {
        super.H0(savedInstanceState)
        // The platform move transition is inflated from M1() here, before the view exists.
        f2(TransitionInflater.from(M1()).inflateTransition(android.R.transition.move))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { viewModel.goBack() }
            // The transition name is the URL itself, so the screen opening this one must give its
            // image the same URL as its transition name.
            photoView.transitionName = imageUrl
        }
        // Integer.MIN_VALUE for both sizes loads the image at its original size
        com.bumptech.glide.b_2.v(this).m()
            .F0(imageUrl)
            .X(Int.MIN_VALUE, Int.MIN_VALUE)
            .w0(object : s4.c_2<Bitmap>() {
                override fun f(resource: Bitmap, transition: t4.b_2<in Bitmap>?) {
                    with(binding.photoView) {
                        setImageBitmap(resource)
                    }
                    // The progress bar is hidden only once a bitmap arrives.
                    binding.imageLoadingProgressBar.visibility = View.GONE
                }

                // Nothing is reset when the load is cleared.
                override fun h(placeholder: Drawable?) = Unit
            })
    }

    override fun initViews(view: View) {
        binding.toolbar.reduceStatusBarMargin()
        binding.photoView.reduceNavigationBarMargin()
    }
}
