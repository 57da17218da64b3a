/*
 * Builds full-screen information pages in Compose: a centered, vertically scrollable column
 * holding a large image, an optional headline and a message, framed by an optional toolbar and a
 * bottom action area. InfoPage wraps a text container as the message slot and hands everything to
 * InfoPageScaffold. InfoPageScaffold places the toolbar, the bottom bar built by getBottomBar and
 * the column from InfoPageContent inside a Scaffold. SimpleInfoStub reuses the same column without
 * Scaffold or bars. Colors and typography come from AppTheme, and one horizontal screen padding
 * from a dimension resource is shared by the column and the bottom bar.
 */
package app.zenririx

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.TextButton
import stack.BottomStack
import ui.theme2.AppTheme
import app.uikit.AppIcons
import app.uikit.ComposeTextContainer
import app.uikit.ComposeTextFactory
import uikit.UiDimens
import uikit.composition.Toolbar2
import uikit.composition.toolbarHeight

/**
 * Passing null for bottomBar still composes the bottom container but draws nothing in it.
 */
@Composable
fun InfoPage(
    imageRes: Int,
    headline: ComposeTextContainer?,
    message: ComposeTextContainer,
    bottomBar: (@Composable ColumnScope.(Modifier) -> Unit)? = InfoPageComposables.emptyBottomBar,
    contentColor: Color = AppTheme.colors.background,
    showIcon: Boolean = true,
    showToolbar: Boolean = true,
    onNavClick: (() -> Unit)? = {},
) {
    InfoPageScaffold(
        imageRes,
        headline,
        {
            // message is resolved inside the slot, so resource text follows the current configuration.
            Text(
                text = message.getTextValue(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        },
        bottomBar,
        contentColor,
        showIcon,
        showToolbar,
        onNavClick,
    )
}

@Composable
fun InfoPageScaffold(
    imageRes: Int,
    headline: ComposeTextContainer?,
    message: @Composable () -> Unit,
    bottomBar: (@Composable ColumnScope.(Modifier) -> Unit)? = InfoPageComposables.emptyBottomBar,
    contentColor: Color = AppTheme.colors.background,
    showIcon: Boolean = true,
    showToolbar: Boolean = true,
    onNavClick: (() -> Unit)? = {},
) {
    // Computed once and shared by the bottom bar and the content column, so their horizontal edges
    // line up.
    val contentPadding = PaddingValues(horizontal = dimensionResource(UiDimens.screenPadding))
    // The content lambda receives paddings covering the system bars plus the top and bottom bars;
    // they become the column's outer padding, so the scroll area stays between them.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            if (showToolbar) {
                // With showToolbar false the top slot is empty, and showIcon and onNavClick have
                // no effect.
                InfoPageToolbar(showIcon, onNavClick)
            }
        },
        bottomBar = getBottomBar(contentPadding, bottomBar),
        backgroundColor = contentColor,
    ) { paddings ->
        InfoPageContent(paddings, contentPadding, imageRes, headline, content = message)
    }
}

/**
 * The modifier parameter is outer padding, not a Modifier, and textStyle styles only the headline.
 */
@Composable
fun SimpleInfoStub(
    titleRes: Int,
    subtitleRes: Int,
    iconRes: Int? = null,
    textStyle: TextStyle = AppTheme.typography.headline,
    modifier: PaddingValues = PaddingValues(),
    padding: PaddingValues = PaddingValues(horizontal = dimensionResource(UiDimens.screenPadding)),
) {
    // With iconRes null the headline and its gap are left out, so only the image and the subtitle
    // are shown.
    val headline: ComposeTextContainer? =
        if (iconRes != null) ComposeTextFactory.createResourceContainer(iconRes) else null
    // titleRes is passed as the image resource and subtitleRes is rendered as the centered body
    // text.
    InfoPageContent(modifier, padding, titleRes, headline, textStyle) {
        Text(
            text = stringResource(subtitleRes),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Public wrapper so code outside this file can render the private two-button sample.
 */
@Composable
fun callMockPreviewButtons(modifier: Modifier = Modifier) {
    MockPreviewButtons(modifier)
}

/**
 * Not composable itself: it returns a composable lambda for the Scaffold's bottomBar slot.
 * Background comes before the padding, so the themed color also covers the screen padding and the
 * 12dp vertical padding. The content receives this modifier to apply to its own layout.
 */
private fun getBottomBar(
    paddings: PaddingValues,
    content: (@Composable ColumnScope.(Modifier) -> Unit)?,
): @Composable () -> Unit = {
    val barModifier = Modifier
        .background(AppTheme.colors.background)
        .padding(paddings)
        .fillMaxWidth()
        .padding(vertical = 12.dp)
    BottomStack {
        // The BottomStack block's receiver is passed as the ColumnScope, and the bar modifier as
        // the argument.
        content?.invoke(this, barModifier)
    }
}

/**
 * Only ORIENTATION_PORTRAIT counts; landscape or an undefined orientation gives false. Reading
 * LocalConfiguration makes callers recompose when the orientation changes.
 */
@Composable
private fun isPortrait(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

@Composable
private fun InfoHeadline(text: String, style: TextStyle = AppTheme.typography.headline) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = 12.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = style,
    )
}

@Composable
private fun InfoImage(modifier: Modifier = Modifier, imageRes: Int, padding: PaddingValues) {
    // Padding is outermost, then the caller's modifier, then a fixed 280dp size. With the 24dp
    // padding from InfoPageContent the image takes 328dp each way. There is no content
    // description, so accessibility services read no label.
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = Modifier.padding(padding).then(modifier).size(280.dp),
    )
}

@Composable
private fun InfoPageContent(
    modifier: PaddingValues,
    padding: PaddingValues,
    imageRes: Int,
    headline: ComposeTextContainer?,
    style: TextStyle = AppTheme.typography.headline,
    content: @Composable () -> Unit,
) {
    // The outer padding sits outside verticalScroll and keeps the viewport clear of the bars. The
    // horizontal padding and the extra bottom space of toolbarHeight sit inside it and scroll with
    // the content.
    Column(
        modifier = Modifier
            .padding(modifier)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(padding)
            .padding(bottom = toolbarHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only in portrait does the image get weight(1f, fill = false); in landscape it gets no
        // weight.
        InfoImage(
            if (isPortrait()) Modifier.weight(1f, fill = false) else Modifier,
            imageRes,
            PaddingValues(24.dp),
        )
        // A null headline removes the text and its 12dp gap, so the content follows the image
        // directly.
        if (headline != null) {
            InfoHeadline(headline.getTextValue(), style)
        }
        content()
    }
}

@Composable
private fun InfoPageToolbar(showIcon: Boolean, onNavClick: (() -> Unit)?) {
    val navigationIcon: Int? = AppIcons.navigationIcon
    // With showIcon false, null is passed even when AppIcons provides an icon.
    val icon = if (!showIcon) null else navigationIcon
    Toolbar2(
        title = null,
        navigationIcon = icon,
        onNavigationClick = onNavClick,
        contentColor = AppTheme.colors.toolbarContent,
    )
}

/**
 * Draws two full-width large buttons labelled with indexes 0 and 1, spaced 8dp apart, whose clicks
 * do nothing.
 */
@Composable
private fun MockPreviewButtons(modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (index in 0 until 2) {
            TextButton(
                text = "Lorem Ipsum $index",
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.LARGE,
                onClick = {},
            )
        }
    }
}
