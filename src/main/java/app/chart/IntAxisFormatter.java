/*
 * Chart value formatter that shows axis values as truncated integers, leaving zero blank.
 */
package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return value == 0.0f ? "" : String.valueOf((int) value);
    }
}
