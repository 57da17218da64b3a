/*
 * Builds a clickable project card: a column holding the image header, title, body and an optional
 * footer on a shadowed sheet-shaped surface. A click on the card passes the whole project to the
 * handler. The footer appears only when a secondary handler is given, and it passes the project
 * id.
 */
package ui.projectcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import ui.theme2.AppTheme
import theme.themeShapes
import uikit.R
import ui3.ProjectUi

@Composable
fun ProjectCard(project: ProjectUi,
                isSelected: Boolean = true,
                onProjectClicked: (ProjectUi) -> Unit,
                onSecondaryClick: ((String) -> Unit)? = null) {
    // Selected cards take their fixed width from the dimension resource, and the others stretch to
    // the parent's width.
    val cardSizeModifier = when {
        isSelected -> Modifier.width(dimensionResource(R.dimen.project_card_width))
        else -> Modifier.fillMaxWidth()
    }
    // Padding comes first, so the shadow, size, click area and background all sit inside the 20 dp
    // horizontal inset.
    val cardModifier = Modifier
        .padding(horizontal = 20.dp)
        .shadow(elevation = 12.dp,
            spotColor = AppTheme.colors.shadow.copy(alpha = 0.05f))
        .then(cardSizeModifier)
    // Remembered so the same interaction source, which drives the ripple's press state, survives
    // recomposition.
    val source = remember { MutableInteractionSource() }
    val colors = AppTheme.colors
    Column(cardModifier
        .clickable(interactionSource = source,
            indication = ripple()) { onProjectClicked(project) }
        .background(color = colors.surface, shape = themeShapes.sheetShape.sheet)
    ) {
        ProjectCardImage(
            image = project.imageDisplay,
            logo = project.logo,
            minRateOffers = project.minRateOffers,
        )
        ProjectCardTitle(project.name, project.nearestStation)
        ProjectDivider()
        ProjectCardBody(project.deadline, project.area)
        // Without a secondary handler, both the second divider and the footer are left out.
        onSecondaryClick?.let {
            ProjectDivider()
            ProjectCardFooter(
                project.flatsCount,
                project.minFlatPrice,
                onClick = { it(project.id) }
            )
        }
    }
}

@Composable
private fun ProjectDivider() = Divider(modifier = Modifier
    .padding(horizontal = 16.dp)
    .fillMaxWidth(),
    color = AppTheme.colors.divider)
