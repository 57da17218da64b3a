package serverdown

import androidx.compose.runtime.Composable
import app.zenririx.InfoPage
import org.koin.androidx.compose.getViewModel
import serverdownres.R
import ui.theme2.AppTheme
import app.uikit.createResourceContainer

@Composable
fun ServerDownInfoPageUi() {
    val vm: ServerDownInfoViewModel = getViewModel()
    // Back is the only action here. It calls popScreen, which resets navigation on the root
    // navigator.
    InfoPage(
        imageRes = AppTheme.images.errorImage,
        headline = createResourceContainer(R.string.server_down_title),
        message = createResourceContainer(R.string.server_down_description),
        showToolbar = true,
        onNavClick = { vm.popScreen() },
    )
}
