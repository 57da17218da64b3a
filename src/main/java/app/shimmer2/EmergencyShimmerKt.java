/*
 * Compose function that draws one shimmer spacer. The spacer is shaped with the theme's default
 * shape and uses a modifier chain built from the values 16 and 100. After drawing, the function
 * registers itself so it can be run again on its own when recomposition is needed.
 */
package app.shimmer2;

import androidx.compose.foundation.layout.D_2;
import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.e_2;

import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import uikit.composition.ShimmerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme2.AppTheme;

import s1.h_2;

public abstract class EmergencyShimmerKt {
    public static final void EmergencyShimmer(k_2 composer, final int i) {
        // The group key 545806295 is the same one passed to the trace call below.
        k_2 restarted = composer.i(545806295);
        // If this check fails, no shimmer is drawn during this pass.
        if (restarted.q(i != 0, i & 1)) {
            if (n_2.H()) {
                n_2.P(545806295, i, -1, "com.example.feature.screens.main_premium.presentation.sections.emergencies.composition.EmergencyShimmer (Shimmer.kt:15)");
            }
            ShimmerKt.spacerShimmer(J_2.h(J_2.i(D_2.i(e_2.a_5, h_2.v(16)), h_2.v(100)), 0.0f, 1, null), null, null, AppTheme.INSTANCE.getShapes(restarted, AppTheme.DEFAULT_INDEX).getDefault(), restarted, 6, 6);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            restarted.N();
        }
        // When a scope is returned, a lambda is registered that reruns EmergencyShimmer with the
        // same flags.
        Y0_2 scope = restarted.l();
        if (scope != null) {
            scope.a((Function2<k_2, Integer, Unit>) (nextComposer, changed) -> recomposeEmergencyShimmer(i, nextComposer, changed));
        }
    }

    private static final Unit recomposeEmergencyShimmer(int i, k_2 composer, int changed) {
        // The low bit is forced on, so for example flags 0 become 1 before they are passed through
        // M0_2.a.
        EmergencyShimmer(composer, M0_2.a(i | 1));
        return Unit.INSTANCE;
    }
}
