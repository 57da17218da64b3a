package app.launchscreen;

import app.launchscreen2.LaunchScreenUi;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.d_2;

public final class LaunchScreenComposables {
    public static final LaunchScreenComposables instance = new LaunchScreenComposables();

    /**
     * Created once in a static field, so every caller shares the same lambda instance.
     */
    private static Function2 contentLambda = d_2.c(511833720, false,
            (Function2<k_2, Integer, Unit>) ($composer, $changed) -> launchScreenContent($composer, (int) $changed));

    private static final Unit launchScreenContent(k_2 $composer, int $changed) {
        // The first argument is false only when the low two bits equal 2. In that case the body is
        // skipped.
        if (!$composer.q(($changed & 3) != 2, $changed & 1)) {
            $composer.N();
            return Unit.INSTANCE;
        }

        if (n_2.H()) {
            n_2.P(511833720, $changed, -1, "com.example.launch_screen.ComposableSingletons$LaunchScreenFragmentKt.lambda$511833720.<anonymous> (LaunchScreenFragment.kt:19)");
        }

        // The trailing 0 and 1 are passed unchanged to LaunchScreenUi along with the null first
        // argument.
        LaunchScreenUi.LaunchScreenUi(null, $composer, 0, 1);

        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
