package taldalia.composition;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.d_2;

public final class TaldaLiaComposables {

    public final static TaldaLiaComposables instance = new TaldaLiaComposables();

    /**
     * Key 417385201 must stay equal to the key that renderTaldaLia passes to n_2.P.
     */
    private static Function2 taldaLiaLambda = d_2.c(417385201, false, (Function2<k_2, Integer, Unit>) (composer, intValue) -> renderTaldaLia(composer, intValue));

    private static final Unit renderTaldaLia(k_2 $composer, int $changed) {
        // When q returns false, taldaLiaContent is not called and the n_2 calls are skipped too.
        if (!$composer.q((($changed & 3) != 2), ($changed & 1))) {
            $composer.N();
            return Unit.INSTANCE;
        }
        if (n_2.H()) {
            n_2.P(417385201, $changed, -1, "com.examplestudio.feature.screens.tech_docs.composition.ComposableSingletons$TaldaLiaUiKt.lambda$417385201.<anonymous> (TaldaLiaUi.kt:156)");
        }
        TaldaLiaUi.taldaLiaContent($composer, 0);
        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getTaldaLiaLambda() {
        return taldaLiaLambda;
    }
}
