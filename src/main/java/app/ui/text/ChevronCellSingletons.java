/*
 * Holds one composable lambda, built once by d_2.c under its key and handed out by the getter.
 * When drawn, it shows a chevron icon at size 24 tinted with the theme's icon colour.
 */
package app.ui.text;

import premium.IconSource;

import theme.AppTheme;

import a1.c_2;

import d0.b0_2;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.d_2;

import s1.h_2;

public final class ChevronCellSingletons {
    public static final ChevronCellSingletons INSTANCE = new ChevronCellSingletons();
    private static Function2 chevronLambdaCache = d_2.c(-1015232547, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object flags) {
            return invoke((k_2) composer, ((Number) flags).intValue());
        }

        public final Unit invoke(k_2 composer, int flags) {
            // Draws only when composer.q accepts the flags, whose low two bits are compared with
            // 2; otherwise it calls composer.N instead of drawing.
            if (composer.q((flags & 3) != 2, flags & 1)) {
                // When n_2.H holds, the drawing is bracketed by P and O calls that carry the
                // lambda's key and a source label.
                if (n_2.H()) n_2.P(-1015232547, flags, -1, "com.beldevia.uikit.composition.cell.ComposableSingletons$ChevronCellKt.lambda$-1015232547.<anonymous> (ChevronCell.kt:42)");
                androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.J_2.t(androidx.compose.ui.e_2.a_5, h_2.v(24));
                b0_2.a(c_2.c(IconSource.chevron, composer, 0), null, modifier, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 432, 0);
                if (n_2.H()) n_2.O();
            } else {
                composer.N();
            }
            return Unit.INSTANCE;
        }
    });

    private ChevronCellSingletons() {
    }

    public final Function2 getChevronLambda$app_release() {
        return chevronLambdaCache;
    }
}
