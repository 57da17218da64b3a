/*
 * Holds one shared composable lambda, built once into a static field and returned by getLambda,
 * that draws the RecordAvailableStrings title as text, with colour and style read from AppTheme at
 * its default index. The lambda is registered under the key 2116395261, the same key content
 * passes to P, and content returns Unit so it fits the Function2 shape.
 */
package app.compose.singletons;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.e_2;

import d0.W0_2;

import f1.a0_2;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme2.AppTheme;

import q1.i_2;

import r0.d_2;

import a1.g_2;

import recordavailable.ui.RecordAvailableStrings;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Built when the class loads, so every getLambda caller receives this same instance.
     */
    private static Function2 lambda = d_2.c(2116395261, false, (Function2<k_2, Integer, Unit>) (composer, changed) -> content(composer, (int) changed));

    private static final Unit content(k_2 composer, int changed) {
        // The first argument is false only when changed & 3 equals 2. For example, changed = 2
        // gives false, while changed = 0 or 3 gives true. When q returns false, N is called on the
        // composer and no text is drawn.
        if (composer.q((changed & 3) != 2, changed & 1)) {
            // P here and O after the text sit under the same H check, so each P call gets its
            // matching O call.
            if (n_2.H()) {
                n_2.P(2116395261, changed, -1, "com.examplecorp.feature.screens.issuing_keys.record_available.presentation.composition.ComposableSingletons$RecordAvailableUiKt.lambda$2116395261.<anonymous> (RecordAvailableUi.kt:45)");
            }
            e_2 modifier = J_2.h(e_2.a_5, 0.0F, 1, null);
            String title = g_2.c(RecordAvailableStrings.TITLE, composer, 0);
            AppTheme appTheme = AppTheme.INSTANCE;
            int index = AppTheme.DEFAULT_INDEX;
            // Colour and text style both come from AppTheme at DEFAULT_INDEX, so changing the
            // theme there restyles this title.
            long color = appTheme.getColors(composer, index).getTextColor();
            a0_2 textStyle = appTheme.getTypography(composer, index).getTextStyle();
            W0_2.b(title, modifier, color, 0L, null, null, null, 0L, null, i_2.h(i_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
