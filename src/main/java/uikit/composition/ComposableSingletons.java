/*
 * Holds two static Function2 lambdas, each made once through d_2.c with its own numeric key. Each
 * one passes an AppIcons search icon, leading or trailing, through the same call chain with size
 * argument 20. The getters hand out these stored instances, and the composer check in each body
 * decides between emitting the icon and calling N to skip.
 */
package uikit.composition;

import a1.c_2;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.e_2;

import app.uikit.AppIcons;

import d0.b0_2;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.d_2;

import s1.h_2;

public final class ComposableSingletons {
    /**
     * The key given to d_2.c, -1925042495, appears again in this body's n_2.P trace call.
     */
    private static Function2 lambda1925042495 = d_2.c(-1925042495, false, (Function2<k_2, Integer, Unit>) (composer, num) -> {
        return ComposableSingletons.lambda1925042495$lambda$2(composer, num);
    });
    private static Function2 lambda531256440 = d_2.c(-531256440, false, (Function2<k_2, Integer, Unit>) (composer, num) -> {
        return ComposableSingletons.lambda531256440$lambda$1(composer, num);
    });
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    private static final Unit lambda1925042495$lambda$2(k_2 composer, int changed) {
        // The first argument is false only when changed & 3 equals 2. So changed 2 gives false,
        // while changed 0 or 3 gives true.
        if (composer.q((changed & 3) != 2, changed & 1)) {
            if (n_2.H()) {
                n_2.P(-1925042495, changed, -1, "com.beldevia.uikit.composition.ComposableSingletons$SearchFieldKt.lambda$-1925042495.<anonymous> (SearchField.kt:133)");
            }
            // Differs from the leading-icon body only in AppIcons.searchTrailingIcon, so any
            // change to size or flags needs to be mirrored there.
            b0_2.a(c_2.c(AppIcons.searchTrailingIcon, composer, 0), null, J_2.t(e_2.a_5, h_2.v(20)), 0L, composer, 432, 8);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda531256440$lambda$1(k_2 composer, int changed) {
        // Uses the same check as the trailing body: changed 2 skips through N, and any other
        // low-two-bit value emits the icon.
        if (composer.q((changed & 3) != 2, changed & 1)) {
            if (n_2.H()) {
                n_2.P(-531256440, changed, -1, "com.beldevia.uikit.composition.ComposableSingletons$SearchFieldKt.lambda$-531256440.<anonymous> (SearchField.kt:82)");
            }
            b0_2.a(c_2.c(AppIcons.searchLeadingIcon, composer, 0), null, J_2.t(e_2.a_5, h_2.v(20)), 0L, composer, 432, 8);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both getters return the instance stored when the class loads; no shown code replaces it.
     */
    public final Function2 getLambda1925042495() {
        return lambda1925042495;
    }

    public final Function2 getLambda531256440() {
        return lambda531256440;
    }
}
