/*
 * Builds the properties part of a profile screen's lazy list. propertiesSection is the entry point
 * and reads a PropertiesSectionState. While the state is loading it adds only a shimmer
 * placeholder. Otherwise it adds a header item, then one clickable row per PropertiesData with
 * dividers between the rows. An access status reaches the rows only when the state enables it, and
 * a pending request then dims the row and adds a tag under the address.
 */
package app.profile2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.PremiseAccessStatus
import avatars.AvatarSize
import avatars.Avatar
import app.uikit.ComposeIconContainer
import ui.theme2.AppTheme
import ui.theme2.themeShapes
import buyer.properties.model.PropertiesData
import buyer.properties.model.PropertiesSectionState
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import cell.ActionCell
import app.button.ButtonSize
import uikit.composition.HeightSpacer
import uikit.composition.Shimmer
import app.resources.R

/**
 * Loading placeholder for the whole section: one title bar, then three placeholder rows, spaced
 * 24dp apart on the surface colour with 20dp padding.
 */
@Composable
private fun PropertiesShimmer() {
    Column(
        modifier = Modifier.background(AppTheme.colors.surface).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Shimmer(Modifier.size(150.dp, 24.dp), themeShapes.shimmer)
        repeat(3) {
            PropertyShimmerItem()
        }
    }
}

@Composable
private fun PropertyShimmerItem() {
    // Each placeholder row is a 36dp circle and a 12dp gap, then two stacked bars of 150x24dp and
    // 200x16dp separated by 4dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shimmer circle
        Shimmer(Modifier.size(36.dp, 36.dp), CircleShape)

        Column {
            Shimmer(Modifier.size(150.dp, 24.dp), themeShapes.shimmer)

            HeightSpacer(4.dp)

            Shimmer(Modifier.size(200.dp, 16.dp), themeShapes.shimmer)
        }
    }
}

fun LazyListScope.propertiesSection(
    viewModel: ProfileViewModel,
    state: PropertiesSectionState
) {
    // The early return means that during loading neither the header nor any property row is
    // emitted, even if state.data already holds items.
    if (state.loading) {
        item(key = "shimmer", contentType = null) { PropertiesShimmer() }
        return
    }
    item(key = "my_properties", contentType = null) {
        // isRouterActive is read when this item composes and chooses between the action cell and a
        // plain title in ActionItem.
        ActionItem(hasPhone = viewModel.isRouterActive(), onAction = viewModel::dialUserPhone)
    }
    // A null state.data becomes an empty list, and elements that are not PropertiesData are
    // dropped, so an empty result leaves only the header item.
    propertiesList(
        w = this,
        list = state.data.orEmpty().filterIsInstance<PropertiesData>(),
        isAccessStatusEnabled = state.isAccessStatusEnabled,
        onClick = viewModel::onPropertySelected,
    )
}

@Composable
private fun AccessStatusUi() {
    Tag(
        iconRes = R.drawable.ic_cross_circle,
        text = stringResource(R.string.property_access_pending),
        textColor = AppTheme.colors.primary,
        color = AppTheme.colors.secondary,
        textStyle = AppTheme.typography.caption,
        tagStyle = ChipIconStyle.WithStartIcon
    )
}

@Composable
private fun ActionItem(hasPhone: Boolean, onAction: () -> Unit) {
    Box(
        modifier = Modifier.background(AppTheme.colors.surface).padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the ActionCell branch offers an action, which calls onAction; the else branch shows
        // the same title as text with nothing to click.
        if (hasPhone) {
                ActionCell(
                    title = stringResource(R.string.my_properties_title),
                    buttonText = stringResource(R.string.add_property_description),
                    icon = R.drawable.ic_building,
                    onClick = onAction,
                    size = ButtonSize.LARGE,
                )
        } else {
            Text(
                text = stringResource(R.string.my_properties_title),
                style = AppTheme.typography.headline,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun Chevron() {
    Image(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

@Composable
private fun DividerLine() {
    // The 68dp start inset equals the shimmer layout's 20dp padding plus its 36dp circle plus its
    // 12dp gap.
    Divider(
        modifier = Modifier.padding(
            start = 68.dp,
            end = 20.dp
        )
    )
}

@Composable
private fun PremiseIcon(iconUrl: String?) {
    // A null iconUrl falls back to a bundled drawable resource; any non-null value is passed on as
    // a URL container.
    Avatar(
        size = AvatarSize.SMALL,
        icon = iconUrl?.let(ComposeIconContainer::UrlContainer)
            ?: ComposeIconContainer.ResContainer(R.drawable.ic_vilochka)
    )
}

@Composable
private fun NortaVia(
    name: String,
    address: String,
    weight: Modifier,
    premiseStatus: PremiseAccessStatus?
) {
    // The weight modifier comes from the caller's Row, so this column takes the width left over
    // and keeps the chevron at the end.
    Column(modifier = weight, horizontalAlignment = Alignment.Start) {
        Text(text = name, style = AppTheme.typography.title)
        HeightSpacer(4.dp)
        Text(
            text = address,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        // The tag appears only for PENDING_REQUEST; any other status, or null, shows just the name
        // and address.
        if (premiseStatus == PremiseAccessStatus.PENDING_REQUEST) {
            HeightSpacer(8.dp)
            AccessStatusUi()
        }
    }
}

@Composable
private fun PremiseItem(
    iconUrl: String?,
    name: String,
    address: String,
    premiseStatus: PremiseAccessStatus?,
    onClick: () -> Unit
) {
    // Premises with a pending access request are shown dimmed
    val isPending = premiseStatus == PremiseAccessStatus.PENDING_REQUEST
    // For example, a PENDING_REQUEST status gives alpha 0.7, while null or any other status gives
    // 1.0; dimmed rows stay clickable.
    val alpha: Float = if (isPending) 0.7f else 1f
    // alpha is applied after background and clickable, so the content is dimmed while the surface
    // background behind it stays fully opaque.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .clickable(onClick = { onClick() })
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .alpha(alpha)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            PremiseIcon(iconUrl)

            NortaVia(
                name, address,
                Modifier.weight(1f),
                premiseStatus
            )

            Chevron()
        }
    }
}

private fun propertiesList(
    w: LazyListScope,
    list: List<PropertiesData>,
    isAccessStatusEnabled: Boolean,
    onClick: (PropertiesData) -> Unit
) {
    // propertyId is the item key, and Compose requires keys to be unique within the list. When
    // isAccessStatusEnabled is false, takeIf turns every status into null, so no row is dimmed or
    // tagged.
    w.itemsIndexed(list, key = { _, item -> item.propertyId }) { index, item ->
            val premiseStatus = item.accessStatus?.takeIf { isAccessStatusEnabled }
            PremiseItem(
                iconUrl = item.iconUrl,
                name = item.name,
                address = item.address,
                premiseStatus = premiseStatus,
                onClick = { onClick(item) }
            )
            // A divider follows every row but the last. With three items, indices 0 and 1 get one
            // and index 2 does not, and a single item gets none.
            if (index < list.lastIndex) {
                DividerLine()
            }
    }
}
