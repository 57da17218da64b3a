/*
 * Appends a providers-types block to a lazy list: a fixed leading item, then one clickable chevron
 * row per ProvidersType showing its name and a small avatar loaded from its icon URL, with
 * indented dividers between rows. Each click hands the tapped type to the caller's callback.
 */
package app.phonedirectory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import avatars.Avatar
import avatars.AvatarSize
import cell.ChevronCell
import com.beldevia.data.model.domain.phone_directory.ProvidersType
import phone.directory.screen.StringGroupRes
import ui.theme2.AppTheme

/**
 * Draws an 8dp full-width strip in the surface color, then the title text inset 20dp on each side
 * and 24dp above and below.
 */
@Composable
internal fun ProvidersTypesTitle() {
    Spacer(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .height(8.dp)
            .fillMaxWidth()
    )
    Text(
        text = stringResource(StringGroupRes.labelLong),
        style = AppTheme.typography.title,
        color = AppTheme.colors.primaryText,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp)
    )
}

@Composable
private fun ButtonAvatar(url: String?) {
    Avatar(
        size = AvatarSize.SMALL,
        imageUrl = url
    )
}

@Composable
private fun ProvidersTypeUi(
    type: ProvidersType,
    onTypeClicked: (ProvidersType) -> Unit,
) {
    // Padding comes before clickable, so the 20dp side margins do not react to taps.
    ChevronCell(
        title = type.name,
        leadingIcon = { ButtonAvatar(type.icon) },
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clickable {
                onTypeClicked(type)
            }
    )
}

@Composable
private fun BottomLine() {
    // The two paddings stack to a 56dp start inset and a 20dp end inset, with 12dp above and
    // below; background comes after them, so only the 1dp line is colored.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .padding(start = 36.dp)
            .background(AppTheme.colors.divider)
            .height(height = 1.dp)
            .fillMaxWidth()
    )
}

fun LazyListScope.addProvidersTypes(
    providersTypes: List<ProvidersType>,
    onTypeClicked: (ProvidersType) -> Unit,
) {
    item(content = PhoneDirectoryProvidersTypesSingletons.providersTypesItem)
    // An empty list adds only the leading item; three types give two dividers, each drawn inside
    // the following row's item.
    itemsIndexed(providersTypes) { index, item ->
        // separator between consecutive entries only
        if (index > 0) {
            BottomLine()
        }
        ProvidersTypeUi(type = item, onTypeClicked = onTypeClicked)
    }
}
