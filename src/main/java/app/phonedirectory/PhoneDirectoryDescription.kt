/*
 * Shows a short description label, padded 20dp on each side in secondary text colour with
 * body-medium style, and offers it to lazy lists as a single item.
 */
package app.phonedirectory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import phone.directory.screen.StringGroupRes
import ui.theme2.AppTheme

@Composable
fun DescriptionUi() = DescriptionText()

@Composable
private fun DescriptionText() = Text(
    modifier = Modifier.padding(horizontal = 20.dp),
    text = stringResource(StringGroupRes.labelShort),
    color = AppTheme.colors.textSecondary,
    style = AppTheme.typography.bodyMedium
)

/**
 * Passes a stored lambda, so every call reuses one content instance.
 */
fun LazyListScope.addDescription() = item(content = PhoneDirectoryDescriptionSingletons.itemLambda)
