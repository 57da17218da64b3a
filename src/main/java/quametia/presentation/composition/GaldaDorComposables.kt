/*
 * Defines three ready-made composable lambdas for a projects screen: one that fills scaffold
 * content with an info stub, and two LazyItemScope extensions meant to be passed as lazy list item
 * content. Each lambda draws its images, strings, colours and type styles from AppTheme and
 * ProjectsRes.
 */
package quametia.presentation.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import promosection.PromoSection
import resources.ProjectsRes
import zenririx.SimpleInfoStub
import ui.theme2.AppTheme

object GaldaDorComposables {
    /**
     * The scaffold's inner paddings are passed to the stub unchanged rather than applied as a
     * modifier here.
     */
    val scaffoldLambda: @Composable (PaddingValues) -> Unit = { paddings ->
        SimpleInfoStub(
            image = AppTheme.images.stubImage(),
            titleRes = ProjectsRes.stubTitleRes,
            messageRes = ProjectsRes.stubMessageRes,
            textStyle = AppTheme.typography.heading(),
            paddings = paddings,
        )
    }
    /**
     * Draws the promo section as a list item, with 20 dp of space below it.
     */
    val loadingLambda: @Composable LazyItemScope.() -> Unit = {
        PromoSection(
            modifier = Modifier.padding(bottom = 20.dp),
        )
    }
    /**
     * Shows the title string resource inset 20 dp on both horizontal sides.
     */
    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(ProjectsRes.titleRes),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = AppTheme.colors.textPrimary(),
            style = AppTheme.typography.heading(),
        )
    }
}
