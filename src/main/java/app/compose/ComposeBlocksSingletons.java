/*
 * Holds one cached composable lambda that draws a 24 dp blocks icon tinted with the theme's
 * background colour. Callers get it through the singleton's getter and invoke it with a composer
 * and change flags, and renderBlocksIcon does the drawing.
 */
package app.compose;

import app.icons.ComposeIconSet;
import app.lambdas.ComposableLambdaKt;
import app.material.IconComponent;
import app.painting.ResourceLoader;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.units.Dp;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;

public final class ComposeBlocksSingletons {

    public static final ComposeBlocksSingletons INSTANCE = new ComposeBlocksSingletons();

    /**
     * Created once when the class loads, with a fixed key; renderBlocksIcon passes the same key to
     * its trace events so they can be matched to this lambda.
     */
    private static Function2 blocksSectionLambda = ComposableLambdaKt.composableLambdaInstance(233571735, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> renderBlocksIcon(composer, (int) changed));

    private static final Unit renderBlocksIcon(Composer composer, int i) {
        // The low two bits of i are compared with 2 and passed to the composer along with bit 0;
        // the composer then decides whether to draw or skip the group.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are emitted only while tracing is active, and always as a
                // pair around the drawing.
                ComposerKt.traceEventStart(233571735, i, -1,
                        "com.beldevia.feature.screens.scr_report.sections.blocks.composition.ComposableSingletons$BlocksSectionV2UiKt.lambda$233571735.<anonymous> (BlocksSectionV2Ui.kt:104)");
            }
            // No content description is given, so the icon is not labelled for accessibility.
            IconComponent.icon(ResourceLoader.painterFromResource(ComposeIconSet.blocksIcon, composer, 0), null, J_2.t(Modifier.Companion, Dp.fromInt(24)), AppTheme.INSTANCE.getColors(composer, AppTheme.THEME_FLAGS).getBackground(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getBlocksSectionLambda() {
        return blocksSectionLambda;
    }
}
