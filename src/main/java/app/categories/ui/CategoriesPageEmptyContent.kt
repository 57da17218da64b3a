/*
 * Shows the categories page's empty state: an illustration capped at 180 dp and a message below
 * it. Both sit in a column inside the caller's padding, with 20 dp more on each side.
 */
package app.categories.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme

@Composable
fun CategoriesPageEmptyContent(paddingValues: PaddingValues) {
    // fillMaxSize together with Arrangement.Center and CenterHorizontally places the image and
    // text in the middle of the available area in both directions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, the image is treated as decorative. Only the message
        // text carries meaning.
        Image(
            painter = painterResource(id = AppTheme.images.emptyImage),
            contentDescription = null,
            modifier = Modifier.sizeIn(maxWidth = 180.dp, maxHeight = 180.dp)
        )
        HeightSpacer(height = 24.dp)
        Text(
            text = stringResource(id = R.string.categories_empty),
            style = AppTheme.typography.body1
        )
    }
}
