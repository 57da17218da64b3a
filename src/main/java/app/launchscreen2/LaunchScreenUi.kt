/*
 * Builds the full-screen launch screen: a background picture loaded from the app's assets, behind
 * a column holding the logo, the welcome text and the banners. The banners' callbacks go to the
 * view model. State comes from the view model's uiState flow, and while onboarding is not
 * confirmed the composable asks the view model to complete the launch. System bars are made
 * transparent and the content is inset from them, with image scaling and scrolling chosen by
 * orientation.
 */
package app.launchscreen2

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.net.toUri
import app.launchscreen.LaunchScreenViewModel
import app.resources.R
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.phonedirectory.KoinCompositionHelper
import logging.Logger
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme

@Composable
fun LaunchScreenUi(
    viewModel: LaunchScreenViewModel = getViewModel(scope = KoinCompositionHelper.scope)
) {
    // Recomposes on each uiState emission, which also supplies the key of the LaunchedEffect
    // below.
    val uiState by viewModel.uiState.collectAsState()
    val configuration = LocalConfiguration.current
    val isLand = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // In landscape the image fills the width and keeps its aspect ratio. In portrait FillBounds
    // stretches it over the whole box, possibly distorting it.
    val scaleType = if (isLand) ContentScale.FillWidth else ContentScale.FillBounds
    val systemUiController = rememberSystemUiController()
    // Remembering the Uri gives AsyncImage the same model on every recomposition.
    val imageData = remember { "file:///android_asset/background_image.webp".toUri() }

    // Runs after every successful composition, re-applying transparent bars with dark icons.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = true)
    }

    // Keyed on isConfirmed, so it runs on first composition and again only when that flag changes,
    // not on every recomposition.
    LaunchedEffect(uiState.onboardingState.isConfirmed) {
        if (!uiState.onboardingState.isConfirmed) {
            viewModel.completeLaunch()
        } else {
            Logger.log("Onboarding is confirmed. Nothing to show")
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    ) {
        AsyncImage(
            model = imageData,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = scaleType
        )
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
        ) {
            // Content starts at 16% of the available height
            val offset = maxHeight * 0.16f
            val modifier = Modifier
                .fillMaxSize()
                .padding(top = offset)
                .let {
                    // Only landscape scrolls, since its shorter height may not fit the logo, text
                    // and banners below the offset.
                    if (isLand) it.verticalScroll(rememberScrollState()) else it
                }

            // In portrait, SpaceBetween keeps the logo and text at the top and pushes the banners
            // to the bottom of the remaining height.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LogoAndWelcomeText(
                    R.drawable.launch_logo,
                    R.string.launch_welcome_title,
                )

                Banners(
                    onSiteRequired = viewModel::onOpenWebsite,
                    onStranaAppRequired = viewModel::onContinue
                )
            }
        }
    }
}
