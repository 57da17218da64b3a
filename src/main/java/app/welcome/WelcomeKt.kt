/*
 * Builds a Jetpack Compose welcome screen with a scrollable area holding a logo, a headline and
 * two icon-and-text rows, and a full-width button below it. Welcome lays out the screen and hands
 * each row to WelcomeItem. Tapping the button goes through onButtonClick, which calls openNextStep
 * on the view model passed in. Colors, images and text styles come from AppTheme, and strings come
 * from AppStrings resource ids.
 */
package app.welcome

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.ids.dpToPx
import androidx.compose.material.Icon
import androidx.compose.material.Text
import resources.AppStrings
import resources.Icons
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme
import welcome.WelcomeViewModel

@Composable
internal fun Welcome(paddingValues: PaddingValues, viewModel: WelcomeViewModel) {
    // startY and endY are in pixels, so 40 dp is converted with dpToPx. Below endY the gradient's
    // last color, surface, fills the rest of the screen.
    val gradient = Brush.verticalGradient(
        colors = listOf(AppTheme.colors.gradientStart, AppTheme.colors.surface),
        startY = 0f,
        endY = dpToPx(40).toFloat()
    )
    // The background is applied before the padding, so the gradient also covers the area reserved
    // by paddingValues. The second padding then keeps the content 20 dp from each side.
    Column(
        modifier = Modifier
            .background(gradient)
            .padding(paddingValues)
            .padding(start = 20.dp, top = 2.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this column the height left over after the button and its spacer. Only
        // this part scrolls, so the button stays at the bottom even when the content is taller
        // than the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // A null contentDescription marks the logo as decorative for accessibility services.
            Image(
                painter = painterResource(id = AppTheme.images.logo),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = stringResource(id = AppStrings.welcomeTitle),
                color = AppTheme.colors.primaryTextColor,
                style = AppTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(20.dp))
            WelcomeItem(
                AppStrings.itemOneTitle,
                AppStrings.itemOneSubtitle,
                Icons.firstIcon
            )
            Spacer(modifier = Modifier.height(8.dp))
            WelcomeItem(
                AppStrings.itemTwoTitle,
                AppStrings.itemTwoSubtitle,
                Icons.secondIcon
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // With zero padding of its own, the button's width is set by the outer column's 20 dp side
        // padding.
        textButtonWithBadge(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = AppStrings.buttonText),
            padding = PaddingValues(0.dp),
            size = ButtonSize.LARGE,
            onClick = { onButtonClick(viewModel) }
        )
    }
}

/**
 * The click only forwards to the view model and keeps no state.
 */
private fun onButtonClick(viewModel: WelcomeViewModel) {
    viewModel.openNextStep()
}

/**
 * WelcomeItem takes resource ids rather than strings and resolves them during composition.
 */
@Composable
fun WelcomeItem(@StringRes title: Int, @StringRes subtitle: Int, @DrawableRes icon: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardColor)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The circle background is drawn before the 10 dp padding. With a 20 dp icon height, the
        // circle is therefore 40 dp tall.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .background(AppTheme.colors.surface, CircleShape)
                .padding(10.dp)
                .height(20.dp),
            tint = AppTheme.colors.iconTint
        )
        WidthSpacer(12.dp)
        Column {
            // An explicit lineHeight takes precedence over the one in titleStyle.
            Text(
                text = stringResource(id = title),
                color = AppTheme.colors.primaryTextColor,
                lineHeight = 20.sp,
                style = AppTheme.typography.titleStyle
            )
            HeightSpacer(8.dp)
            Text(
                text = stringResource(id = subtitle),
                color = AppTheme.colors.secondaryTextColor,
                style = AppTheme.typography.bodyStyle
            )
        }
    }
}
