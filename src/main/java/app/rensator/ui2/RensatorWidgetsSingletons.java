/*
 * Holds four composable lambdas, created once when the class loads and exposed through getters, so
 * callers reuse the same instances. One shows a string resource in the theme's primary text color
 * and title typography. The other three each pass a different painter resource and the theme's
 * primary icon color to b0_2.a. Each lambda can skip its body when the composer allows it, and it
 * records trace events only while a trace is running.
 */
package app.rensator.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.rensator.res.Attachment;
import app.rensator.res.LazyDsl;

import d0.W0_2;
import d0.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme2.AppTheme;

public final class RensatorWidgetsSingletons {

    public static final RensatorWidgetsSingletons INSTANCE = new RensatorWidgetsSingletons();

    /**
     * The integer is this lambda's group key and is passed again to traceEventStart so the trace
     * events match it; false marks the lambda as not tracked.
     */
    private static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(-2079337970, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int i) {
            // (i & 3) != 2 holds unless the incoming flags say nothing changed, and bit 0 is
            // passed through. When shouldExecute returns false, skipToGroupEnd keeps the group's
            // earlier output.
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            // Start and end are paired and both are guarded by the same check, so a run without
            // tracing makes neither call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2079337970, i, -1, "com.example.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$-2079337970.<anonymous> (Widgets.kt:43)");
            }
            // The string comes from stringResource(LazyDsl.title). The color and typography come
            // from AppTheme at DEFAULT_INDEX through this composer on every run.
            W0_2.b(StringResources_androidKt.stringResource(LazyDsl.title, composer, 0), null, AppTheme.INSTANCE.getColors(composer, AppTheme.DEFAULT_INDEX).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, AppTheme.DEFAULT_INDEX).getTitle(), composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            // Boxed bridge that Function2 requires: it unboxes the flags, runs the int overload
            // and returns Unit.
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    private static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(57129323, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(57129323, i, -1, "com.example.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$57129323.<anonymous> (Widgets.kt:53)");
            }
            // Uses the same skip and trace pattern as the title lambda, but passes the
            // Attachment.icon painter and the primary icon color to b0_2.a.
            b0_2.a(PainterResources_androidKt.painterResource(Attachment.icon, composer, 0), null, null, AppTheme.INSTANCE.getColors(composer, AppTheme.DEFAULT_INDEX).getIconPrimary(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    private static Function2 subtitleLambda = ComposableLambdaKt.composableLambdaInstance(-2064596565, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064596565, i, -1, "com.example.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$-2064596565.<anonymous> (Widgets.kt:64)");
            }
            // Differs from the icon lambda only in its painter, Attachment.subtitleIcon.
            b0_2.a(PainterResources_androidKt.painterResource(Attachment.subtitleIcon, composer, 0), null, null, AppTheme.INSTANCE.getColors(composer, AppTheme.DEFAULT_INDEX).getIconPrimary(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    private static Function2 captionLambda = ComposableLambdaKt.composableLambdaInstance(-1783866398, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1783866398, i, -1, "com.example.feature.screens.rensator.presentation.composition.ComposableSingletons$WidgetsKt.lambda$-1783866398.<anonymous> (Widgets.kt:72)");
            }
            // Differs from the icon lambda only in its painter, Attachment.captionIcon.
            b0_2.a(PainterResources_androidKt.painterResource(Attachment.captionIcon, composer, 0), null, null, AppTheme.INSTANCE.getColors(composer, AppTheme.DEFAULT_INDEX).getIconPrimary(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    /**
     * Each getter returns the same stored instance on every call.
     */
    public final Function2 getCaptionLambda() {
        return captionLambda;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public final Function2 getSubtitleLambda() {
        return subtitleLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
