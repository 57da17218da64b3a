/*
 * Builds composable pieces for a documentation screen: a titled section listing document items as
 * tappable rows, a chip badge whose label and colours depend on the content type, and a top bar
 * with a back arrow. Each row tap reaches the caller as a callback carrying that item's id, so the
 * caller decides what happens; nothing here holds state.
 */
package userdocs.presentation.composition

import app.html.TopAppBar
import app.html.VerticalSpacer
import app.gallenex.UserDocsStrings
import chip.Chip
import chip.ChipIcon
import model.ContentType
import model.DocItem
import premium.IconSource
import theme.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ExpiredDocsSection(versions: List<DocItem>, onClick: (String) -> Unit) {
    Text(
        stringResource(UserDocsStrings.docs_redacted),
        color = AppTheme.colors.sectionTitleText,
        style = AppTheme.typography.sectionTitle
    )

    VerticalSpacer(12.dp)

    // Material Icon tints with LocalContentColor by default, so every row's document icon takes
    // the link colour provided here.
    CompositionLocalProvider(LocalContentColor provides AppTheme.colors.docLinkContent) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Rows follow the list's order. An empty list still shows the title and spacer, just
            // with no rows. Items with duplicate ids give separate rows that report the same id.
            versions.forEach { documentVersion ->
                RedactionCell(title = documentVersion.title) { onClick(documentVersion.id) }
            }
        }
    }
}

@Composable
private fun RedactionCell(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = null, indication = ripple(), onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(IconSource.document),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
        )
        Text(
            title,
            style = AppTheme.typography.cellText
        )
    }
}

@Composable
fun TypeBadge(contentType: ContentType) {
    // Only the Versioned branch formats a value (its version) into the label. Both branches share
    // the same icon and typography and differ only in text and colour pair.
    when (contentType) {

        is ContentType.Versioned -> {
            Chip(
                label = stringResource(UserDocsStrings.badge_version, contentType.version),
                icon = ChipIcon.NoIcon,
                backgroundColor = AppTheme.colors.versionBadgeBackground,
                contentColor = AppTheme.colors.versionBadgeContent,
                typography = AppTheme.typography.badge
            )
        }

        is ContentType.Unversioned -> {
            Chip(
                label = stringResource(UserDocsStrings.badge_unversioned),
                icon = ChipIcon.NoIcon,
                backgroundColor = AppTheme.colors.unversionedBadgeBackground,
                contentColor = AppTheme.colors.unversionedBadgeContent,
                typography = AppTheme.typography.badge
            )
        }
    }
}

@Composable
fun UserDocsToolbar(
    title: String,
    onBackClick: () -> Unit,
) {
    // Fixes the navigation icon to the back arrow and sends its tap to onBackClick.
    TopAppBar(
        title = title,
        navigationIcon = IconSource.arrowBack,
        onNavigationClick = onBackClick,
    )
}
