/*
 * Holds one composable lambda, built once at class load, that renders a text label from the
 * FilterItem.d string using AppTheme colors and typography; renderLogoutContent is its body and
 * getLogoutContent hands out the shared instance.
 */
package app.logout2;

import a1.g_2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.e_2;

import d0.W0_2;

import f1.a0_2;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.i_2;

import r0.d_2;

import strings.FilterItem;

import ui.theme2.AppTheme;

public final class LogoutComposables {
    public static final LogoutComposables INSTANCE = new LogoutComposables();

    /**
     * The key 1212742385 given here is the same one passed to n_2.P, tying the trace entry to this
     * lambda.
     */
    private static Function2 logoutContent = d_2.c(1212742385, false,
            (Function2<k_2, Integer, Unit>) (composer, changed) -> renderLogoutContent(composer, (int) changed));

    private LogoutComposables() {
    }

    private static Unit renderLogoutContent(k_2 composer, int changed) {
        // Skips the body when nothing changed since the last composition
        if (composer.q((changed & 3) != 2, changed & 1)) {
            // This trace start and n_2.O at the end are both guarded by n_2.H(), so they run as a
            // pair.
            if (n_2.H()) {
                n_2.P(1212742385, changed, -1, "com.examplestudio.profile_page.logout.composition.ComposableSingletons$LogoutUiKt.lambda$1212742385.<anonymous> (LogoutUi.kt:34)");
            }
            e_2 modifier = J_2.h(e_2.a_5, 0.0f, 1, null);
            String text = g_2.c(FilterItem.d, composer, 0);
            AppTheme appTheme = AppTheme.INSTANCE;
            int index = AppTheme.DEFAULT_INDEX;
            a0_2 textStyle = appTheme.getTypography(composer, index).f();
            W0_2.b(text, modifier, appTheme.getColors(composer, index).K(), 0L, null, null, null, 0L, null, i_2.h(i_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            // Reached when (changed & 3) equals 2, for example changed = 2.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Every call returns the same lambda object created in the static initializer.
     */
    public final Function2 getLogoutContent() {
        return logoutContent;
    }
}
