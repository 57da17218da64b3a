/*
 * Keeps one Function2, built once at class load by d_2.c from a fixed int key and a lambda, and
 * hands out that same object through getComposable on the shared instance.
 */
package app.network3;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.d_2;

public final class ImageUtilsSingletons {
    public static final ImageUtilsSingletons instance = new ImageUtilsSingletons();
    private static Function2 composable = d_2.c(-1363922645, false, (Function2<k_2, Integer, Unit>) (composer, changed) -> composable$lambda$0(composer, (int) changed));

    private static final Unit composable$lambda$0(k_2 composer, int changed) {
        // The lambda does no work of its own besides the trace calls, which reuse the key given to
        // d_2.c; when composer.q returns false, only composer.N runs.
        if (composer.q((changed & 3) != 2, changed & 1)) {
            if (n_2.H()) {
                n_2.P(-1363922645, changed, -1, "com.beldevia.uikit.utils.ComposableSingletons$ImageUtilsKt.lambda$-1363922645.<anonymous> (ImageUtils.kt:21)");
            }
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getComposable() {
        return composable;
    }
}
