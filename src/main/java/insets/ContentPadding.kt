package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ui.tabbar.tabHeight

/** Room taken at the bottom of the screen by the tab bar and the navigation bar drawn over the content. */
val bottomContentPadding: Dp
    @Composable get() = tabHeight + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
