/*
 * Draws two top app bars through TopAppBar.render, one for adding an object and one showing
 * registration progress, each behind a public show* method that forwards its arguments. Each draw
 * method opens $composer with a fixed key, folds its parameters into a $dirty bit set, then either
 * skips through N() or renders. Afterwards, if l() yields a scope, it registers a lambda that
 * re-enters the draw method through its *Update helper.
 */
package registration.composition;

import app.html.TopAppBar;

import a1.g_2;

import androidx.compose.foundation.layout.d_2;

import j0.D1_2;
import j0.M0_2;
import j0.Y0_2;
import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import registrationmodel.RegistrationState;

import registrationres.Drawables;
import registrationres.Strings;

public abstract class RegistrationComposables {

    /**
     * Parameter slots in $changed and $dirty are masked by 6, 48 and 384 for iconHidden, onAction
     * and onNavigate.
     */
    private static final void drawAddObjectToolbar(boolean iconHidden, Function0<Unit> onAction, Function0<Unit> onNavigate, k_2 $composer, int $changed) {
        int $dirty;
        k_2 $composer2 = $composer.i(698359554);
        // An empty slot becomes 4, 32 or 256 when the $composer check on that value returns true,
        // else 2, 16 or 128; a non-empty slot is kept as passed.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.a(iconHidden) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.G(onAction) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.G(onNavigate) ? 256 : 128;
        }
        // 146 is 2|16|128 and 147 adds bit 0, so q gets false as its first argument only when
        // every slot is low and bit 0 is clear.
        if (!$composer2.q((($dirty & 147) != 146), ($dirty & 1))) {
            $composer2.N();
        } else {
            if (n_2.H()) {
                n_2.P(698359554, $dirty, -1, "com.examplestudio.features.screens.registration.AddObjectToolbar (RegistrationFragment.kt:218)");
            }
            // addIcon is null when iconHidden is true, which also makes the action lambda skip
            // onAction.
            Integer addIcon = !iconHidden ? Integer.valueOf(Drawables.ic_person_add) : null;
            String title = g_2.d(Strings.add_object_title, $composer2, 0);
            d_2.f_2 contentPadding = d_2.a.b();
            // The lambda is rebuilt when W(addIcon) is true, the onAction slot is exactly 32, or
            // E() returns k_2.a.a(); otherwise the value from E() is reused.
            boolean shouldRemember = $composer2.W(addIcon) | (($dirty & 112) == 32);
            Object rememberedValue = $composer2.E();
            if (shouldRemember || rememberedValue == k_2.a.a()) {
                rememberedValue = (Function0<Unit>) () -> invokeIfSelected(addIcon, onAction);
                $composer2.v(rememberedValue);
            }
            // ($dirty >> 3) & 112 shifts the onNavigate slot into the 112 mask, so 256 becomes 32
            // and 128 becomes 16.
            TopAppBar.render(null, false, null, title, null, null, contentPadding, null, addIcon, (Function0) rememberedValue, Drawables.ic_arrow_back_white, onNavigate, 0L, 0L, 0L, $composer2, 1572864, ($dirty >> 3) & 112, 28855);
            if (n_2.H()) {
                n_2.O();
            }
        }
        // Runs after both branches, so the scope lambda is registered even when the body was
        // skipped.
        Y0_2 scope = $composer2.l();
        if (scope != null) {
            scope.a((Function2<k_2, Integer, Unit>) (p, changed) -> {
                drawAddObjectToolbarUpdate(iconHidden, onAction, onNavigate, $changed, p, changed);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Both paths return Unit.INSTANCE; only a non-null addIcon triggers onAction.
     */
    private static final Unit invokeIfSelected(Integer addIcon, Function0 onAction) {
        if (addIcon != null) {
            onAction.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters drawAddObjectToolbar with the captured $changed, bit 0 set, passed through M0_2.a.
     */
    private static final Unit drawAddObjectToolbarUpdate(boolean iconHidden, Function0 onAction, Function0 onNavigate, int $changed, k_2 $composer, int $force) {
        drawAddObjectToolbar(iconHidden, onAction, onNavigate, $composer, M0_2.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * countState uses the slot masked by 6, filled from W rather than G; onAction uses the slot
     * masked by 48.
     */
    private static final void drawRegistrationToolbar(D1_2<RegistrationState> countState, Function0<Unit> onAction, k_2 $composer, int $changed) {
        int $dirty;
        k_2 $composer2 = $composer.i(720106650);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.W(countState) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.G(onAction) ? 32 : 16;
        }
        // 18 is 2|16 and 19 adds bit 0, so q gets false as its first argument only when both slots
        // are low and bit 0 is clear.
        if (!$composer2.q((($dirty & 19) != 18), ($dirty & 1))) {
            $composer2.N();
        } else {
            if (n_2.H()) {
                n_2.P(720106650, $dirty, -1, "com.examplestudio.features.screens.registration.RegistrationToolbar (RegistrationFragment.kt:200)");
            }
            // The step text gets currentStep + 1 and stepCount, so step 0 of 3 is formatted with 1
            // and 3; ($dirty << 24) & 1879048192 lifts the onAction slot, e.g. 32 << 24 is
            // 536870912.
            TopAppBar.render(null, false, null, g_2.d(Strings.registration_title, $composer2, 0), null, g_2.e(Strings.registration_step, new Object[]{Integer.valueOf(countState.getValue().getCurrentStep() + 1), countState.getValue().getStepCount()}, $composer2, 0), null, null, Drawables.ic_person_add, onAction, null, null, 0L, 0L, 0L, $composer2, ($dirty << 24) & 1879048192, 0, 31959);
            if (n_2.H()) {
                n_2.O();
            }
        }
        Y0_2 scope = $composer2.l();
        if (scope != null) {
            scope.a((Function2<k_2, Integer, Unit>) (p, changed) -> {
                drawRegistrationToolbarUpdate(countState, onAction, $changed, p, changed);
                return Unit.INSTANCE;
            });
        }
    }

    private static final Unit drawRegistrationToolbarUpdate(D1_2 countState, Function0 onAction, int $changed, k_2 $composer, int $force) {
        drawRegistrationToolbar(countState, onAction, $composer, M0_2.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void showAddObjectToolbar(boolean iconHidden, Function0<Unit> onAction, Function0<Unit> onNavigate, k_2 $composer, int $changed) {

        drawAddObjectToolbar(iconHidden, onAction, onNavigate, $composer, $changed);
    }

    public static final void showRegistrationToolbar(D1_2<RegistrationState> countState, Function0<Unit> onAction, k_2 $composer, int $changed) {

        drawRegistrationToolbar(countState, onAction, $composer, $changed);
    }
}
