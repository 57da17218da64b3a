/*
 * Fragment that shows the complex map composable for a project id passed in its arguments, and
 * draws edge to edge while it is started. onStart stops the window decor from fitting system
 * windows, and onStop restores that. BindUi makes the system bars transparent after each
 * composition. It then reads the id back from the arguments and throws if it is missing.
 */
package complexmap

import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class ComplexMapFragment : BaseComposeFragment() {

    companion object {
        private fun showDefaultSheet(sheet: SystemUiController) {
            sheet.setSystemBarsColor(Color.Transparent)
        }

        /**
         * Stores projectId under the same key that BindUi reads, so the two key strings must stay
         * identical.
         */
        fun newInstance(projectId: String): Fragment =
            ComplexMapFragment().withArguments("arg_project_id" to projectId)
    }

    override fun onStart() {
        super.onStart()
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

    @Composable
    override fun BindUi() {
        val sheet = rememberSystemUiController()
        SideEffect {
            showDefaultSheet(sheet)
        }
        val projectId = arguments?.get("arg_project_id") as? String
            ?: throw IllegalArgumentException("arg_project_id")
        ComplexMapUi(projectId = projectId)
    }
}
