/*
 * Renders a screen section from a view model's state flow. When the state reports an error, or is
 * empty after loading, it draws nothing; otherwise it draws a header above a body. While loading,
 * the body shows a placeholder shimmer. Once loaded, it shows a column with an optional
 * phone-directory row followed by one row per services group, with divider lines between rows. Row
 * clicks are forwarded to the view model with either the company id or the clicked group.
 */
package nortavia.dalvelix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nortavia.DrawableResources
import app.nortavia.StringResources
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import cell.ChevronCell
import com.beldevia.data.model.domain.premise_info.ServicesGroup
import com.beldevia.data.model.domain.premise_info.DalveLixSectionData
import logging.Logger
import nortavia.state.DalveLixState
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import uikit.composition.spacerShimmer

@Composable
fun DalveLixSectionUi(
    viewModel: DalveLixSectionViewModel,
    onSectionReached: () -> Unit
) {
    // collectAsState recomposes this function on every new state emission, so the branches below
    // are re-evaluated each time.
    val state by viewModel.state.collectAsState()

    when {
        // The error and empty branches emit no UI and never call onSectionReached.
        state.isError -> {}
        isEmptyState(state) -> {}
        else -> {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(horizontal = 20.dp)
                    .padding(top = 24.dp, bottom = 20.dp)
            ) {
                DalveLixHeader()
                HeightSpacer(20.dp)
                DalveLixBody(
                    data = state.data,
                    isLoading = state.isLoading,
                    onPhoneClick = viewModel::onCompanyClick,
                    onGroupClick = viewModel::onServicesGroupClick
                )
            }
            // This is a plain call inside composition, so it runs on every recomposition of this
            // branch, including while loading, rather than only once.
            onSectionReached()
        }
    }
}

@Composable
private fun DalveLixButton(
    group: ServicesGroup,
    onClick: (ServicesGroup) -> Unit
) {
    // A group without an icon passes null, so its avatar is drawn without an icon.
    val icon = group.icon?.let { urlIcon ->
        ComposeIconContainer.UrlContainer(urlIcon)
    }

    ChevronCell(
        title = group.name,
        leadingIcon = { ButtonAvatar(icon) },
        modifier = Modifier.clickable { onClick(group) }
    )
}

@Composable
private fun PhonesButton(
    companyId: String,
    onClick: (String) -> Unit
) {
    val icon = ComposeIconContainer.ResContainer(DrawableResources.phonesIcon)

    ChevronCell(
        title = stringResource(StringResources.phonesDirectory),
        leadingIcon = { ButtonAvatar(icon) },
        modifier = Modifier.clickable { onClick(companyId) }
    )
    // The divider always follows the phone row, even when no group rows come after it.
    BottomLine()
}

@Composable
private fun ButtonAvatar(icon: ComposeIconContainer?) {
    Avatar(
        size = AvatarSize.SMALL,
        icon = icon
    )
}

@Composable
private fun BottomLine() {
    // Padding is applied before background, so the 1 dp fill sits inside the 12 dp vertical and 36
    // dp start insets rather than covering them.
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
private fun DalveLixColumn(
    data: DalveLixSectionData,
    onPhoneClick: (String) -> Unit,
    onGroupClick: (ServicesGroup) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (data.telephoneDirectory) {
            PhonesButton(data.companyId, onPhoneClick)
        }

        data.servicesGroups.forEachIndexed { index, group ->
            DalveLixButton(group, onGroupClick)

            // Dividers go only between group rows: with three groups, they follow index 0 and
            // index 1 but not index 2.
            if (index != data.servicesGroups.lastIndex) {
                BottomLine()
            }
        }
    }
}

@Composable
private fun DalveLixHeader() {
    Text(
        text = stringResource(StringResources.dalveLixTitle),
        color = AppTheme.colors.text,
        style = AppTheme.typography.header
    )
}

@Composable
private fun DalveLixBody(
    data: DalveLixSectionData?,
    isLoading: Boolean,
    onPhoneClick: (String) -> Unit,
    onGroupClick: (ServicesGroup) -> Unit
) {
    // Loading wins over data, so the shimmer shows even when data is present. When not loading and
    // data is null, the body draws nothing and only logs an error.
    when {
        isLoading -> DalveLixShimmer()
        data != null -> DalveLixColumn(
            data = data,
            onPhoneClick = onPhoneClick,
            onGroupClick = onGroupClick
        )
        else -> Logger.error("Useful info section state filling incorrect")
    }
}

@Composable
private fun DalveLixShimmer() {
    // This padding adds to the outer column's 20 dp, so the placeholders are inset 40 dp on each
    // side.
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        spacerShimmer(width = 200.dp, height = 23.dp)
        HeightSpacer(24.dp)
        // The shimmer always shows three placeholder rows, each followed by a divider, regardless
        // of how many rows the data holds.
        repeat(3) {
            ButtonShimmer()
            BottomLine()
        }
    }
}

@Composable
private fun ButtonShimmer() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        spacerShimmer(width = 36.dp, height = 36.dp, shape = CircleShape)
        WidthSpacer(12.dp)
        // weight(1f) gives the title placeholder all the width left after the 36 dp circle and the
        // 12 dp gap.
        spacerShimmer(modifier = Modifier.weight(1f), height = 24.dp)
    }
}

// The section is hidden once loaded when it has no groups and no phone directory.
private fun isEmptyState(state: DalveLixState): Boolean {
    // Null data makes this false. For example, with isLoading false and data null, the header
    // still draws and the body logs an error.
    return !state.isLoading && state.data?.servicesGroups?.isEmpty() == true &&
            state.data?.telephoneDirectory == false
}
