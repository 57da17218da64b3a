package app.chart.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import ui.theme2.AppTheme;

public abstract class ChartDefaults {

    /**
     * Nothing here is remembered, so every composition that calls this allocates new setting
     * objects.
     */
    public static final ChartSetting getChartSetting(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1955301007, i, -1, "com.example.uikit.composition.chart.getChartSetting (ChartDefaults.kt:68)");
        }
        // Every colour is read from AppTheme.getColors with index 6 through the current composer,
        // so the chart follows the active theme.
        ChartSetting chartSetting = new ChartSetting(30, 26, AppTheme.INSTANCE.getColors(composer, 6).getBackground(), new ChartFillSetting(Color.l(AppTheme.INSTANCE.getColors(composer, 6).getAccent(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), Color.Companion.e(), null), AppTheme.INSTANCE.getColors(composer, 6).getAccent(), new EndLineSetting(AppTheme.INSTANCE.getColors(composer, 6).getAccent(), Color.Companion.e(), null), AppTheme.INSTANCE.getColors(composer, 6).getTextSecondary(), AppTheme.INSTANCE.getColors(composer, 6).getDivider(), AppTheme.INSTANCE.getColors(composer, 6).getAccent(), new EndPointSetting(AppTheme.INSTANCE.getColors(composer, 6).getAccent(), AppTheme.INSTANCE.getColors(composer, 6).getBackground(), null), AppTheme.INSTANCE.getColors(composer, 6).getSurface(), null);
        // Paired with the guarded traceEventStart above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return chartSetting;
    }
}
