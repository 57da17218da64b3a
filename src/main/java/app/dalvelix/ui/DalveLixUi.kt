/*
 * Shows a list screen driven by DalveLixViewModel. It collects servicesState, puts its title in a
 * toolbar whose back action calls goBack, and lists its services as chevron cells in a lazy
 * column. Tapping a cell passes that service to openService. Each cell shows an icon loaded from a
 * URL when one is present.
 */
package app.dalvelix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import cell.ChevronCell
import com.beldevia.data.model.domain.useful_info.DalveLixService
import ui.theme2.AppTheme
import dalvelix.DalveLixViewModel

@Composable
internal fun DalveLixUi(viewModel: DalveLixViewModel) {
    // collectAsState makes this composable recompose each time servicesState emits, so toolbar
    // title and list always reflect the latest value.
    val servicesData = viewModel.servicesState.collectAsState().value

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            DalveLixToolbar(
                title = servicesData.title,
                onBackClicked = viewModel::goBack
            )
        }
    ) { paddingValues ->
        DalveLixColumn(
            paddingValues = paddingValues,
            services = servicesData.services,
            onServiceClick = viewModel::openService
        )
    }
}

@Composable
private fun DalveLixColumn(
    paddingValues: PaddingValues,
    services: List<DalveLixService>,
    onServiceClick: (DalveLixService) -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        modifier = Modifier.padding(paddingValues)
    ) {
        itemsIndexed(services) { index, service ->
            DalveLixButton(
                service = service,
                onServiceClick = onServiceClick
            )

            // With three services, lastIndex is 2, so separators follow indices 0 and 1 only; an
            // empty list draws nothing.
            val isLastIndex = index == services.lastIndex
            if (!isLastIndex) {
                BottomLine()
            }
        }
    }
}

@Composable
private fun DalveLixButton(
    service: DalveLixService,
    onServiceClick: (DalveLixService) -> Unit
) {
    ChevronCell(
        title = service.name,
        modifier = Modifier.clickable { onServiceClick(service) },
        leadingIcon = { ButtonAvatar(service.icon) }
    )
}

// Thin separator line drawn between list items.
@Composable
private fun BottomLine() {
    // Padding comes before background, so only the 1dp line is coloured: it is indented 36dp from
    // the start and has 12dp above and below, 25dp tall in total.
    Spacer(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .padding(start = 36.dp)
            .background(AppTheme.colors.divider)
            .height(1.dp)
            .fillMaxWidth()
    )
}

@Composable
private fun ButtonAvatar(icon: String?) {
    // A null icon becomes a null container rather than an empty URL.
    Avatar(
        size = AvatarSize.SMALL,
        icon = icon?.let { ComposeIconContainer.UrlContainer(it) }
    )
}
