package serverdown

import androidx.compose.runtime.Composable
import infopage.TextInfoPage
import org.koin.androidx.compose.getViewModel
import serverdownres.R
import ui.theme2.AppTheme
import uikit.createResourceContainer

@Composable
fun ServerDownInfoPageUi() {
    val vm: ServerDownInfoViewModel = getViewModel()
    // Back is the only action here. It calls popScreen, which resets navigation on the root
    // navigator.
    TextInfoPage(
        drawableRes = AppTheme.images.errorImage,
        title = createResourceContainer(R.string.server_down_title),
        description = createResourceContainer(R.string.server_down_description),
        isBackButtonVisible = true,
        onBackButtonClick = { vm.popScreen() },
    )
}
