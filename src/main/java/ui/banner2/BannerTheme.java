/*
 * Gives each banner theme its content colour from the app theme: DARK uses the on-dark colour and
 * LIGHT uses the on-light colour. The lookup reads the composition, so it needs a Composer from
 * composable code.
 */
package ui.banner2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.theme2.AppTheme;

public enum BannerTheme {
    DARK,
    LIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final long getContentColor(Composer $composer, int $changed) {
        long contentColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1176774591, $changed, -1, "com.acmesoft.uikit.composition.banners.models.StranaBannerTheme.getContentColor (StranaBannerTheme.kt:10)");
        }
        BannerTheme bannerTheme = this;
        // Branches on the ordinal: 0 is DARK and 1 is LIGHT. Any other value opens and closes its
        // own group, then throws NoWhenBranchMatchedException.
        int ordinal = bannerTheme.ordinal();
        if (ordinal == 0) {
            // Each branch wraps its read in a distinct replace group, so the composer can tell the
            // two colour reads apart.
            $composer.startReplaceGroup(-1303980344);
            contentColor = AppTheme.INSTANCE.getColors($composer, 6).getOnDarkContent();
            $composer.endReplaceGroup();
        } else if (ordinal != 1) {
            $composer.startReplaceGroup(-1303981723);
            $composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        } else {
            $composer.startReplaceGroup(-1303979032);
            contentColor = AppTheme.INSTANCE.getColors($composer, 6).getOnLightContent();
            $composer.endReplaceGroup();
        }
        // Ends the trace only when it was started above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return contentColor;
    }
}
