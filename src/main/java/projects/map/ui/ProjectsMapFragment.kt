package projects.map.ui

import D0.r0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.uikit.BaseComposeFragment
import projects.map.ui2.ProjectsMapUi
import systembars.rememberSystemBarsController

class ProjectsMapFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val systemBarsController = rememberSystemBarsController()
        // SideEffect runs after every successful composition, so the bar colour is reapplied each
        // time.
        SideEffect { systemBarsController.setSystemBarsColor(r0_2.b.e()) }
        ProjectsMapUi()
    }
}
