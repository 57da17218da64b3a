/*
 * Holds reusable composable content for the keys section.
 */
package app.mainpage.keys

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

/**
 * The content lambda has a RowScope receiver, so it fits row-based slots such as button content.
 */
internal object KeysSectionComposables {

    // Content of the keys section button
    val addSshKeyButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.keys_banner_button),
        )
    }
}
