/*
 * Takes an optional icon resource id and, when it is non-null, passes the result of c_2.c for that
 * id on to b0_2.a. The local mask i starts from $changed, and q, given whether (i & 3) != 2 and
 * the low bit of i, chooses between calling N and running the body. Whenever l returns a scope, a
 * Function2 is registered on it that calls snackbarIcon again with the same iconRes and with
 * $changed or-ed with 1.
 */
package app.snackbar;

import a1.c_2;

import androidx.compose.foundation.layout.J_2;

import d0.b0_2;

import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class SnackbarIconKt {
    public static final void snackbarIcon(Integer iconRes, k_2 $composer, final int $changed) {
        k_2 $composer2 = $composer.i(2102149853);
        int i = $changed;
        if ((i & 6) == 0) {
            // Only when neither bit of 6 is set does W decide these bits: with $changed 0, i
            // becomes 4 when W returns true and 2 otherwise, so the first argument to q is true
            // for 4 and false for 2.
            i |= $composer2.W(iconRes) ? 4 : 2;
        }
        if (!$composer2.q((i & 3) != 2, i & 1)) {
            $composer2.N();
        } else {
            if (n_2.H()) {
                n_2.P(2102149853, i, -1, "com.beldevia.uikit.composition.snackbar.components.SnackbarIcon (SnackbarIcon.kt:16)");
            }
            if (iconRes != null) {
                // i & 14 forwards only the bits worth 2, 4 and 8 of the mask, so an i of 4 is
                // passed on as 4.
                b0_2.a(c_2.c(iconRes.intValue(), $composer2, i & 14), null, J_2.o(androidx.compose.ui.e_2.a_5, s1.h_2.v(24)), 0L, $composer2, 432, 8);
                if (n_2.H()) {
                    n_2.O();
                }
            } else {
                if (n_2.H()) {
                    n_2.O();
                }
                Y0_2 scope = $composer2.l();
                if (scope != null) {
                    scope.a((Function2<? super k_2, ? super Integer, Unit>) new Function2() {
                        public final Object invoke(Object obj, Object obj2) {
                            return SnackbarIconKt.snackbarIcon$lambda$2(iconRes, $changed, (k_2) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
        }
        Y0_2 scope2 = $composer2.l();
        if (scope2 != null) {
            scope2.a((Function2<? super k_2, ? super Integer, Unit>) new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return SnackbarIconKt.snackbarIcon$lambda$3(iconRes, $changed, (k_2) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit snackbarIcon$lambda$2(Integer num, int i, k_2 composer, int i2) {
        snackbarIcon(num, composer, M0_2.a(i | 1));
        return Unit.INSTANCE;
    }

    private static final Unit snackbarIcon$lambda$3(Integer num, int i, k_2 composer, int i2) {
        snackbarIcon(num, composer, M0_2.a(i | 1));
        return Unit.INSTANCE;
    }
}
