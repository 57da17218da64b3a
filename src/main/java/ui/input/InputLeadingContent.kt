/*
 * Draws leading content for an input: a themed icon from a drawable resource or secondary-styled
 * text, both padded 14dp top and bottom.
 */
package ui.input

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * The null content description leaves the icon without an accessibility label; 12dp end padding
 * separates it from what follows.
 */
@Composable
fun LeadingIcon(@DrawableRes drawableRes: Int) =
    Icon(
        painterResource(drawableRes),
        null,
        modifier = Modifier
            .padding(
                start = 0.dp,
                end = 12.dp,
                top = 14.dp,
                bottom = 14.dp
            ),
        tint = AppTheme.getColors().iconLeading()
    )

/**
 * Uses a narrower 4dp end gap than the icon.
 */
@Composable
fun LeadingText(text: String) =
    Text(
        text,
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 14.dp,
                end = 4.dp,
                bottom = 14.dp
            ),
        color = AppTheme.getColors().textSecondary(),
        style = AppTheme.getTypography().body(),
    )
