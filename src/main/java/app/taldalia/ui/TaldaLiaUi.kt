/*
 * Shows a list of technical documents from a view model's state, with a toolbar, a shimmer
 * placeholder while loading, and tappable rows. TaldaLiaScreen collects uiState and passes the
 * title, docs and loading flag down. TaldaLiaBody then picks either the placeholder column or the
 * real list. Each row hands its TechDoc back to viewModel.openDoc when tapped, and dividers appear
 * between rows but not after the last one.
 */
package app.taldalia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import avatars.Avatar
import avatars.AvatarSize
import app.uikit.ComposeIconContainer
import cell.CommonCell
import com.beldevia.data.model.domain.tech_docs.TechDoc
import taldalia.NavigationIcons
import taldalia.TaldaLiaStrings
import taldalia.TaldaLiaViewModel
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.SpacerShimmer
import uikit.composition.WidthSpacer

@Composable
fun TaldaLiaScreen(viewModel: TaldaLiaViewModel) {
    // collectAsState recomposes the screen each time uiState emits a new value.
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            TaldaLiaToolbar(
                title = state.title,
                onBackClicked = viewModel::onBackClicked
            )
        },
        content = { TaldaLiaBody(it, state.docs, state.isLoading, viewModel::openDoc) }
    )
}

@Composable
private fun TaldaLiaBody(
    paddingValues: PaddingValues,
    docs: List<TechDoc>,
    isLoading: Boolean,
    onDocClick: (TechDoc) -> Unit
) {
    // Applying the Scaffold's padding keeps the content from being drawn under the toolbar and
    // system bars.
    Box(Modifier.padding(paddingValues)) {
        if (isLoading) TaldaLiaColumnShimmer()
        else TaldaLiaColumn(docs, onDocClick)
    }
}

@Composable
private fun TaldaLiaColumn(docs: List<TechDoc>, onDocClick: (TechDoc) -> Unit) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = 20.dp),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        // showDivider is false only for the last index, so three docs get dividers after items 0
        // and 1. An empty list draws no rows.
        itemsIndexed(docs) { index, doc -> TechDocItem(doc, onDocClick, docs.lastIndex != index) }
    }
}

@Composable
private fun TaldaLiaColumnShimmer() {
    Column(Modifier.padding(horizontal = 20.dp).padding(vertical = 16.dp)) {
        // There are always three placeholder rows, and the divider rule matches the real list:
        // none after i == 2.
        for (i in 0..2) {
            FileShimmer()
            if (i != 2) BottomLine()
        }
    }
}

@Composable
private fun TechDocItem(
    doc: TechDoc,
    onDocClick: (TechDoc) -> Unit,
    showDivider: Boolean
) {
    // The clickable modifier covers the whole cell, so a tap anywhere on the row opens the
    // document.
    CommonCell(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDocClick(doc) },
        TitleField = { TechDocTitle(doc.name) },
        subtitle = { TechDocSize(doc.size) },
        trailing = { TechDocIcon() },
    )
    if (showDivider) BottomLine()
}

@Composable
private fun TechDocSize(size: Float) {
    // Sizes below 1 MiB are shown in kilobytes, larger ones in megabytes
    val sizeText: String = if (size < 1048576f) {
        // The size is divided by 1024 here, so 512000 passes 500.0 to the kb string.
        stringResource(TaldaLiaStrings.kb, size / 1024)
    } else {
        // For example, 3145728 is at least 1048576 and passes 3.0 to the mb string.
        stringResource(TaldaLiaStrings.mb, size / 1048576)
    }

    Text(
        text = sizeText,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun TechDocTitle(name: String) {
    // Long names are cut to one line with an ellipsis so rows keep an even height.
    Text(
        text = name,
        color = AppTheme.colors.textPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography.subtitle,
    )
}

@Composable
private fun BottomLine() {
    // Padding comes before background, so only the 1dp line is coloured, with clear 12dp space
    // above and below it and a 60dp start inset.
    Spacer(
        modifier = Modifier
            .padding(start = 60.dp)
            .padding(vertical = 12.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.divider)
            .height(1.dp)
    )
}

@Composable
private fun FileShimmer() {
    // A 36dp circle stands in for the icon, and two bars, one full-width and one 100dp wide, stand
    // in for the title and size.
    Row(verticalAlignment = Alignment.CenterVertically) {
        SpacerShimmer(width = 36.dp, height = 36.dp, brush = CircleShape)
        WidthSpacer(12.dp)
        Column {
            SpacerShimmer(height = 18.dp, modifier = Modifier.fillMaxWidth())
            HeightSpacer(4.dp)
            SpacerShimmer(width = 100.dp, height = 20.dp)
        }
    }
}

@Composable
private fun TechDocIcon() {
    // Every row shows the same Files icon, whatever the document.
    Avatar(
        size = AvatarSize.MEDIUM,
        icon = ComposeIconContainer.ResContainer(NavigationIcons.Files),
    )
}
