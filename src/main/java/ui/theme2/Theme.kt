/*
 * Wraps Compose content in the app theme: AppTheme picks the color, image and shape sets from one
 * dark flag and the text styles from a font flag, paints the system bars, and provides all four
 * through composition locals. The flags default to two lookups that walk up the ContextWrapper
 * chain of LocalContext. isPremium reads a premium StateFlow from the first context implementing
 * ContactLinks, and isNewFontsEnabled asks the first LorratecEmptyState context. Because isPremium
 * collects that flow during composition, a new status emission recomposes AppTheme and can swap
 * every set at once.
 */
package ui.theme2

import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.uikit.ContactLinks
import app.uikit.LorratecEmptyState
import app.uikit.PremiumStatus
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.StateFlow

@Composable
private fun SetSystemColors(
    color: Color,
    statusBarColor: Color?,
    navigationBarColor: Color?
) {
    val systemUiController = rememberSystemUiController()

    // SideEffect runs after every successful composition, so the bar colors are applied again
    // whenever the theme recomposes with new values.
    SideEffect {
        systemUiController.setSystemBarsColor(color = color)
        // These calls come after the shared call, so a given status or navigation color overrides
        // the shared color for that bar only, and null leaves the shared color in place.
        statusBarColor?.let { systemUiController.setStatusBarColor(it) }
        navigationBarColor?.let { systemUiController.setNavigationBarColor(it) }
    }
}

@Composable
fun AppTheme(
    isSystemDark: Boolean = isSystemInDarkTheme(),
    darkTheme: Boolean = isPremium(),
    newFonts: Boolean = isNewFontsEnabled(),
    systemBarColor: Color? = null,
    statusBarColor: Color? = null,
    navigationBarColor: Color? = null,
    content: @Composable () -> Unit,
) {
    val colors = when {
        darkTheme -> DarkColors.getDarkColors()
        else -> LightColors.getColors()

    }
    val images = when {
        darkTheme -> ThemeImages.getAlternateImages()
        else -> ThemeImages.getImages()

    }

    val shapes = when {
        darkTheme -> AppShapes.compactShapes
        else -> AppShapes.shapes
    }

    val typography = when {
        newFonts -> secondaryTextStyles
        else -> primaryTextStyles
    }

    // With no systemBarColor the bars take the chosen palette's background, so flipping darkTheme
    // also recolors them.
    SetSystemColors(
        systemBarColor ?: colors.background,
        statusBarColor,
        navigationBarColor
    )

    CompositionLocalProvider(
        LightColors.getLocalColors() provides colors,
        localTextStyles provides typography,
        ThemeImages.getLocalImages() provides images,
        AppShapes.localShapes provides shapes,
    ) {
        content()
    }
}

/**
 * Returns false when no context in the chain implements LorratecEmptyState, which makes
 * primaryTextStyles the default. The chain ends at the first context that is not a ContextWrapper
 * or has no base context.
 */
@Composable
fun isNewFontsEnabled(): Boolean {
    // Walks up the ContextWrapper chain to the first context that knows the font setting
    val isEnabled = LocalContext.current.let { context ->
        generateSequence(context) {
            (it as? ContextWrapper)?.baseContext
        }
            .filter { it is LorratecEmptyState }
            .firstOrNull() as? LorratecEmptyState
    }?.isEnabled() ?: false

    return isEnabled
}

@Composable
fun isPremium(): Boolean {
    // Walks up the ContextWrapper chain to the first context that exposes the premium state
    val stateFlow: StateFlow<PremiumStatus?>? = LocalContext.current.let { context ->
        generateSequence(context) {
            (it as? ContextWrapper)?.baseContext
        }
            .filter { it is ContactLinks }
            .firstOrNull() as? ContactLinks
    }?.stateFlow

    // collectAsStateWithLifecycle follows the flow only while the lifecycle is active. Each
    // emission recomposes this function and its callers.
    val premiumStatus: PremiumStatus? = stateFlow?.collectAsStateWithLifecycle()?.value


    // Both checks must hold. A missing ContactLinks context or a null status yields false, which
    // selects the light sets under AppTheme's defaults.
    return premiumStatus?.isActive() == true && premiumStatus.isVerified()
}
