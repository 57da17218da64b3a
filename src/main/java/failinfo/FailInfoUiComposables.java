/*
 * Holds two composable lambdas, made once in the static block through d_2.c with fixed keys, one
 * showing a failure message text and one showing page content with a no-op action. Each lambda
 * body runs only when composer.q accepts its changed bits, and otherwise calls composer.N. Only
 * the first lambda is exposed, through getFailInfoContent.
 */
package failinfo;

import a1.g_2;

import d0.W0_2;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.d_2;

import reservation.FailInfoStrings;

import ui.theme2.AppTheme;

public final class FailInfoUiComposables {
    public static final FailInfoUiComposables INSTANCE = new FailInfoUiComposables();
    private static Function2 lambda1Cache;
    private static Function2 lambda2Cache;

    private static final Unit failInfoContent(k_2 composer, int changed) {
        // composer.q gets whether (changed & 3) differs from 2 and the lowest bit of changed; for
        // changed = 2 the first argument is false, for changed = 3 both are set.
        if (composer.q((changed & 3) != 2, changed & 1)) {
            if (n_2.H()) {
                n_2.P(1142921290, changed, -1, "com.example.realty.premise_reservation.presentation.screens.fail.ComposableSingletons$FailInfoUiKt.lambda$1142921290.<anonymous> (FailInfoUi.kt:38)");
            }
            String text = g_2.c(FailInfoStrings.failInfoText, composer, 0);
            AppTheme appTheme = AppTheme.INSTANCE;
            // Colors and typography are read with the same AppTheme.DEFAULT_INDEX.
            int i = AppTheme.DEFAULT_INDEX;
            // Only text, color and body style are supplied; the remaining arguments are left at
            // null or zero values.
            W0_2.b(text, null, appTheme.getColors(composer, i).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, i).getBodyStyle(), composer, 0, 0, 65530);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    private static final Unit failRetryContent(k_2 composer, int changed) {
        if (composer.q((changed & 3) != 2, changed & 1)) {
            if (n_2.H()) {
                n_2.P(511767782, changed, -1, "com.example.realty.premise_reservation.presentation.screens.fail.ComposableSingletons$FailInfoUiKt.lambda$511767782.<anonymous> (FailInfoUi.kt:58)");
            }
            Object remembered = composer.E();
            // The no-op action is built only when composer.E() returns k_2.a.a(), then stored with
            // composer.v; otherwise the object from composer.E() is passed on to showPageContent.
            if (remembered == k_2.a.a()) {
                remembered = (Function0<Unit>) () -> emptyAction();
                composer.v(remembered);
            }
            FailInfoUiKt.showPageContent((Function0) remembered, composer, 6);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Never null once the class is loaded, since the static block assigns it.
     */
    public final Function2 getFailInfoContent() {
        return lambda1Cache;
    }

    static {
        // Each lambda is keyed 1142921290 or 511767782, the same keys its body passes to n_2.P.
        lambda1Cache = d_2.c(1142921290, false,
            (Function2<k_2, Integer, Unit>) (composer, changed) -> failInfoContent(composer, (int) changed));
        lambda2Cache = d_2.c(511767782, false,
            (Function2<k_2, Integer, Unit>) (composer, changed) -> failRetryContent(composer, (int) changed));
    }
}
