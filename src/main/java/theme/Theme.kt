/*
 * Builds the Compose theme: AppTheme picks typography, colors, images, shapes and params from two
 * flags and provides them to its content through composition locals. The premium flag switches
 * colors, images, shapes and params together, while newFonts switches only typography. By default
 * both flags come from providers found by walking the LocalContext wrapper chain. SetSystemColors
 * tints the system bars after each composition.
 */
package theme

import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import premium.PremiumState
import premium.PremiumStateProvider
import premium.DevelopmentProvider
import kotlin.sequences.filterIsInstance
import ui.theme2.DarkColors
import ui.theme2.LightColors
import ui.theme2.ThemeImages
import ui.theme2.localTextStyles
import ui.theme2.primaryTextStyles
import ui.theme2.secondaryTextStyles

@Suppress("LongMethod")
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    premium: Boolean = isPremium(),
    newFonts: Boolean = isNewFontsEnabled(),
    systemBarColor: Color? = null,
    statusBarColor: Color? = null,
    navigationBarColor: Color? = null,
    content: @Composable () -> Unit,
) {
    val typography = if (newFonts) {
        secondaryTextStyles
    } else {
        primaryTextStyles
    }

    // Colors depend only on premium, so a premium user gets DarkColors and everyone else
    // LightColors.
    val colors = if (premium) {
        DarkColors.getDarkColors()
    } else {
        LightColors.getColors()
    }

    val localImages = if (premium) {
        ThemeImages.getAlternateImages()
    } else {
        ThemeImages.getImages()
    }

    val localShapes = if (premium) {
        ShapePalette.secondaryShapes
    } else {
        ShapePalette.shapes
    }

    val localParams = if (premium) {
        ParamPalette.secondaryParams
    } else {
        ParamPalette.defaultParams
    }
    // An explicit systemBarColor takes priority. Otherwise the chosen palette's background tints
    // both bars, and the per-bar overrides are applied on top of it.
    SetSystemColors(
        color = systemBarColor ?: colors.background,
        statusBarColor = statusBarColor,
        navigationBarColor = navigationBarColor
    )

    CompositionLocalProvider(
        LightColors.getLocalColors() provides colors,
        localTextStyles provides typography,
        ThemeImages.getLocalImages() provides localImages,
        ShapePalette.localShapes provides localShapes,
        ParamPalette.localParams provides localParams,
        content = content,
    )
}

@Composable
private fun SetSystemColors(
    color: Color,
    statusBarColor: Color?,
    navigationBarColor: Color?
) {
    val systemUiController: SystemUiController = rememberSystemUiController()
    // SideEffect runs after every successful composition, so the bars follow the latest arguments
    // and a discarded composition never changes them.
    SideEffect {
        systemUiController.setSystemBarsColor(color = color)
        // The per-bar overrides run after the combined call, so each one replaces the color for
        // its own bar only.
        statusBarColor?.let {
            systemUiController.setStatusBarColor(color = it)
        }
        navigationBarColor?.let { navBarColor ->
            systemUiController.setNavigationBarColor(color = navBarColor)
        }
    }
}

/**
 * Returns the enabled flag of the first DevelopmentProvider in the context chain, or false when no
 * context in the chain implements it.
 */
@Composable
internal fun isNewFontsEnabled(): Boolean {
    val context = LocalContext.current
    // Walk the ContextWrapper chain down to the base context
    return generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<DevelopmentProvider>()
        .firstOrNull()
        ?.enabled
        ?: false
}

@Composable
internal fun isPremium(): Boolean {
    val context = LocalContext.current
    // collectAsStateWithLifecycle keeps the value current while the lifecycle is at least STARTED.
    // With no PremiumStateProvider in the chain, state is null.
    val state: State<PremiumState?>? = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<PremiumStateProvider>()
        .firstOrNull()
        ?.uiState
        ?.collectAsStateWithLifecycle()
    // Premium counts only when both premium and enabled are true. A missing provider or a null
    // state gives false, and premium=true with enabled=false also yields false.
    return state?.value?.let {
        it.premium && it.enabled
    } ?: false
}
