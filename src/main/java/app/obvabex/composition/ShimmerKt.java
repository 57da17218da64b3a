/*
 * If the check on the restart composer passes, the code emits a spacerShimmer with a fixed
 * modifier chain; if not, it calls N to skip. On both paths it then asks l() for a scope and, when
 * one exists, registers a lambda that calls KeyImageShimmer again. That re-entry sets the lowest
 * bit of the changed flags.
 */
package app.obvabex.composition;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.e_2;

import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uikit.composition.SpacerShimmerKt;

public abstract class ShimmerKt {
    /**
     * The same key, -41142839, goes to i and to the trace call P.
     */
    public static final void KeyImageShimmer(k_2 composer, final int changed) {
        k_2 restartComposer = composer.i(-41142839);
        // The first argument is false only when changed is 0. n_2.P and n_2.O are both gated by
        // n_2.H(), so they always run as a pair around the emitted content.
        if (restartComposer.q(changed != 0, changed & 1)) {
            if (n_2.H()) {
                n_2.P(-41142839, changed, -1, "com.beldevia.feature.screens.issuing_keys.presentation.composition.KeyImageShimmer (Shimmer.kt:12)");
            }
            SpacerShimmerKt.spacerShimmer(androidx.compose.foundation.layout.e_2.b(J_2.h(e_2.a_5, 0.0f, 1, null), 1.0f, false, 2, null), null, null, null, restartComposer, 6, 14);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            restartComposer.N();
        }
        // Runs after both branches, and a null scope means no re-entry lambda is registered.
        Y0_2 scope = restartComposer.l();
        if (scope != null) {
            scope.a((Function2<k_2, Integer, Unit>) (composer2, flags) -> {
                return ShimmerKt.keyImageShimmerRecompose(changed, composer2, flags);
            });
        }
    }

    private static final Unit keyImageShimmerRecompose(int changed, k_2 composer, int i2) {
        // changed | 1 sets the lowest bit before M0_2.a, so changed 4 becomes 5 and changed 5
        // stays 5.
        KeyImageShimmer(composer, M0_2.a(changed | 1));
        return Unit.INSTANCE;
    }
}
