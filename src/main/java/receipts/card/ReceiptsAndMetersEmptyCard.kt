/*
 * Builds the fallback card: a title row above a centered 20dp icon and one line of body text,
 * placed in the shared card column. Colors and text style come from AppTheme.
 */
package receipts.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

@Composable
private fun EmptyCardTitle(
  title: String,
  modifier: Modifier = Modifier,
) {
  ReceiptsAndMetersCardTitle(
    text = title,
    modifier = modifier,
  )
}

@Composable
internal fun ReceiptsAndMetersEmptyCard(
  titles: String,
  text: String,
  icon: Painter,
  modifier: Modifier,
) {
  // The 12dp horizontal inset is set on the whole column, so the title lambda adds only 12dp at
  // the top and 10dp at the bottom. Together these match the 12/12/12/10 insets the meters title
  // sets on itself.
  receiptsAndMetersCardColumn(
    modifier = modifier.padding(horizontal = 12.dp),
    titles = getTitles(titles),
    content = {
      Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = 12.dp),
      ) {
        // The Column puts 12dp between this icon and the text and 12dp below the text. A null
        // contentDescription marks the icon as decorative for accessibility services.
        Icon(
          painter = icon,
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          tint = AppTheme.colors.icon,
        )

        Text(
          text = text,
          style = AppTheme.typography.body,
          color = AppTheme.colors.text,
        )
      }
    },
  )
}

/**
 * Returns a composable lambda that captures the title string, for the column's titles slot. The
 * title fills the width.
 */
private fun getTitles(titles: String): @Composable () -> Unit = {
  EmptyCardTitle(
    title = titles,
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 12.dp, bottom = 10.dp),
  )
}
