/*
 * Holds one Compose lambda that renders the launch screen, reached through getContentLambda() on a
 * shared instance. The lambda is built once when the class loads. When called, it either skips its
 * group or draws LaunchScreenUi, with trace events around the draw.
 */
package app.launchscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.launchscreen2.LaunchScreenUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchScreenComposables {
    public static final LaunchScreenComposables instance = new LaunchScreenComposables();

    /**
     * Key 511833720 is reused as the trace key below, and false is passed as the tracked flag.
     */
    private static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(511833720, false,
            (Function2<Composer, Integer, Unit>) ($composer, $changed) -> launchScreenContent($composer, (int) $changed));

    private static final Unit launchScreenContent(Composer $composer, int $changed) {
        // Low two bits equal to 2, with the composer skipping, mean the content need not be
        // redrawn, so the group is skipped and nothing is emitted.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(511833720, $changed, -1, "com.example.launch_screen.ComposableSingletons$LaunchScreenFragmentKt.lambda$511833720.<anonymous> (LaunchScreenFragment.kt:19)");
        }

        // The trailing 1 is a default mask that marks the first parameter as defaulted, so the
        // null passed for it is not used as a value.
        LaunchScreenUiKt.LaunchScreenUi(null, $composer, 0, 1);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
