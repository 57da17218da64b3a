/*
 * Renders the launch screen: a full-screen background image from the app's assets, with a header
 * and a bottom stack of banners drawn over it. LaunchScreenUiV2 collects the view model's UI
 * state, applies a system UI setting after composition, reacts to the onboarding confirmation flag
 * and passes three view-model callbacks down to ScreenContent. ScreenContent holds no state of its
 * own and reads the device orientation to choose the image scaling and whether the content column
 * scrolls.
 */
package app.launch.banners

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import stack.BottomStack
import header.HeaderSize
import header.HeaderStyle
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import presentation.LaunchScreenViewModel
import theme.EzuiTheme

@Composable
fun LaunchScreenUiV2(viewModel: LaunchScreenViewModel = koinViewModel()) {
    // Collection follows the lifecycle, so state updates are only taken in while the screen's
    // lifecycle is active.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful composition, so this setting is reapplied each time
    // the screen recomposes.
    SideEffect {
        systemUiController.c(Color.e(), true)
    }
    // Keyed on the confirmation flag, the effect runs on first composition and again only when
    // that flag changes; finish is called only while it is false.
    LaunchedEffect(state.onboarding.isConfirmed) {
        if (!state.onboarding.isConfirmed) {
            viewModel.finish()
        } else {
            Logger.log("Onboarding is confirmed. Nothing to show")
        }
    }
    ScreenContent(
        onCatalogClicked = { viewModel.onCatalogClicked() },
        onAuthRequired = { viewModel.onAuthRequired() },
        onClientAccountClicked = { viewModel.onClientAccountClicked() },
    )
}

@Composable
private fun ScreenContent(
    onCatalogClicked: () -> Unit,
    onAuthRequired: () -> Unit,
    onClientAccountClicked: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val contentScale = when {
        isLandscape -> ContentScale.d()
        else -> ContentScale.b()
    }
    // remember keeps one parsed Uri across recompositions instead of parsing the asset path again
    // each time.
    val imageUri = remember {
        Uri.parse("file:///android_asset/background_image.webp")
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(EzuiTheme.colors.background)
    ) {
        AsyncImage(
            model = imageUri,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale
        )
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // For example, a maxHeight of 800.dp gives 128.dp of top padding.
            val topPadding = maxHeight * 0.16f
            // The height is captured here because a vertically scrolling column gets an unbounded
            // height limit, which fillMaxSize cannot fill, so heightIn needs a fixed value.
            val screenHeight = maxHeight
            Column(
                // In landscape the content scrolls and is at least as tall as the screen
                modifier = if (isLandscape) Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = screenHeight)
                    .padding(top = topPadding)
                else Modifier
                    .fillMaxSize()
                    .padding(top = topPadding),
                verticalArrangement = Arrangement.e(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LaunchHeader(HeaderStyle.Primary, HeaderSize.Large, animated = false)
                BottomStack {
                    BannersV2(onCatalogClicked, onAuthRequired, onClientAccountClicked)
                }
            }
        }
    }
}
