/*
 * Shows premise documents as a vertical list of rounded rows, each with an icon loaded by Coil and
 * the document name. `PremiseDocumentsList` builds one `PremiseDocumentButton` per document and
 * passes each the same `enabled` flag and click callback. The `enabled` flag feeds only
 * `customShimmer`; whether a row reacts to taps depends only on the document's `clickActionType`.
 */
package app.premise.company

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.nortavia.Placeholders
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.beldevia.data.model.domain.premise_info.DocumentClickAction
import com.beldevia.data.model.domain.premise_info.PremiseDocument
import ui.theme2.AppTheme
import ui.theme2.sheetShape
import uikit.composition.customShimmer

@Composable
private fun DocumentIcon(icon: String?) {
    // The loaded image and the placeholder share this tint and 24dp size, so the row keeps the
    // same look before and after loading.
    val colorFilter = ColorFilter.tint(AppTheme.colors.iconSecondary)
    val modifier = Modifier.size(24.dp)
    val placeholder = painterResource(Placeholders.document)
    SubcomposeAsyncImage(
        model = icon,
        contentDescription = null,
        modifier = modifier,
        colorFilter = colorFilter,
        content = {
            // Placeholder is drawn until the icon has loaded
            if (painter.state !is AsyncImagePainter.State.Success) {
                // The check is against `Success`, so the placeholder also stays when the load
                // fails or `icon` is null, not only while loading.
                Image(
                    painter = placeholder,
                    contentDescription = null,
                    modifier = modifier,
                    colorFilter = colorFilter
                )
            } else {
                // Draws the loaded image using the modifier and color filter given to
                // `SubcomposeAsyncImage`.
                SubcomposeAsyncImageContent()
            }
        }
    )
}

@Composable
private fun DocumentName(name: String) {
    Text(
        text = name,
        color = AppTheme.colors.textAdditional,
        style = AppTheme.typography.text,
    )
}

@Composable
private fun PremiseDocumentButton(
    enabled: Boolean,
    document: PremiseDocument,
    onDocumentClick: (PremiseDocument) -> Unit
) = with(document) {
    // Any click action other than `UNCLICABLE` makes the row tappable; an `UNCLICABLE` row ignores
    // taps but looks the same.
    val clickable = clickActionType != DocumentClickAction.UNCLICABLE
    // The shimmer comes first so it covers the whole row. `clickable` comes before `padding`, so
    // the touch area includes the padded edges.
    Row(
        modifier = Modifier
            .customShimmer(enabled, brush = sheetShape.button)
            .fillMaxWidth()
            .background(AppTheme.colors.secondarySurface, shape = sheetShape.button)
            .clickable(enabled = clickable) { onDocumentClick.invoke(document) }
            .padding(
                horizontal = 12.dp,
                vertical = 15.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DocumentIcon(icon)
        DocumentName(name)
    }
}

@Composable
fun PremiseDocumentsList(
    enabled: Boolean,
    documents: List<PremiseDocument>,
    onDocumentClicked: (PremiseDocument) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Rows follow list order with 8dp gaps; an empty list gives an empty `Column`.
        documents.forEach { document ->
            PremiseDocumentButton(enabled, document, onDocumentClicked)
        }
    }
}
