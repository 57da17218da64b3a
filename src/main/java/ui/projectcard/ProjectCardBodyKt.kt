package ui.projectcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.strana_android.R
import ui.theme2.AppTheme
import ui3.AreaUi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The project card's body (ProjectCard): the completion date and the flats' area range, each when known. */
@Composable
internal fun ProjectCardBody(deadline: Date?, area: AreaUi?) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        deadline?.let {
            Text(
                text = stringResource(R.string.project_card_deadline, SimpleDateFormat("MM.yyyy", Locale.getDefault()).format(it)),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
        if (area?.min != null && area.max != null) {
            Text(
                text = stringResource(R.string.project_card_area, area.min, area.max),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
    }
}

/** The project card's footer (ProjectCard): the count of flats and the lowest price; a tap opens them. */
@Composable
internal fun ProjectCardFooter(flatsCount: Int?, minFlatPrice: Int?, onClick: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = onClick).padding(16.dp)) {
        Text(
            text = pluralStringResource(R.plurals.project_card_flats, flatsCount ?: 0, flatsCount ?: 0),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        minFlatPrice?.let {
            Text(
                text = stringResource(R.string.project_card_price, it),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}
