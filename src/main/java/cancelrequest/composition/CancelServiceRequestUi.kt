/*
 * Shows a screen with a top bar, an illustration, a title, a tappable accent-coloured line of
 * text, and a full-width primary button pinned at the bottom. The entry composable gets its view
 * model from Koin and maps its methods onto three callbacks. The back icon and the bottom button
 * both call openPayScreen, and tapping the text calls openScreenViaLink. The content composable
 * builds the scaffold and hands the scaffold's inner padding to the body, so the body is laid out
 * clear of the bars.
 */
package cancelrequest.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.ButtonSize
import app.button.ButtonStyle
import cancelrequest.presentation.CancelServiceRequestViewModel
import cancelrequest.presentation.IconIds
import cancelrequest.presentation.StringIds
import org.koin.androidx.compose.koinViewModel
import stack.BottomStack
import app.network3.StyledText
import app.network3.TextFormatter
import ui.theme2.AppTheme
import toolbar.toolBarWithTitles

@Composable
fun CancelServiceRequestUi(viewModel: CancelServiceRequestViewModel = koinViewModel()) {
    // Back and confirm share one handler, so changing that method changes where both actions lead.
    CancelServiceRequestContent(
        onBack = viewModel::openPayScreen,
        onConfirm = viewModel::openPayScreen,
        onCancel = viewModel::openScreenViaLink,
    )
}

@Composable
internal fun CancelServiceRequestContent(
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // With systemBars insets, the padding given to the content also covers the status and
    // navigation bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                navigationIcon = IconIds.iconRes,
                onNavigationClick = onBack,
                backgroundColor = AppTheme.colors.background,
            )
        },
        bottomBar = { BottomStack {
            Button(
                doOnClick = onConfirm,
                style = ButtonStyle.PRIMARY,
                size = ButtonSize.LARGE,
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                paddingValues = PaddingValues(),
            ) { Text(text = stringResource(StringIds.subtitleRes)) }
        } },
    ) {
        // "it" is the scaffold's inner padding, which the body applies before placing anything.
        CancelServiceRequestBody(paddingValues = it, onCancel = onCancel)
    }
}

@Composable
private fun CancelServiceRequestBody(paddingValues: PaddingValues, onCancel: () -> Unit) {
    val hint = stringResource(StringIds.hintRes)
    // The hint is passed as the format argument of the action string, so the link text becomes
    // part of the sentence.
    val actionPlace = stringResource(StringIds.actionRes, hint)
    val link = StyledText.Link(
        text = hint,
        annotation = "",
        tag = "",
    )
    // The formatter marks the hint as a link inside the full sentence, giving the styled text that
    // ClickableText draws.
    val text = with(TextFormatter) { actionPlace.markText(arrayOf(link)) }
    // The column fills the width, so only the vertical bias matters: -0.6 leaves 20% of the free
    // height above the content. For example, 500 dp of free height gives a 100 dp top gap.
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = BiasAlignment(0.5f, -0.6f),
    ) {
        // Scrolling keeps the title and text reachable on short screens where the illustration
        // would push them off.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(painter = painterResource(AppTheme.images.illustration), contentDescription = null)

            Text(
                text = stringResource(StringIds.titleRes),
                modifier = Modifier.padding(top = 24.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )

            // The character offset passed to onClick is ignored, so a tap anywhere in the text,
            // not only on the link, calls onCancel.
            ClickableText(
                text = text,
                modifier = Modifier.padding(top = 12.dp),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.accent),
                onClick = {
                    onCancel.invoke()
                },
            )
        }
    }
}
