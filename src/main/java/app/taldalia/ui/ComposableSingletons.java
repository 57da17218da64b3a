/*
 * Builds, once at class load, a composable lambda that renders TaldaLiaContent, and hands it out
 * through the singleton's getLambda.
 */
package app.taldalia.ui;

import j0.Composer;
import j0.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.ComposableLambdaKt;

public final class ComposableSingletons {

    public static final ComposableSingletons instance;
    private static Function2 lambda;

    static {
        instance = new ComposableSingletons();
        // The key 417385201 is repeated in the trace call below, so both calls refer to this same
        // lambda.
        lambda = ComposableLambdaKt.c(
                417385201,
                false,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // The first argument is false only when the two low bits of changed equal 2:
                    // changed = 6 gives 6 & 3 = 2, so false, while changed = 7 gives 3, so true.
                    // The second argument is the lowest bit of changed.
                    if (composer.q((changed & 3) != 2, changed & 1)) {
                        // The same H check surrounds the content call, so P before it and O after
                        // it run as a pair or not at all.
                        if (ComposerKt.H()) {
                            ComposerKt.P(
                                    417385201,
                                    changed,
                                    -1,
                                    "com.beldevia.feature.screens.tech_docs.composition.ComposableSingletons$TaldaLiaUiKt.lambda$417385201.<anonymous> (TaldaLiaUi.kt:156)"
                            );
                        }
                        // The content always receives 0 as its own changed value.
                        TaldaLiaUiKt.TaldaLiaContent(composer, 0);
                        if (ComposerKt.H()) {
                            ComposerKt.O();
                        }
                    } else {
                        // On this path the content is not invoked; only N is called.
                        composer.N();
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    public final Function2 getLambda() {
        return lambda;
    }

}
