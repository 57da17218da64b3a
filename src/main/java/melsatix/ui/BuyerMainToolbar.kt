/*
 * Supplies a toolbar whose start-aligned title slot holds a tappable row with the screen title
 * followed by an arrow icon. Any tap on that row, including the icon and its padding, calls
 * onTextClick and shows a ripple.
 */
package melsatix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import ui.theme2.AppTheme
import uikit.composition.ToolBar

@Composable
fun BuyerMainToolbar(titleText:String, onTextClick:()->Unit) {
    ToolBar(
        title = { ScreenTitle(titleText, onTextClick) },
        titlesPosition = Arrangement.Start,
    )
}

@Composable
private fun ScreenTitle(titleText:String, onTextClick:()->Unit){
    // The interaction source is remembered, so the same instance survives recomposition and the
    // ripple can track one press from start to end.
    Row(modifier = Modifier
        .padding(start = 20.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onTextClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1F, false) lets the title shrink to the space left beside the icon without
        // stretching when it is short. The arrow therefore sits right after the text, and a long
        // title is cut to one line with an ellipsis.
        Text(modifier = Modifier
            .weight(1F, false),
            text = titleText,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Icon(
            painter = painterResource(AppIcons.ARROW),
            contentDescription = null,
            modifier= Modifier
                .padding(start = 4.dp, end = 20.dp)
                .size(20.dp),
            tint =AppTheme.colors.onSurface,
        )
        }
}
