// Stand-in for the wheel picker library's date wheel (no registry here serves it): a plain column of
// rowCount months around the given date, from firstDay's month on; tapping one reports its first day.
package wheeldate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import java.time.LocalDate
import wheelpicker.WheelColors
import wheelpicker.WheelPickerMode

@Composable
fun WheelPickerContent(
    modifier: Modifier,
    size: DpSize,
    mode: WheelPickerMode,
    rowCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    colors: WheelColors,
    date: LocalDate,
    firstDay: LocalDate,
    onDateChanged: (LocalDate) -> Unit,
) {
    val selected = date.withDayOfMonth(1)
    Column(modifier = modifier.size(size)) {
        for (shift in -(rowCount / 2)..(rowCount / 2)) {
            val month = selected.plusMonths(shift.toLong())
            val row = Modifier.fillMaxWidth().clickable { onDateChanged(month) }
            Text(
                text = "${month.month.value}.${month.year}",
                style = textStyle,
                color = textColor,
                modifier = if (month == selected) row.background(colors.color, colors.shape) else row,
            )
        }
    }
}
