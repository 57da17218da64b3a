/*
 * Hosts a Compose screen in a fragment: the view is a ComposeView whose content runs the
 * subclass's BindUi inside AppTheme through the companion helpers. onCreate sets shared-axis X
 * transitions, onPause hides the soft keyboard and onResume resets soft-input handling. On API 30
 * and above both of those go through WindowInsetsControllerCompat, and below that through the
 * window's soft-input mode.
 */
package app.uikit

import android.content.Context
import android.os.Build
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import ui.theme2.AppTheme

/**
 * Base for screens drawn with Compose. Subclasses only provide BindUi(), which runs inside
 * AppTheme. The base adds horizontal shared-axis transitions and hides the keyboard when the
 * screen is paused.
 */
abstract class BaseComposeFragment : Fragment() {

    @Composable
    abstract fun BindUi()

    /**
     * Forward is true for enter and exit and false for reenter and return, so going back slides
     * the opposite way along X.
     */
    private fun setupTransitions() {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    private fun hideKeyboard() {
        val activity = activity ?: return
        val inputManager = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to pass to hideSoftInputFromWindow.
        val focusedView = activity.currentFocus ?: activity.window.decorView
        inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
        focusedView.clearFocus()
        if (Build.VERSION.SDK_INT >= VERSION_CODES.R) {
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .hide(Type.ime())
        } else {
            // Below API 30 the soft-input mode keeps the IME hidden, with ADJUST_RESIZE set
            // alongside it.
            activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun adjustWindowInsets() {
        val activity = activity ?: return
        if (Build.VERSION.SDK_INT >= VERSION_CODES.R) {
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .hide(Type.ime())
        } else {
            // Replaces the mode set in hideKeyboard with ADJUST_RESIZE alone, dropping the
            // ALWAYS_HIDDEN state.
            activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // On API 28 and below, insets are re-requested in a posted call so they are dispatched
            // after the mode change.
            if (Build.VERSION.SDK_INT <= VERSION_CODES.P) {
                activity.window?.decorView?.post {
                    activity.window?.decorView?.requestApplyInsets()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            consumeWindowInsets = false
            // Disposes the composition with the view lifecycle, so a fragment kept on the back
            // stack drops it once its view is destroyed.
            setViewCompositionStrategy(DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { composeRoot(this@BaseComposeFragment) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        adjustWindowInsets()
    }

    companion object {

        @Composable
        private fun composeRoot(fragment: BaseComposeFragment) {
            AppTheme {
                composeBody(fragment = fragment)
            }
        }

        @Composable
        private fun composeBody(fragment: BaseComposeFragment) {
            fragment.BindUi()
        }
    }

}
