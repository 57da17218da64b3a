/*
 * Holds two cached composable lambdas for the failure screen. One draws the failure message as
 * themed text. The other renders the page content with a do-nothing action. Each lambda is created
 * once with a fixed key and forwards to a private static body. That body asks the composer whether
 * it must run and wraps the work in optional trace events; when it need not run, it skips to the
 * end of its group. Only the text lambda has a getter.
 */
package fail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import d0.W0_2;

import filter.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.theme2.AppTheme;

public final class FailInfoUiSingletons {
    public static final FailInfoUiSingletons INSTANCE = new FailInfoUiSingletons();
    /**
     * Created once with key 431977539, the same number its body passes to traceEventStart.
     */
    private static Function2 lambda$431977539 = ComposableLambdaKt.composableLambdaInstance(431977539, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit unit;
            // Compose hands over the composer and the changed mask as Objects, so they are cast
            // back before the typed body is called.
            unit = FailInfoUiSingletons.lambda$431977539$lambda$1((Composer) composer, ((Integer) changed).intValue());
            return unit;
        }
    });
    private static Function2 lambda$795816153 = ComposableLambdaKt.composableLambdaInstance(-795816153, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit unit;
            unit = FailInfoUiSingletons.lambda$795816153$lambda$4((Composer) composer, ((Integer) changed).intValue());
            return unit;
        }
    });

    // Shows the failure text in the theme's colour and style.
    private static final Unit lambda$431977539$lambda$1(Composer composer, int changed) {
        // Passes whether the low two bits of changed differ from 2, plus bit 0. For changed = 2
        // that gives (false, 0), so the composer may skip to the group end. For changed = 1 it
        // gives (true, 1), and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(431977539, changed, -1,
                        "com.acmesoft.estate.consultation.presentation.screens.fail.ComposableSingletons$FailInfoUiKt.lambda$431977539.<anonymous> (FailInfoUi.kt:38)");
            }
            // Looks up the failure text resource through the composer, so the current composition
            // resolves it.
            String text = StringResources_androidKt.stringResource(FilterItem.failInfoText, composer, 0);
            AppTheme theme = AppTheme.INSTANCE;
            // The same stable flag is passed to both theme reads below.
            int stable = AppTheme.$stable;
            // Only the text, the theme's info text colour and its body typography are set. The
            // remaining arguments stay null, zero or false, and the trailing masks go with them.
            W0_2.b(text, null, theme.getColors(composer, stable).getInfoText(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, theme.getTypography(composer, stable).getBody(), composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Shows the page content with a remembered no-op action.
    private static final Unit lambda$795816153$lambda$4(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-795816153, changed, -1,
                        "com.acmesoft.estate.consultation.presentation.screens.fail.ComposableSingletons$FailInfoUiKt.lambda$-795816153.<anonymous> (FailInfoUi.kt:58)");
            }
            // The action lives in the composition's remembered slot, so later recompositions reuse
            // the same lambda instance. On the first run the slot holds the empty marker, so a new
            // no-op lambda is created and stored.
            Object action = composer.rememberedValue();
            if (action == Composer.Companion.getEmpty()) {
                action = (Function0<Unit>) () -> emptyAction();
                composer.updateRememberedValue(action);
            }
            // The page content receives the remembered action, with 6 as its changed value.
            FailInfoUi.pageContentEntry((Function0) action, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered action; it does nothing and returns Unit.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the cached text lambda, the same instance on every call.
     */
    public final Function2 getLambda$431977539() {
        return lambda$431977539;
    }
}
