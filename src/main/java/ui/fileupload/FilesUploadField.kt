/*
 * Renders a titled list of uploaded files in Compose. FilesUploadField packs its arguments into
 * one FilesUploadSetting and provides it through a composition local, and the private composables
 * below read that setting instead of taking parameters. Control flows from FilesUploadField to
 * Header (a row or column variant chosen by headerType), then to Body, which draws one FileItem
 * per file. Each FileItem combines an icon with a status indicator, a name, a size or status line
 * and a status button. The caller's callbacks fire only from clicks on the header button, a file's
 * icon and a file's status button.
 */
package ui.fileupload

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.button.ButtonIconPadding
import app.button.ButtonStyle
import app.button.LinkButton
import app.button.textButtonWithBadge
import app.ui.loader.attachmentLoader
import logging.Logger
import coil.compose.AsyncImage
import app.uikit.AppIcons
import app.uikit.FilterStrings
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme

/**
 * There is no default, so reading this local outside the provider in FilesUploadField throws
 * through error(). The private composables here therefore work only inside that provider.
 */
private val LocalFileUploadSettings = compositionLocalOf<FilesUploadSetting> {
    error("No file upload setting found")
}

/**
 * The callbacks default to no-ops, but the header button is shown in both layouts even when
 * onHeaderButtonClick is left at its default.
 */
@Composable
fun FilesUploadField(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onHeaderButtonClick: () -> Unit = {},
    files: List<FileUploadInfo>,
    onIconClick: (FileUploadInfo) -> Unit = {},
    onStateClick: (FileUploadInfo) -> Unit = {},
    layout: HeaderType = HeaderType.ROW
) {
    // A new FilesUploadSetting is built on every recomposition, so children always read the
    // current arguments.
    CompositionLocalProvider(
        LocalFileUploadSettings provides FilesUploadSetting(
            title = title,
            description = subtitle,
            onUploadButtonClick = onHeaderButtonClick,
            files = files,
            onFileStatusClick = onStateClick,
            onFileImageClick = onIconClick,
            headerType = layout
        )
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header()
            HeightSpacer(8.dp)
            Body()
        }
    }
}

@Composable
private fun Header() {
    // ROW puts a link-style show-all button beside the title. COLUMN places a secondary button
    // below the title and description.
    when (LocalFileUploadSettings.current.headerType) {
        HeaderType.ROW -> HeaderRow()
        HeaderType.COLUMN -> HeaderColumn()
    }
}

@Composable
private fun HeaderColumn() {
    val settings = LocalFileUploadSettings.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = settings.title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.labelLarge
        )
        // When subtitle is null, both the description and its 16 dp gap are left out.
        settings.description?.let {
            HeightSpacer(16.dp)
            Text(
                text = it,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyMedium
            )
        }
        HeightSpacer(24.dp)
        // This reads the same onUploadButtonClick as HeaderRowButton, so either layout fires the
        // caller's onHeaderButtonClick.
        HeaderColumnButton()
    }
}

@Composable
private fun HeaderColumnButton() {
    val onClick = LocalFileUploadSettings.current.onUploadButtonClick
    textButtonWithBadge(
        text = stringResource(FilterStrings.showAll),
        icon = AppIcons.buttonIcon,
        style = ButtonStyle.SECONDARY,
        contentPadding = PaddingValues(0.dp),
        onClick = onClick
    )
}

@Composable
private fun HeaderRow() {
    val settings = LocalFileUploadSettings.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleRow(settings.title)
        settings.description?.let {
            HeightSpacer(16.dp)
            Text(
                text = it,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun HeaderRowButton() {
    val onClick = LocalFileUploadSettings.current.onUploadButtonClick

    LinkButton(
        text = stringResource(FilterStrings.showAll),
        icon = AppIcons.buttonIcon,
        iconPosition = ButtonIconPadding.End,
        padding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        enabled = true,
        doOnClick = onClick
    )
}

@Composable
private fun TitleRow(title: AnnotatedString) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title whatever width the spacer and button leave, so a long title
        // wraps instead of squeezing the button. The 6 dp top padding moves the text down relative
        // to the top-aligned button.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(top = 6.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.labelLarge
        )
        WidthSpacer(12.dp)
        HeaderRowButton()
    }
}

@Composable
private fun Body() {
    val files = LocalFileUploadSettings.current.files

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // onEach is used only for its side effect of emitting one FileItem per file, in list
        // order. An empty list yields an empty column, and spacedBy adds 8 dp only between items.
        files.onEach { file ->
            FileItem(file)
        }
    }
}

