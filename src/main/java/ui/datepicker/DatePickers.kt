/*
 * Shows a year-and-month wheel picker in the app's theme. An optional Date is converted to
 * LocalDate for display, and each change is returned to the caller as a LocalDate.
 */
package ui.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.network3.FormatUtils
import shapes.BrushFactory
import ui.theme2.AppTheme
import units.Dimens
import units.DpSizeFactory
import wheeldate.WheelPickerContent
import wheelpicker.WheelPickerDefaults
import wheelpicker.WheelPickerMode
import java.time.LocalDate
import java.util.Date

@Composable
fun WheelPicker(
    date: Date?,
    onDateChanged: (date: LocalDate) -> Unit
) {
    // Falls back to today when no date is given or it can't be converted
    val localDate = date?.let { with(FormatUtils) { it.toLocalDate() } } ?: LocalDate.now()

    // The selector highlight uses a rounded shape, the theme's selector colour and no border.
    val colors = WheelPickerDefaults.wheelColors(
        shape = BrushFactory.create(Dimens.of(8)),
        color = AppTheme.colors.selectorColor,
        border = null
    )

    // The caller's onDateChanged is passed straight through, so the caller holds the selected
    // value. firstDay is set to today's date, which is read again on every recomposition.
    WheelPickerContent(
        modifier = Modifier.fillMaxWidth(),
        size = DpSizeFactory.create(Dimens.of(330), Dimens.of(180)),
        mode = WheelPickerMode.YEAR_MONTH,
        rowCount = 7,
        textStyle = AppTheme.typography.pickerText,
        textColor = AppTheme.colors.pickerTextColor,
        colors = colors,
        date = localDate,
        firstDay = LocalDate.now(),
        onDateChanged = onDateChanged
    )
}
