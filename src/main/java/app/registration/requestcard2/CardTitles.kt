/*
 * Renders the request card's title block: a column set 16 dp below what precedes it, with the
 * request name in headline style above the address in a smaller secondary caption.
 */
package app.registration.requestcard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

@Composable
private fun cardHeadline(requestName: String) {
    Text(
        text = requestName,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.headline,
    )
}

/**
 * Its 4 dp top padding is the only gap between name and address, because the column adds no
 * spacing.
 */
@Composable
private fun cardSubtitle(address: String) {
    Text(
        modifier = Modifier.padding(top = 4.dp),
        text = address,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )
}

/** Заголовок карточки заявки: название заявки и адрес. */
@Composable
fun cardTitles(requestName: String, address: String) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Called first so that the name sits above the address.
        cardHeadline(requestName = requestName)
        cardSubtitle(address = address)
    }
}
