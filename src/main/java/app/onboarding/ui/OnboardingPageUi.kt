/*
 * Shows one onboarding step at a time from the view model's UI state. Resource-backed local pages
 * and server-provided pages both feed one shared column layout. OnboardingPageUi reads the current
 * index, picks that page and sends the primary button to goToNextPage or, on the last page,
 * completeOnboarding. The back gesture steps to the previous page from the second page on, and the
 * close icon calls exitOnboarding. With lockPortrait set, the activity stays in portrait while
 * this composable is in composition and returns to the user's orientation when it leaves.
 */
package app.onboarding.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.TextButton
import app.button.ButtonSize
import app.button.ButtonStyle
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.onboardings.OnboardingPage
import pager3.PagerIndicator
import navigation.SystemBackHandler
import onboarding.OnboardingViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import topbar.TopBar
import app.network3.FormatUtils
import utils.adaptiveDp

@Suppress("LongMethod")
@Composable
fun OnboardingPageUi(
    onboarding: Onboarding,
    lockPortrait: Boolean,
    viewModel: OnboardingViewModel = getViewModel(parameters = { parametersOf(onboarding) }),
) {
    // This can be null when no Activity hosts the composition; setPortraitOrientation then does
    // nothing because of its safe call.
    val activity: Activity? = LocalActivity.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val pageIndex = state.currentPageIndex
    // The view model must keep currentPageIndex inside the range of pages; an index outside it
    // throws here.
    val page = state.pages[pageIndex]
    // With totalPages 3, indices 0 and 1 advance and index 2 completes, so the same button
    // finishes the flow on the last page.
    val onPrimaryAction = if (pageIndex == state.totalPages - 1) viewModel::completeOnboarding else viewModel::goToNextPage

    if (lockPortrait) {
        // The Unit key runs the effect once per entry into composition, not once per page. If
        // lockPortrait later turns false, the effect leaves composition and onDispose restores the
        // user orientation.
        DisposableEffect(Unit) {
            setPortraitOrientation(activity, true)
            onDispose {
                setPortraitOrientation(activity, false)
            }
        }
    }

    SystemBackHandler { viewModel.exitOnboarding() }
    // Disabled on the first page, so this handler does not consume back there; from index 1 on it
    // moves back one page.
    BackHandler(enabled = pageIndex > 0, onBack = viewModel::goToPreviousPage)
    // Passing the system-bar insets makes the padding given to the content clear the status and
    // navigation bars.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = getOnboardingTopBar(viewModel::exitOnboarding),
    ) { paddingValues ->
        when (page) {
            is OnboardingPage.ApiPage -> ApiOnboardingContent(
                contentPadding = paddingValues,
                page = page,
                currentPageIndex = pageIndex,
                totalPages = state.totalPages,
                onClickButton = onPrimaryAction,
            )

            is OnboardingPage.LocalPage -> LocalOnboardingContent(
                contentPadding = paddingValues,
                page = page,
                currentPageIndex = pageIndex,
                totalPages = state.totalPages,
                onClickButton = onPrimaryAction,
            )
        }
    }
}

// Portrait while the onboarding is shown, user-chosen orientation afterwards.
private fun setPortraitOrientation(activity: Activity?, isPortrait: Boolean) {
    // PORTRAIT pins the screen, while USER hands the choice back to the user's rotation setting.
    val orientation = if (isPortrait) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        ActivityInfo.SCREEN_ORIENTATION_USER
    }
    activity?.requestedOrientation = orientation
}

/**
 * This returns a lambda because Scaffold's topBar slot takes a composable function rather than
 * composed content. The close icon has no content description.
 */
private fun getOnboardingTopBar(onClose: () -> Unit): @Composable () -> Unit = {
    TopBar(
        navigationIcon = {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        },
        onNavigationClick = onClose,
        containerColor = AppTheme.colors.background,
    )
}

@Suppress("FunctionNaming")
@Composable
private fun LocalOnboardingContent(
    contentPadding: PaddingValues,
    page: OnboardingPage.LocalPage,
    currentPageIndex: Int,
    totalPages: Int,
    onClickButton: () -> Unit,
) {
    // The resource is resolved to a plain string first so that FormatUtils' fromHtml extension,
    // brought into scope by with, can turn its markup into an AnnotatedString.
    val text = stringResource(page.text)

    OnboardingContent(
        contentPadding = contentPadding,
        title = stringResource(page.title),
        text = with(FormatUtils) { text.fromHtml() },
        currentPageIndex = currentPageIndex,
        totalPages = totalPages,
        buttonText = stringResource(page.buttonText),
        onClickButton = onClickButton,
    ) { imageModifier ->
        LocalOnboardingImage(imageModifier, painterResource(page.image))
    }
}

