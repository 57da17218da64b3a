/*
 * Builds the company info screen from the view model's state. The scaffold's top bar shows the
 * toolbar, and the body shows a shimmer while loading or a lazy list of company sections once info
 * exists. Map, caller and link actions come from the current context, while back and details
 * navigation go to the view model.
 */
package app.companyinfo.ui

import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.screens.companyinfo.CompanyInfoViewModel
import app.util.openLink
import app.ids.showCaller
import app.util.showMap
import com.beldevia.data.model.domain.company_info.CompanyInfo
import com.beldevia.data.model.domain.company_info.WorkTimeV2
import company.CompanyInfoState
import ui.theme2.AppTheme

@Composable
fun CompanyInfoUi(viewModel: CompanyInfoViewModel) {
    // Reading the value here recomposes the screen on each new state, so the toolbar and body
    // share one snapshot.
    val state = viewModel.uiState.collectAsState().value

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { screenContent(state, viewModel) }
    ) { contentWithPadding(state, viewModel, it) }
}

@Composable
private fun screenContent(state: CompanyInfoState, viewModel: CompanyInfoViewModel) {
    // The title follows info's type, so it stays empty while info is null.
    CompanyInfoToolbar(type = state.info?.type, viewModel::goBack)
}

@Composable
private fun contentWithPadding(state: CompanyInfoState, viewModel: CompanyInfoViewModel, paddings: PaddingValues) {
    // Loading takes precedence even if info is already present; when not loading and info is null,
    // the body draws nothing.
    when {
        state.loading -> CompanyInfoShimmer(paddings)
        state.info != null -> {
            // The context's extension functions are bound here as plain lambdas, so
            // CompanyInfoContent depends only on function types.
            val context = LocalContext.current
            val showMap: (lat: Float, lon: Float) -> Unit = context::showMap
            val showCaller: (phone: String) -> Unit = context::showCaller
            val openLink: (link: String) -> Unit = context::openLink

            CompanyInfoContent(
                paddingValues = paddings,
                info = state.info,
                showMap = showMap,
                showCaller = showCaller,
                openLink = openLink,
                showDetails = viewModel::openCompanyDetails
            )
        }
    }
}

@Composable
private fun CompanyInfoContent(
    paddingValues: PaddingValues,
    info: CompanyInfo,
    showMap: (lat: Float, lon: Float) -> Unit,
    showCaller: (phone: String) -> Unit,
    openLink: (link: String) -> Unit,
    showDetails: () -> Unit
) {
    // The background is applied before the scaffold padding, so it also fills the area under the
    // bars while items stay inside. contentPadding then adds 20dp on three sides and 12dp at the
    // bottom.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(paddingValues),
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 20.dp,
            end = 20.dp,
            bottom = 12.dp,
        )
    ) {
        // Call order is display order. Header, address, phones and website are always added, even
        // when their fields are empty.
        logoItem(info)
        addressItem(info, showMap)
        phonesItem(info, showCaller)
        siteItem(info, openLink)

        info.workTime?.also { workTimeItem(it) }

        // The extra section is added if the flag is true or either link is set. For example, with
        // elteLio false and both links null, it is left out.
        if (info.elteLio || info.vkLink != null || info.instagramLink != null) {
            socialLinksItem(info, openLink, showDetails)
        }
    }
}

private fun LazyListScope.logoItem(info: CompanyInfo) {
    item {
        CompanyInfoHeader(info.logo, info.name, info.type)
    }
}

private fun LazyListScope.addressItem(info: CompanyInfo, showMap: (lat: Float, lon: Float) -> Unit) {
    item {
        address(info.address, info.coordinates, showMap)
    }
}

private fun LazyListScope.phonesItem(info: CompanyInfo, showCaller: (phone: String) -> Unit) {
    item {
        CompanyInfoPhones(info.phones, showCaller)
    }
}

private fun LazyListScope.siteItem(info: CompanyInfo, openLink: (link: String) -> Unit) {
    item {
        website(info.siteLink, openLink)
    }
}

private fun LazyListScope.workTimeItem(v: WorkTimeV2) {
    item { workTime(v) }
}

private fun LazyListScope.socialLinksItem(info: CompanyInfo, openLink: (link: String) -> Unit, showDetails: () -> Unit) {
    item {
        CompanyInfoExtra(
            info.elteLio,
            info.vkLink,
            info.instagramLink,
            openLink,
            showDetails
        )
    }
}
