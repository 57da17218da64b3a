/*
 * Builds four content lambdas once, at class initialization, and hands them out through getters on
 * the shared instance. Each lambda is made by d_2.c from a fixed key and a static render method:
 * three draw a themed icon, each from its own drawable, and one draws the screen title text. Every
 * render method first calls q with bits from $changed and, when q returns false, calls N() and
 * returns without drawing; otherwise it draws between an n_2.P and n_2.O pair that runs only while
 * n_2.H() returns true.
 */
package rensator.composition;

import quittanceres.Drawables;
import quittanceres.Strings;

import a1.c_2;
import a1.g_2;

import d0.W0_2;
import d0.b0_2;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.d_2;

import theme.AppTheme;

public final class WidgetsComposables {

    public static final WidgetsComposables instance = new WidgetsComposables();

    /**
     * Each key passed to d_2.c equals the key its render method passes to n_2.P, e.g. -2079337970
     * for renderTitleText.
     */
    private static Function2 titleLambda = d_2.c(-2079337970, false, (Function2<k_2, Integer, Unit>) (composer, intValue) -> renderTitleText(composer, intValue));

    private static Function2 iconLambda = d_2.c(57129323, false, (Function2<k_2, Integer, Unit>) (composer, intValue) -> renderIconContent(composer, intValue));

    private static Function2 thirdLambda = d_2.c(-2064596565, false, (Function2<k_2, Integer, Unit>) (composer, intValue) -> renderThirdContent(composer, intValue));

    private static Function2 secondLambda = d_2.c(-1783866398, false, (Function2<k_2, Integer, Unit>) (composer, intValue) -> renderSecondContent(composer, intValue));

    /**
     * ($changed & 3) != 2 is false only when the low two bits equal 2: $changed 2 gives false,
     * while 0 or 3 give true; bit 0 goes to q as its second argument.
     */
    private static final Unit renderIconContent(k_2 $composer, int $changed) {
        if (!$composer.q((($changed & 3) != 2), ($changed & 1))) {
            $composer.N();
            return Unit.INSTANCE;
        }
        if (n_2.H()) {
            n_2.P(57129323, $changed, -1, "com.examplestudio.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$57129323.<anonymous> (Widgets.kt:53)");
        }
        // Draws widget_icon tinted with the theme icon color, the same call as the other two icon
        // renderers apart from the drawable.
        b0_2.a(c_2.c(Drawables.widget_icon, $composer, 0), null, null, AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getIconColor(), $composer, 48, 4);
        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same structure as renderIconContent, drawing widget_second_icon.
     */
    private static final Unit renderSecondContent(k_2 $composer, int $changed) {
        if (!$composer.q((($changed & 3) != 2), ($changed & 1))) {
            $composer.N();
            return Unit.INSTANCE;
        }
        if (n_2.H()) {
            n_2.P(-1783866398, $changed, -1, "com.examplestudio.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$-1783866398.<anonymous> (Widgets.kt:72)");
        }
        b0_2.a(c_2.c(Drawables.widget_second_icon, $composer, 0), null, null, AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getIconColor(), $composer, 48, 4);
        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same structure as renderIconContent, drawing widget_third_icon.
     */
    private static final Unit renderThirdContent(k_2 $composer, int $changed) {
        if (!$composer.q((($changed & 3) != 2), ($changed & 1))) {
            $composer.N();
            return Unit.INSTANCE;
        }
        if (n_2.H()) {
            n_2.P(-2064596565, $changed, -1, "com.examplestudio.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$-2064596565.<anonymous> (Widgets.kt:64)");
        }
        b0_2.a(c_2.c(Drawables.widget_third_icon, $composer, 0), null, null, AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getIconColor(), $composer, 48, 4);
        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the rensator_title string using the title color and title style, both read from
     * AppTheme.INSTANCE with AppTheme.$stable.
     */
    private static final Unit renderTitleText(k_2 $composer, int $changed) {
        if (!$composer.q((($changed & 3) != 2), ($changed & 1))) {
            $composer.N();
            return Unit.INSTANCE;
        }
        if (n_2.H()) {
            n_2.P(-2079337970, $changed, -1, "com.examplestudio.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$-2079337970.<anonymous> (Widgets.kt:43)");
        }
        String title = g_2.d(Strings.rensator_title, $composer, 0);
        AppTheme appTheme = AppTheme.INSTANCE;
        int stable = AppTheme.$stable;
        // Only the text, color, style and $composer carry values; every other argument is null, 0,
        // 0L or false.
        W0_2.b(title, null, appTheme.getColors($composer, stable).getTitleColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography($composer, stable).getTitleStyle(), $composer, 0, 0, 65530);
        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters return the static fields, which are assigned only in their initializers.
     */
    public final Function2 getSecondLambda() {
        return secondLambda;
    }

    public final Function2 getThirdLambda() {
        return thirdLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }
}
