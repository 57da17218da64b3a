package profile

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.profile.ui.ProfilePageUi
import app.uikit.BaseComposeFragment

/**
 * The screen that represents profile page.
 */
internal class ProfilePageFragment : BaseComposeFragment() {

    // Falls back to false when the argument is missing or is not a Boolean.
    private val bannerVisible by lazy {
        (arguments?.get(ARG_SELLING_BANNER_VISIBLE) as? Boolean) ?: false
    }

    private fun isBannerVisible(): Boolean {
        return bannerVisible
    }

    @Composable
    override fun BindUi() {
        ProfilePageUi(
            isBannerVisible()
        )
    }

    companion object {

        private const val ARG_SELLING_BANNER_VISIBLE = "arg_selling_banner_is_visible"

        /**
         * The key is private, so this factory is the only place that sets the banner flag.
         */
        fun newInstance(isBannerVisible: Boolean): Fragment = ProfilePageFragment().withArguments(
            ARG_SELLING_BANNER_VISIBLE to isBannerVisible
        )
    }
}
