package theme;

import buttons.ButtonStyle;
import banners.IconBannerButtonConfig;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ParamPalette {

    private static final ProvidableCompositionLocal LocalParams = CompositionLocalKt.staticCompositionLocalOf(() -> createParams());

    /**
     * Reads ShapePalette and ColorPalette, so the first use of this class initializes both before
     * these fields.
     */
    private static final ThemeParams defaultParams = new ThemeParams(
            ShapePalette.getShapes().getRoundedMedium(),
            new IconBannerButtonConfig(null, null, 3, null),
            W.h_2.f(),
            ColorPalette.getColors().getPrimary(),
            null
    );

    /**
     * Built from the secondary shapes and onPrimary. The local's default is still defaultParams.
     */
    private static final ThemeParams secondaryParams = new ThemeParams(
            ShapePalette.getSecondaryShapes().getRoundedExtraLarge(),
            new IconBannerButtonConfig(null, ButtonStyle.SECONDARY, 1, null),
            ShapePalette.getSecondaryShapes().getRoundedLarge(),
            ColorPalette.getColors().getOnPrimary(),
            null
    );

    /**
     * Returns the shared defaultParams instance.
     */
    private static final ThemeParams createParams() {
        return defaultParams;
    }

    public static final ProvidableCompositionLocal getLocalParams() {
        return LocalParams;
    }

    public static final ThemeParams getDefaultParams() {
        return defaultParams;
    }

    public static final ThemeParams getSecondaryParams() {
        return secondaryParams;
    }
}
