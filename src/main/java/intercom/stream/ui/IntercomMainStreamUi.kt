/*
 * Builds the Compose screen for an intercom video stream. IntercomStreamMainUi reads the view
 * model's state and stacks a stream view and a loading view in one Box, shrinking whichever one is
 * not current to zero height. It creates a web view client that reports page loading back to the
 * view model. It recolors the status and navigation bars each time the loading flag flips, and
 * again when that flag's effect is disposed. GradientToolbar draws a toolbar over a fading
 * primary-color gradient, and OpenButton maps the intercom open state to a label, icon, enabled
 * flag and an optional error line with a timer.
 */
package intercom.stream.ui

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.ButtonSize
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import uikit.composition.VerticalSpacer
import uikit.composition.toolBarWithTitles
import drawables.IntercomViewModel
import stream.R
import ui.theme2.AppTheme
import app.web2.AppWebViewClient

/**
 * Shows the error icon and the errorWithTimer string filled with the timer value. The icon has a
 * null content description, so screen readers skip it and announce only the text.
 */
@Composable
private fun ErrorLabel(timer: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.bannerError),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.error,
        )
        Text(
            text = stringResource(id = R.string.errorWithTimer, timer),
            color = AppTheme.colors.error,
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
fun GradientToolbar(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    onBackClick: () -> Unit,
) {
    val gradientBrush = Brush.verticalGradient(
        colors = listOf(
            AppTheme.colors.primary.copy(alpha = 0.75f),
            Color.Transparent
        )
    )

    // The background comes before the caller's modifier, so the gradient also covers any padding
    // the caller adds. The toolbar's own background is transparent, which lets the gradient show
    // through.
    val backgroundModifier = Modifier
        .background(brush = gradientBrush)
        .then(modifier)

    toolBarWithTitles(
        modifier = backgroundModifier,
        title = title,
        titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.background),
        subtitle = subtitle,
        navigationIcon = R.drawable.iconBack,
        onBackClick = onBackClick,
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.background,
    )
}

@Composable
fun IntercomStreamMainUi(viewModel: IntercomViewModel) {
    val state = viewModel.state.collectAsState().value
    val statusBar = rememberSystemUiController()
    val colorToolbarSolid = AppTheme.colors.background
    val colorTransparent = AppTheme.colors.primary
    // This modifier is full width but zero height, so whichever child gets it takes no space on
    // screen.
    val modifierFull = Modifier
        .fillMaxWidth()
        .height(0.dp)
    val modifierEmpty = Modifier.fillMaxSize()
    val rootModifier: Modifier
    val stub: Modifier
    // While loading, IntercomLoadUi fills the screen and IntercomStreamUi has zero height; when
    // isLoading is false they swap. Both stay in the composition, and only their sizes change.
    if (state.isLoading) {
        rootModifier = modifierEmpty
        stub = modifierFull
    } else {
        rootModifier = modifierFull
        stub = modifierEmpty
    }
    val context = LocalContext.current
    val host = Uri.parse(state.data.stream).host ?: ""
    // Keyed only on viewModel, so the client and the host it captured survive recompositions. A
    // later change to state.data.stream does not create a new client.
    val webViewClient = remember(viewModel) {
        AppWebViewClient(
            context,
            host,
            false,
            onLoadingChanged = viewModel::setLoading
        )
    }
    // Runs on first composition and on every change of isLoading, applying the bar colors for the
    // current value.
    LaunchedEffect(key1 = state.isLoading) {
        setSystemBarsColors(
            solidColor = colorToolbarSolid,
            streamColor = colorTransparent,
            systemUiController = statusBar,
            isLoading = state.isLoading
        )
    }
    // onDispose runs when isLoading changes or the screen leaves composition, and negates the
    // value captured in that composition. Going from true to false disposes with !true = false
    // (stream colors), and the LaunchedEffect then applies false too. Leaving the screen while
    // false applies !false = true, so the bars end up in the solid loading colors.
    DisposableEffect(key1 = state.isLoading) {
        onDispose {
            setSystemBarsColors(
                solidColor = colorToolbarSolid,
                streamColor = colorTransparent,
                systemUiController = statusBar,
                isLoading = !state.isLoading
            )
        }
    }
    // The stream view is drawn first and the load view on top of it, though only one of them has
    // height at a time.
    Box(modifier = Modifier.fillMaxSize()) {
        IntercomStreamUi(
            modifier = stub,
            state = state,
            client = webViewClient,
            onBackClick = viewModel::goBack,
            onOpenClick = viewModel::openIntercom
        )
        IntercomLoadUi(
            modifier = rootModifier,
            state = state,
            onCloseClick = viewModel::goBack,
            onOpenClick = viewModel::openIntercom
        )
    }
}

// While loading, the system bars take the solid color with dark icons; otherwise the
// status bar is transparent and the navigation bar takes the stream color.
private fun setSystemBarsColors(
    solidColor: Color,
    streamColor: Color,
    systemUiController: SystemUiController,
    isLoading: Boolean,
) {
    val navigationBarColor = if (isLoading) solidColor else streamColor
    systemUiController.setStatusBarColor(
        color = if (!isLoading) Color.Transparent else solidColor,
        darkIcons = isLoading
    )
    systemUiController.setNavigationBarColor(
        color = navigationBarColor,
        darkIcons = isLoading
    )
}

@Composable
fun OpenButton(
    modifier: Modifier = Modifier,
    state: IntercomOpenState,
    openAction: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // In landscape the button is fixed at 330dp wide; in any other orientation it spans the full
    // width.
    val parentModifier = when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> Modifier.width(330.dp)

        else -> Modifier.fillMaxWidth()
    }
    // This when is an expression with no else, so a new IntercomOpenState subtype stops it
    // compiling until a label is added. Only Opened formats its timer into the text.
    val label = when (state) {
        is IntercomOpenState.Pending -> stringResource(R.string.pending)
        is IntercomOpenState.Opened -> stringResource(R.string.opened, state.timer)
        is IntercomOpenState.Closed -> stringResource(R.string.closed)
        is IntercomOpenState.Error -> stringResource(R.string.error)
    }
    val iconId = when (state) {
        is IntercomOpenState.Closed -> R.drawable.bannerClose
        else -> null
    }
    // Only Closed gets bannerClose and only Error gets placeholderLoad; Pending and Opened pass
    // null, so the button has no icon.
    val iconError = when (state) {
        is IntercomOpenState.Error -> R.drawable.placeholderLoad
        else -> iconId
    }
    // The button is enabled only in Closed, and disabled in Pending, Opened and Error.
    val isEnable = state is IntercomOpenState.Closed

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In Error the timer line sits above the 32dp spacer; every other state starts with the
        // spacer.
        if (state is IntercomOpenState.Error) {
            ErrorLabel(state.timer)
        }
        VerticalSpacer(32.dp)

        Button(
            modifier = parentModifier,
            paddingValues = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            iconRes = iconError,
            size = ButtonSize.LARGE,
            isEnabled = isEnable,
            doOnClick = { openAction() },
        ) {
            Text(label)
        }
    }
}
