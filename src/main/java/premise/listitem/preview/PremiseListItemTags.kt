/*
 * Builds chip-style tags for a premise preview: a wrapping row of feature labels and a single
 * sales start tag. PremiseFeatureTags lays out one private PremiseFeatureTag per label.
 * PremiseSalesStartTag builds its text from a localized prefix and a formatted date, and shows a
 * start icon.
 */
package premise.listitem.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.theme2.AppTheme
import app.premises3.PremiseDrawables
import app.premises3.RangeUi

@Composable
private fun PremiseFeatureTag(text: String) {
    // FlowRow below sets only horizontal spacing, so this 2dp vertical padding keeps wrapped lines
    // of tags apart.
    Tag(
        text = text,
        icon = ChipIconStyle.NoIcon,
        backgroundColor = AppTheme.colors.featureTagBackground,
        textColor = AppTheme.colors.featureTagText,
        paddingHorizontal = 4.dp,
        textStyle = AppTheme.typography.caption,
        modifier = Modifier.padding(vertical = 2.dp),
    )
}

@Composable
fun PremiseFeatureTags(contentPaddings: PaddingValues, labels: List<String>) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPaddings),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // One tag is emitted per label, in list order; an empty list yields an empty row that
        // still takes its padding.
        labels.map { label ->
            PremiseFeatureTag(label)
        }
    }
}

@Composable
fun PremiseSalesStartTag(contentPaddings: PaddingValues, date: Date) {
    // The text is the localized prefix, a space, then the date as day.month.year with zero-padded
    // two-digit day and month and a four-digit year. The formatter is created on each composition
    // using the default locale.
    val text = "${stringResource(RangeUi.salesStart)} ${
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            .format(date)
    }"


    // Unlike the feature tags, this tag has 20dp horizontal padding, a start icon and no vertical
    // padding of its own.
    Tag(
        model = PremiseDrawables.salesStartIcon,
        text = text,
        icon = ChipIconStyle.WithStartIcon,
        backgroundColor = AppTheme.colors.salesStartTagBackground,
        textColor = AppTheme.colors.salesStartTagText,
        paddingHorizontal = 20.dp,
        textStyle = AppTheme.typography.caption,
        modifier = Modifier
            .padding(contentPaddings),
    )
}