@Suppress("FunctionNaming")
@Composable
private fun ApiOnboardingContent(
    contentPadding: PaddingValues,
    page: OnboardingPage.ApiPage,
    currentPageIndex: Int,
    totalPages: Int,
    onClickButton: () -> Unit,
) {
    // API pages already carry ready strings, and their image is a URL that ApiOnboardingImage
    // loads asynchronously.
    OnboardingContent(
        contentPadding = contentPadding,
        title = page.title,
        text = with(FormatUtils) { page.text.fromHtml() },
        currentPageIndex = currentPageIndex,
        totalPages = totalPages,
        buttonText = page.buttonText,
        onClickButton = onClickButton,
    ) { imageModifier ->
        ApiOnboardingImage(imageModifier, page.image)
    }
}

@Suppress("FunctionNaming", "LongParameterList")
@Composable
private fun OnboardingContent(
    contentPadding: PaddingValues,
    title: String,
    text: AnnotatedString,
    currentPageIndex: Int,
    totalPages: Int,
    buttonText: String,
    onClickButton: () -> Unit,
    image: @Composable ColumnScope.(imageModifier: Modifier) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val padding = 20.dp
    // The horizontal image padding equals the 20dp text padding, so the image lines up with the
    // title and text edges. The vertical padding comes from adaptiveDp, using the screen height, a
    // fraction and two dp values.
    val imagePaddings = getImagePaddings(configuration, padding)
    val textModifier = Modifier
        .padding(horizontal = padding)
        .fillMaxWidth()
    // This extends textModifier, so the title keeps the 20dp sides and full width and adds 20dp
    // above.
    val titleModifier = textModifier.padding(top = padding)

    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        OnboardingTitle(titleModifier, title)
        // Only the image gets a weight, so it takes the height left after the title, text and
        // controls are measured. The image slot is a ColumnScope extension because weight is only
        // available there.
        image(
            Modifier
                .padding(imagePaddings)
                .weight(0.47f),
        )
        OnboardingText(textModifier, text)
        PageControllers(
            currentPageIndex = currentPageIndex,
            totalPages = totalPages,
            buttonText = buttonText,
            onClickButton = onClickButton,
        )
    }
}

// Vertical image paddings scale with the screen height.
private fun getImagePaddings(configuration: Configuration, horizontalPadding: Dp): PaddingValues =
    PaddingValues(
        start = horizontalPadding,
        top = adaptiveDp(configuration.screenHeightDp, 0.06f, 40.dp, 48.dp),
        end = horizontalPadding,
        bottom = adaptiveDp(configuration.screenHeightDp, 0.04f, 12.dp, 32.dp),
    )

@Suppress("FunctionNaming")
@Composable
private fun OnboardingTitle(
    modifier: Modifier,
    title: String,
) {
    // The title uses the primary text color, while the body text below uses the secondary color.
    Text(
        text = title,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title,
    )
}

@Suppress("FunctionNaming")
@Composable
private fun LocalOnboardingImage(
    modifier: Modifier,
    painter: Painter,
) {
    // Fit keeps the drawable's aspect ratio inside the weighted area. The image has no content
    // description.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

@Suppress("FunctionNaming")
@Composable
private fun ApiOnboardingImage(
    modifier: Modifier,
    imageUrl: String,
) {
    // Coil loads the URL off the main thread and shows nothing until it arrives; Fit keeps the
    // aspect ratio within the weighted area.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

@Suppress("FunctionNaming")
@Composable
private fun OnboardingText(
    modifier: Modifier,
    description: AnnotatedString,
) {
    Text(
        text = description,
        modifier = modifier,
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

@Suppress("FunctionNaming", "CyclomaticComplexMethod")
@Composable
private fun PageControllers(
    currentPageIndex: Int,
    totalPages: Int,
    buttonText: String,
    onClickButton: () -> Unit,
) {
    // Only the last page gets the PRIMARY style; for 3 pages, index 2 is primary and indices 0 and
    // 1 are secondary. This matches where OnboardingPageUi switches the action to
    // completeOnboarding.
    val buttonStyle = if (currentPageIndex == totalPages - 1) ButtonStyle.PRIMARY else ButtonStyle.SECONDARY

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator sits above the button in the same centered column.
        OnboardingPaginator(currentPageIndex, totalPages)
        OnboardingPageButton(buttonText, buttonStyle, onClickButton)
    }
}

@Suppress("FunctionNaming")
@Composable
private fun OnboardingPaginator(
    currentPageIndex: Int,
    totalPages: Int,
) {
    // The indicator gets the same index and count as the button logic, so the highlighted dot
    // always matches the page shown.
    PagerIndicator(
        pageCount = totalPages,
        modifier = Modifier
            .padding(top = 20.dp),
        currentPage = currentPageIndex,
        activeColor = AppTheme.colors.accent,
        inactiveColor = AppTheme.colors.inactive,
    )
}

@Suppress("FunctionNaming")
@Composable
private fun OnboardingPageButton(
    text: String,
    buttonStyle: ButtonStyle,
    onClickButton: () -> Unit,
) {
    // The button stretches to the full width, with 20dp padding on every side.
    TextButton(
        doOnClick = onClickButton,
        text = text,
        style = buttonStyle,
        size = ButtonSize.LARGE,
        modifier = Modifier
            .fillMaxWidth(),
        padding = PaddingValues(20.dp),
    )
}
