package theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Static accessors for theme values carried by composition locals. Each getter must be called
 * during composition with the current Composer.
 */
public final class AppTheme {

    public static final int ZERO = 0;

    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    /**
     * Returns the scheme from the nearest LocalColors provider. With no provider, it returns the
     * fallback from ColorPalette.createColors, not ColorPalette.colors.
     */
    public ColorScheme getColors(Composer composer, int changed) {
        // traceEventEnd runs under the same check as traceEventStart, so start and end always stay
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(289161081, changed, -1, "com.beldevia.uikit.theme.AppTheme.<get-colors> (Theme.kt:117)");
        }
        ColorScheme colors = (ColorScheme) composer.consume(ColorPalette.getLocalColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return colors;
    }

    /**
     * Same pattern as getColors; with no provider this yields ImagePalette's light set.
     */
    public ImageSet getImages(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(823837297, changed, -1, "com.beldevia.uikit.theme.AppTheme.<get-images> (Theme.kt:125)");
        }
        ImageSet images = (ImageSet) composer.consume(ImagePalette.getLocalImages());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return images;
    }

    public ThemeParams getParams(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1043892579, changed, -1, "com.beldevia.uikit.theme.AppTheme.<get-params> (Theme.kt:133)");
        }
        ThemeParams params = (ThemeParams) composer.consume(ParamPalette.getLocalParams());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return params;
    }

    public ThemeShapes getShapes(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(782576119, changed, -1, "com.beldevia.uikit.theme.AppTheme.<get-shapes> (Theme.kt:129)");
        }
        ThemeShapes shapes = (ThemeShapes) composer.consume(ShapePalette.getLocalShapes());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return shapes;
    }

    public TypographySet getTypography(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1523363142, changed, -1, "com.beldevia.uikit.theme.AppTheme.<get-typography> (Theme.kt:121)");
        }
        TypographySet typography = (TypographySet) composer.consume(TypographyPalette.getLocalTypography());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return typography;
    }
}
