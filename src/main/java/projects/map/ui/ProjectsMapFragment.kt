/*
 * Hosts the projects map Compose UI in a fragment and makes the system bars transparent.
 */
package projects.map.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.uikit.BaseComposeFragment
import projects.map.ui2.ProjectsMapUi
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class ProjectsMapFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val systemBarsController = rememberSystemUiController()
        // SideEffect reapplies the transparent color after every successful recomposition of this
        // function.
        SideEffect { systemBarsController.setSystemBarsColor(Color.Transparent) }
        ProjectsMapUi()
    }
}
