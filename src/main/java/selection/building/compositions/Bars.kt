/*
 * Builds the screen's top and bottom bars as composable lambdas for a caller such as a Scaffold to
 * use as bar slots. The bottom bar is one full-width large button whose enabled state and click
 * come from the caller; the top bar is a centred toolbar whose back icon calls onBackClicked.
 */
package selection.building.compositions

import stack.BottomStack
import app.button.ButtonSize
import app.button.TextButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uikit.composition.toolBarWithTitles
import app.uikit.AppIcons
import welrovo.LayoutIds
import welrovo.TextIds
import ui.theme2.AppTheme

/**
 * Not composable itself, so it may be called anywhere; resources resolve only when the returned
 * lambda runs in composition.
 */
internal fun getBottomBar(
    applyEnabled: Boolean,
    onApplyClicked: () -> Unit = {}
): @Composable () -> Unit {
    return {
        BottomStack(
            modifier = Modifier.padding(
                start = dimensionResource(LayoutIds.rootRes),
                end = dimensionResource(LayoutIds.rootRes),
                bottom = 20.dp
            )
        ) {
            TextButton(
                text = stringResource(TextIds.errorTextRes),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.LARGE,
                enabled = applyEnabled
            ) {
                // The default handler does nothing.
                onApplyClicked()
            }
        }
    }
}

internal fun getTopBar(onBackClicked: () -> Unit): @Composable () -> Unit {
    return {
        toolBarWithTitles(
            title = stringResource(TextIds.emptyTextRes),
            titlesPosition = Arrangement.Center,
            startIcon = AppIcons.back,
            onStartIconClick = onBackClicked,
            titleColor = AppTheme.colors.toolbarTitle
        )
    }
}
