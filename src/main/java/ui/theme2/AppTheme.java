package ui.theme2;

import j0.Composer;
import j0.ComposerKt;

/**
 * Stateless singleton. Every getter reads from the composer passed in, so it must be called during
 * composition with the current composer.
 */
public final class AppTheme {
    public static final int DEFAULT_INDEX = 0;
    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    // Each getter reads the value currently provided to the composition.
    public final ThemeColors getColors(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            // Start and end share the same guard, so a started trace event is always closed; i is
            // passed through unchanged.
            ComposerKt.traceEventStart(289161081, i, -1, "com.examplecorp.uikit.theme.AppTheme.<get-colors> (Theme.kt:115)");
        }
        // The cast holds only while the value provided to LocalColors is a ThemeColors; providing
        // any other type fails here with a ClassCastException.
        ThemeColors themeColors = (ThemeColors) composer.consume(LightColors.getLocalColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeColors;
    }

    public final BillImages getImages(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(823837297, i, -1, "com.examplecorp.uikit.theme.AppTheme.<get-images> (Theme.kt:123)");
        }
        BillImages billImages = (BillImages) composer.consume(ThemeImages.getLocalImages());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return billImages;
    }

    public final ThemeShapes2 getShapes(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(782576119, i, -1, "com.examplecorp.uikit.theme.AppTheme.<get-shapes> (Theme.kt:127)");
        }
        ThemeShapes2 themeShapes2 = (ThemeShapes2) composer.consume(ThemeShapes.getLocalShapes());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeShapes2;
    }

    public final ThemeTypography getTypography(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1523363142, i, -1, "com.examplecorp.uikit.theme.AppTheme.<get-typography> (Theme.kt:119)");
        }
        ThemeTypography themeTypography = (ThemeTypography) composer.consume(TypographyKt.getLocalTextStyles());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return themeTypography;
    }
}
