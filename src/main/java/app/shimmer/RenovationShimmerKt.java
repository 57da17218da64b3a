package app.shimmer;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.D_2;
import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.e_2;

import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.h_2;

import uikit.composition.ShimmerKt;

import ui.theme2.AppTheme;

public abstract class RenovationShimmerKt {
    /**
     * Draws one shimmer placeholder bar and registers itself to run again with the same changed
     * value.
     */
    public static final void renovationShimmer(k_2 composer, final int changed) {
        k_2 startedComposer = composer.i(-1848175249);
        // The body runs whenever changed is non-zero; only changed 0 falls through to N().
        if (startedComposer.q(changed != 0, changed & 1)) {
            if (n_2.H()) {
                n_2.P(-1848175249, changed, -1, "com.examplestudio.exampleclient.buyer_premise.presentation.sections.renovation.compositions.RenovationShimmer (RenovationShimmer.kt:17)");
            }
            ShimmerKt.spacerShimmer(J_2.i(D_2.k(b_2.d(J_2.h(e_2.a_5, 0.0f, 1, null), AppTheme.INSTANCE.getColors(startedComposer, AppTheme.DEFAULT_INDEX).e(), null, 2, null), h_2.v(20), 0.0f, 2, null), h_2.v(100)), null, null, W.h_2.c(h_2.v(4)), startedComposer, 0, 6);
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            startedComposer.N();
        }
        // l() can return null; the restart lambda is registered only when it does not.
        Y0_2 scope = startedComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    // Captures the original changed value, not whatever is current when the
                    // restart happens.
                    return RenovationShimmerKt.restartRenovationShimmer(changed, (k_2) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit restartRenovationShimmer(int changed, k_2 composer, int flags) {
        // Sets bit 0 before M0_2.a, e.g. changed 0 becomes 1 and 6 becomes 7.
        renovationShimmer(composer, M0_2.a(changed | 1));
        return Unit.INSTANCE;
    }
}