@Composable
private fun FileItem(item: FileUploadInfo) {
    Row(
        modifier = Modifier.background(AppTheme.colors.itemBackground, RoundedCornerShape(4.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        FileItemIcon(item)
        // weight(1f) gives the name and size lines all the width between the icon and the status
        // button.
        Column(
            modifier = Modifier.padding(vertical = 16.dp).weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            FileItemTitle(item)
            HeightSpacer(4.dp)
            FileItemSize(item)
        }
        FileItemStateButton(
            item = item,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun FileItemIcon(item: FileUploadInfo) {
    // A tap anywhere in the 12 dp-padded icon box reports this item through onFileImageClick.
    val iconAction = LocalFileUploadSettings.current.onFileImageClick

    Box(
        modifier = Modifier
            .padding(12.dp)
            .clickable { iconAction(item) }
    ) {
        // Media files show a 48 dp circular crop of the image Coil loads from item.path, with a 24
        // dp document icon centred on top. Other files get a placeholder icon on a
        // surface-coloured circle.
        if (item.isMediaFile) {
            Box {
                AsyncImage(
                    model = item.path,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .background(AppTheme.colors.surface),
                    contentScale = ContentScale.Crop
                )
                Icon(
                    painter = painterResource(AppIcons.documentIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    tint = AppTheme.colors.textTertiary
                )
            }
        } else {
            // The placeholder has its own clickable as well, so taps on it reach iconAction
            // through this inner handler.
            Icon(
                painter = painterResource(AppIcons.documentPlaceholder),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(AppTheme.colors.surface)
                    .padding(12.dp)
                    .size(24.dp)
                    .clickable { iconAction(item) },
                tint = AppTheme.colors.iconTint
            )
        }

        // The status chooses the indicator drawn inside the icon box. A TextStatus gets a 12 dp
        // dot at the top end: a neutral circle inside a 2 dp surface-coloured ring. A
        // DocumentItemState shows the attachment loader. Any other status draws nothing and logs a
        // warning each time this composes.
        when (item.status) {
            is DocumentItemAttributes.TextStatus -> Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(AppTheme.colors.surface, CircleShape)
                    .padding(2.dp)
                    .background(AppTheme.colors.neutral, CircleShape)
                    .align(Alignment.TopEnd)
            )
            is DocumentItemAttributes.DocumentItemState -> {
                attachmentLoader()
            }
            else -> {
                Logger.warn("FilesUploadField: file item icon no state indicator")
            }
        }
    }
}

@Composable
private fun FileItemTitle(item: FileUploadInfo) {
    // A TextStatus dims the name to 40 % opacity, and every other status uses full textPrimary.
    val titleColor = if (item.status is DocumentItemAttributes.TextStatus) {
        AppTheme.colors.textPrimary.copy(alpha = 0.4f)
    } else {
        AppTheme.colors.textPrimary
    }
    Text(
        text = item.name,
        color = titleColor,
        style = AppTheme.typography.bodyMedium
    )
}

@Composable
private fun FileItemSize(item: FileUploadInfo) {
    val state = item.status

    // For a TextStatus, the status text replaces the size line entirely.
    if (state is DocumentItemAttributes.TextStatus) {
        Text(
            text = state.text.getTextValue(),
            color = AppTheme.colors.neutral,
            style = AppTheme.typography.bodyMedium
        )
    } else {
        // A size of zero or less shows as 0.0. Otherwise size is divided by 1024 and formatted to
        // one decimal with the default locale, so 2560 becomes 2.5 and 100 becomes 0.1.
        val sizeMb = if (item.size > 0) item.size.toFloat() / 1024 else 0f
        Text(
            text = "%.1f".format(sizeMb) + " МБ",
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.bodySmall
        )
    }
}

@Composable
private fun FileItemStateButton(item: FileUploadInfo, modifier: Modifier) {
    val onClick =  LocalFileUploadSettings.current.onFileStatusClick
    // All three listed status kinds map to the same stateIcon, so the button looks identical for
    // each of them.
    val icon = when (item.status) {
        is DocumentItemAttributes.DocumentItemState, is DocumentItemAttributes.DocumentItemAttribute, is DocumentItemAttributes.TextStatus -> AppIcons.stateIcon
    }

    // A click passes this item to onFileStatusClick. The modifier carries the vertical centring
    // supplied by FileItem.
    IconButton(
        onClick = { onClick(item) },
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.onPrimary
        )
    }
}
