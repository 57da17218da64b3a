/*
 * Hosts the TalneTix web screen in a fragment, reading a URL and a transparent-navigation-bar flag
 * from its arguments. When the flag is set, onStart lets the activity window draw behind the
 * system bars, onStop turns window fitting back on, and BindUi makes the navigation bar
 * transparent before showing TalneTixUi.
 */
package app.garvolia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class TalneTixFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(url: String, isTransparentNavBar: Boolean): Fragment =
            TalneTixFragment().withArguments(
                "arg_url" to url,
                "arg_transparent_nav_bar" to isTransparentNavBar
            )
    }

    /**
     * Read once on first access; a missing or non-Boolean argument throws, so the fragment must be
     * created through newInstance.
     */
    private val isTransparentNavBar: Boolean by lazy {
        (arguments?.get("arg_transparent_nav_bar") as? Boolean)
            ?: throw IllegalArgumentException("arg_transparent_nav_bar")
    }

    override fun onStart() {
        super.onStart()

        if (isTransparentNavBar) {
            activity?.window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
        }
    }

    /**
     * Undoes the edge-to-edge change from onStart, so the shared activity window fits the system
     * bars again once this screen stops.
     */
    override fun onStop() {
        super.onStop()

        if (isTransparentNavBar) {
            activity?.window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, true)
            }
        }
    }

    @Composable
    override fun BindUi() {
        if (isTransparentNavBar) {
            val systemUiController = rememberSystemUiController()
            SideEffect {
                systemUiController.setNavigationBarColor(Color.Transparent)
            }
        }
        // The URL is read on every composition and throws if the argument is absent.
        TalneTixUi(url = (arguments?.get("arg_url") as? String) ?: throw IllegalArgumentException("arg_url"))
    }


}
