package app.ui.loader;

import j0.k_2;
import j0.n_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.theme2.AppTheme;

public enum LoaderColor {
    WHITE,
    ACCENT;

    private static final EnumEntries allEntries = EnumEntriesKt.enumEntries(values());

    /**
     * Opens a separate X group for each branch before reading the theme, so the two colors are
     * tracked apart. Each group is closed by the single R() call.
     */
    public final long resolveColor(k_2 $composer, int $changed) {
        if (n_2.H()) {
            n_2.P(-1323894986, $changed, -1, "com.example.uikit.composition.loader.LoaderColorScheme.<get-color> (LoaderColorScheme.kt:15)");
        }

        long color;
        if (this == LoaderColor.WHITE) {
            $composer.X(-952759902);
            color = AppTheme.INSTANCE.getColors($composer, 6).getWhite();
        } else {
            $composer.X(-952758817);
            color = AppTheme.INSTANCE.getColors($composer, 6).getAccent();
        }
        // The only R() call, closing whichever X group the branch opened.
        $composer.R();

        if (n_2.H()) {
            n_2.O();
        }
        return color;
    }
}
