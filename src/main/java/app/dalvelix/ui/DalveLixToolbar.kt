/*
 * Draws a titled toolbar whose back-arrow navigation icon calls onBackClicked.
 */
package app.dalvelix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.beldevia.strana_android.R
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
fun DalveLixToolbar(
    title: String,
    onBackClicked: () -> Unit
) {
    // The background color comes from AppTheme rather than a parameter, so callers cannot override
    // it.
    toolBarWithTitles(
        title = title,
        navigationIcon = R.drawable.ic_arrow_back,
        onNavigationClick = onBackClicked,
        backgroundColor = AppTheme.colors.toolbarBackground
    )
}
