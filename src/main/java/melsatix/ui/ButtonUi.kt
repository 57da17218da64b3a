/*
 * Draws a fixed-size tappable tile with an avatar icon above a single text label, and tapping
 * anywhere on the tile calls onButtonClicked. The label is read from the ComposeTextContainer
 * through getTextValue.
 */
package melsatix.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer
import avatars.Avatar
import avatars.AvatarSize
import ui.theme2.AppTheme
import ui.theme2.appShapes
import uikit.composition.WeightSpacer as VerticalWeightSpacer

@Composable
fun ButtonUi(@DrawableRes iconRes:Int, text: ComposeTextContainer, onButtonClicked:()->Unit){
    // Modifier order matters here: clickable comes first, so the touch area is the full 135 by 120
    // dp tile. Background comes before padding, so the rounded surface fills the tile and the 12
    // dp inset applies only to the content.
    Column(
        modifier= Modifier
            .clickable { onButtonClicked() }
            .size(width = 135.dp, height = 120.dp)
            .background(AppTheme.colors.surface, appShapes.medium)
            .padding(12.dp),
    ){
        Avatar(
            size = AvatarSize.MEDIUM,
            backgroundColor = AppTheme.colors.iconBackground,
            icon = ComposeIconContainer.ResContainer(iconRes)
        )
        VerticalWeightSpacer()
        Text(
            text = text.getTextValue(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySmall,
        )
    }
}
