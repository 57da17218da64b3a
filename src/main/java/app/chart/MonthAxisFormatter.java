/*
 * Chart formatter that turns a zero-based month number into the first letter of that month's short
 * name in the default locale.
 */
package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Calendar;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class MonthAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        String displayName;
        Locale locale = Locale.getDefault();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0L);
        // Day 1 is set before the month so a late day cannot overflow into the next month, such as
        // the 31st with February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(2, (int) value);
        String monthName = calendar.getDisplayName(2, 1, locale);
        if (monthName == null) {
            displayName = "";
        } else {
            displayName = monthName;
        }
        // Only the first letter is kept and uppercased, so 0 gives J in an English locale.
        return StringsKt.capitalize(StringsKt.take(displayName, 1));
    }
}
