/*
 * Defines two shared composable lambdas, each built once into a static field. One draws the
 * success title with AppTheme's text colour and style. The other renders
 * SuccessInfoUiKt.PageContentPreview with a callback that does nothing. Both bodies use the same
 * pattern: they test the changed bits through q and bracket the work with P and O when H is true;
 * otherwise they call N on the composer.
 */
package app.consultation.singletons;

import a1.g_2;

import d0.W0_2;

import f1.a0_2;

import consultation.SuccessStrings;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.theme2.AppTheme;

import q1.i_2;

import r0.d_2;

public final class SuccessInfoComposables {
    public static final SuccessInfoComposables INSTANCE = new SuccessInfoComposables();
    /**
     * Keyed -1185914145, which matches the key titleContent passes to P.
     */
    private static Function2 lambda = d_2.c(-1185914145, false, (Function2<k_2, Integer, Unit>) (composer, changed) -> titleContent(composer, (int) changed));
    /**
     * Keyed -1209124381, which matches the key previewContent passes to P.
     */
    private static Function2 previewLambda = d_2.c(-1209124381, false, (Function2<k_2, Integer, Unit>) (composer, changed) -> previewContent(composer, (int) changed));

    private static final Unit titleContent(k_2 composer, int changed) {
        // Example: changed = 2 makes the first argument false; any value whose low two bits are
        // not 2 makes it true.
        if (composer.q((changed & 3) != 2, changed & 1)) {
            if (n_2.H()) {
                n_2.P(-1185914145, changed, -1, "com.examplecorp.exampleapp.consultation.presentation.screens.success.ComposableSingletons$SuccessInfoUiKt.lambda$-1185914145.<anonymous> (SuccessInfoUi.kt:53)");
            }
            String title = g_2.c(SuccessStrings.TITLE, composer, 0);
            AppTheme appTheme = AppTheme.INSTANCE;
            int index = AppTheme.DEFAULT_INDEX;
            long color = appTheme.getColors(composer, index).getTextColor();
            a0_2 textStyle = appTheme.getTypography(composer, index).getTextStyle();
            // Unlike the record-available title, this call passes null where a modifier would go,
            // and it also uses different trailing int arguments.
            W0_2.b(title, null, color, 0L, null, null, null, 0L, null, i_2.h(i_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    private static final Unit previewContent(k_2 composer, int changed) {
        if (composer.q((changed & 3) != 2, changed & 1)) {
            if (n_2.H()) {
                n_2.P(-1209124381, changed, -1, "com.examplecorp.exampleapp.consultation.presentation.screens.success.ComposableSingletons$SuccessInfoUiKt.lambda$-1209124381.<anonymous> (SuccessInfoUi.kt:78)");
            }
            // Remembered no-op callback, created once per composition.
            Object value = composer.E();
            // A new callback is built and handed to v only when E's value equals k_2.a.a();
            // otherwise E's value is passed on as is.
            if (value == k_2.a.a()) {
                value = (Function0<Unit>) () -> noop();
                composer.v(value);
            }
            // The cast assumes that whatever E returned is a Function0.
            SuccessInfoUiKt.PageContentPreview((Function0) value, composer, 6);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the preview callback: it returns Unit and has no other effect.
     */
    private static final Unit noop() {
        return Unit.INSTANCE;
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
